package ixdaren.initclt;

import java.nio.ByteBuffer;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL11;

/**
 * A frame drawn on the display at GUI scale 2 (a GUI unit is two pixels) over black, read back with glReadPixels.
 */
public final class Frame {

	private final int width, height;
	private final ByteBuffer pixels;

	public Frame(Runnable drawing) {
		this.width = Display.getWidth();
		this.height = Display.getHeight();
		GL11.glViewport(0, 0, this.width, this.height);
		GL11.glMatrixMode(GL11.GL_PROJECTION);
		GL11.glLoadIdentity();
		GL11.glOrtho(0, this.width / 2.0, this.height / 2.0, 0, -1, 1);
		GL11.glMatrixMode(GL11.GL_MODELVIEW);
		GL11.glLoadIdentity();
		GL11.glDisable(GL11.GL_DEPTH_TEST);
		GL11.glClearColor(0, 0, 0, 1);
		GL11.glClear(GL11.GL_COLOR_BUFFER_BIT);
		drawing.run();
		this.pixels = BufferUtils.createByteBuffer(this.width * this.height * 4);
		GL11.glReadPixels(0, 0, this.width, this.height, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, this.pixels);
	}

	/** The colour (0xRRGGBB) of the pixel at (x, y), counted in pixels from the top left. */
	public int rgb(int x, int y) {
		int i = ((this.height - 1 - y) * this.width + x) * 4;
		return (this.pixels.get(i) & 255) << 16 | (this.pixels.get(i + 1) & 255) << 8 | this.pixels.get(i + 2) & 255;
	}

	/** The box {left, top, right, bottom} of the pixels that are not black, in pixels; null when all are black. */
	public int[] ink() {
		int[] box = null;
		for (int y = 0; y < this.height; y++) {
			for (int x = 0; x < this.width; x++) {
				if (this.rgb(x, y) != 0) {
					box = box == null ? new int[] { x, y, x, y }
							: new int[] { Math.min(box[0], x), Math.min(box[1], y), Math.max(box[2], x), Math.max(box[3], y) };
				}
			}
		}
		return box;
	}
}
