// Stand-in for Minecraft 1.8's Gui (with the modded game's static double-precision drawing): only the members this project uses.
package net.minecraft.client.gui;

import org.lwjgl.opengl.GL11;

/** Flat shapes drawn straight with GL11 in screen coordinates; colours are ARGB. */
public class Gui {

	public static void drawRect(double left, double top, double right, double bottom, int color) {
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		color(color);
		GL11.glBegin(GL11.GL_QUADS);
		GL11.glVertex2d(left, bottom);
		GL11.glVertex2d(right, bottom);
		GL11.glVertex2d(right, top);
		GL11.glVertex2d(left, top);
		GL11.glEnd();
		GL11.glEnable(GL11.GL_TEXTURE_2D);
		GL11.glDisable(GL11.GL_BLEND);
	}

	/** A rectangle given by its corner and size. */
	public static void rect(double x, double y, double width, double height, int color) {
		drawRect(x, y, x + width, y + height, color);
	}

	/** Draws the part (u, v, width, height) of the bound texture, sized textureWidth x textureHeight, at (x, y). */
	public static void drawModalRectWithCustomSizedTexture(float x, float y, float u, float v, int width, int height,
			float textureWidth, float textureHeight) {
		float u1 = u / textureWidth, v1 = v / textureHeight;
		float u2 = (u + width) / textureWidth, v2 = (v + height) / textureHeight;
		GL11.glBegin(GL11.GL_QUADS);
		GL11.glTexCoord2f(u1, v2);
		GL11.glVertex2f(x, y + height);
		GL11.glTexCoord2f(u2, v2);
		GL11.glVertex2f(x + width, y + height);
		GL11.glTexCoord2f(u2, v1);
		GL11.glVertex2f(x + width, y);
		GL11.glTexCoord2f(u1, v1);
		GL11.glVertex2f(x, y);
		GL11.glEnd();
	}

	/** A rectangle shading from startColor at the top to endColor at the bottom. */
	public void drawGradientRect(int left, int top, int right, int bottom, int startColor, int endColor) {
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		GL11.glShadeModel(GL11.GL_SMOOTH);
		GL11.glBegin(GL11.GL_QUADS);
		color(startColor);
		GL11.glVertex2i(right, top);
		GL11.glVertex2i(left, top);
		color(endColor);
		GL11.glVertex2i(left, bottom);
		GL11.glVertex2i(right, bottom);
		GL11.glEnd();
		GL11.glShadeModel(GL11.GL_FLAT);
		GL11.glEnable(GL11.GL_TEXTURE_2D);
		GL11.glDisable(GL11.GL_BLEND);
	}

	public void drawCenteredString(FontRenderer fontRenderer, String text, int x, double y, int color) {
		fontRenderer.drawStringWithShadow(text, x - fontRenderer.getStringWidth(text) / 2, (float) y, color);
	}

	private static void color(int argb) {
		GL11.glColor4f((argb >> 16 & 255) / 255.0F, (argb >> 8 & 255) / 255.0F, (argb & 255) / 255.0F, (argb >>> 24) / 255.0F);
	}
}
