// Stand-in for Minecraft 1.8's GlStateManager: only the members this project uses. Calls go straight to GL11.
package net.minecraft.client.renderer;

import org.lwjgl.opengl.GL11;

public class GlStateManager {

	public static void bindTexture(int texture) {
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, texture);
	}

	public static void disableDepth() {
		GL11.glDisable(GL11.GL_DEPTH_TEST);
	}

	public static void enableDepth() {
		GL11.glEnable(GL11.GL_DEPTH_TEST);
	}
}
