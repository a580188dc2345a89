// Stand-in for Minecraft 1.8's PotionEffect: only the members this project uses.
package net.minecraft.potion;

public class PotionEffect {

	private final int potionID;

	public PotionEffect(int potionID, int duration, int amplifier) {
		this.potionID = potionID;
	}

	public PotionEffect(int potionID, int duration) {
		this(potionID, duration, 0);
	}

	public int getPotionID() {
		return potionID;
	}
}
