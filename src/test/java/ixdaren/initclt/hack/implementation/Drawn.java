package ixdaren.initclt.hack.implementation;

import ixdaren.initclt.Frame;

import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL11;

/** A world-pass hook drawn in a front view of the world: the origin in the middle of the frame, 20 GUI units a block. */
public final class Drawn {

	/** Whether the hook coloured any pixel. */
	public static boolean anything(Runnable hook) {
		return new Frame(() -> {
			GL11.glTranslated(Display.getWidth() / 4.0, Display.getHeight() / 4.0, 0);
			GL11.glScaled(20, -20, 0.05);
			hook.run();
		}).ink() != null;
	}
}
