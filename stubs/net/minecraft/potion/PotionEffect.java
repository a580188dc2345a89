// Stand-in for Minecraft 1.8's PotionEffect: only the members this project uses.
package net.minecraft.potion;

public class PotionEffect {

	private final int potionID;
	private final int duration;
	/** 0 for level I, 1 for level II. */
	private final int amplifier;

	public PotionEffect(int potionID, int duration, int amplifier) {
		this.potionID = potionID;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	public PotionEffect(int potionID, int duration) {
		this(potionID, duration, 0);
	}

	public int getPotionID() {
		return potionID;
	}

	public int getDuration() {
		return duration;
	}

	public int getAmplifier() {
		return amplifier;
	}
}
