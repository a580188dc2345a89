// Stand-in for Minecraft 1.8's ScaledResolution: only the members this project uses.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

/** The window in GUI units: the largest whole scale that leaves at least 320x240 units. */
public class ScaledResolution {

	private final int scaledWidth, scaledHeight;

	public ScaledResolution(Minecraft mc) {
		int scaleFactor = 1;
		while (mc.displayWidth / (scaleFactor + 1) >= 320 && mc.displayHeight / (scaleFactor + 1) >= 240) {
			++scaleFactor;
		}
		scaledWidth = (int) Math.ceil((double) mc.displayWidth / scaleFactor);
		scaledHeight = (int) Math.ceil((double) mc.displayHeight / scaleFactor);
	}

	public int getScaledWidth() {
		return scaledWidth;
	}

	public int getScaledHeight() {
		return scaledHeight;
	}
}
