package ixdaren.initclt.hack;

public enum Category {
	COMBAT, MOVEMENT, PLAYER, RENDER, WORLD, EXPLOIT, COSMETIC, CONFIG
}
