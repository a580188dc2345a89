// Stand-in for Minecraft 1.8's EnumParticleTypes: only the members this project uses.
package net.minecraft.util;

public enum EnumParticleTypes {
	CRIT, CRIT_MAGIC, BLOCK_CRACK
}
