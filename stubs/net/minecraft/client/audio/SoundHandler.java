// Stand-in for Minecraft 1.8's SoundHandler: only the members this project uses.
package net.minecraft.client.audio;

public class SoundHandler {

	/** Minecraft's sounds are art the stand-in does not carry: nothing plays. */
	public void playSound(ISound sound) {
	}
}
