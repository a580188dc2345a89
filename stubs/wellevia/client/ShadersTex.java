// Stand-in for the shaders mod's ShadersTex: only the members DefaultTexture uses. Without shaders only the base
// texture of a MultiTexID is used, so only it is uploaded.
package wellevia.client;

import java.nio.IntBuffer;
import java.util.Arrays;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public class ShadersTex {
	/** An image of the given number of pixels, all of one ARGB color. */
	public static int[] createAIntImage(int size, int color) {
		int[] image = new int[size];
		Arrays.fill(image, color);
		return image;
	}

	/** Uploads the ARGB pixels to the base texture, with linear or nearest filtering, clamped or repeated. */
	public static void setupTexture(MultiTexID ids, int[] pixels, int width, int height, boolean linear, boolean clamp) {
		int filter = linear ? GL11.GL_LINEAR : GL11.GL_NEAREST;
		int wrap = clamp ? GL12.GL_CLAMP_TO_EDGE : GL11.GL_REPEAT;
		IntBuffer buffer = BufferUtils.createIntBuffer(width * height);
		buffer.put(pixels, 0, width * height).flip();
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, ids.base);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, filter);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, filter);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, wrap);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, wrap);
		GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, width, height, 0, GL12.GL_BGRA, GL12.GL_UNSIGNED_INT_8_8_8_8_REV, buffer);
	}
}
