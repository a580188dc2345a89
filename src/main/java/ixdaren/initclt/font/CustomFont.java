package ixdaren.initclt.font;

import ixdaren.initclt.font.fontrenderer.FontManager;
import ixdaren.initclt.font.fontrenderer.TTFFontRenderer;

/**
 * The client's fonts and its normal font for static calls. The fonts are made when this class is first used, which
 * must be on the GL thread once the display exists (the client's start does it).
 */
public final class CustomFont {

	public static final FontManager FONT_MANAGER = new FontManager();
	private static final TTFFontRenderer FONT = FONT_MANAGER.getFont("normal");

	public static float getWidth(String text) {
		return FONT.getWidth(text);
	}

	public static float getHeight() {
		return FONT.getHeight();
	}

	public static void drawString(String text, float x, float y, int color) {
		FONT.drawString(text, x, y, color);
	}

	public static void drawStringWithShadow(String text, float x, float y, int color) {
		FONT.drawStringWithShadow(text, x, y, color);
	}

	public static void drawCenteredString(String text, double x, double y, int color) {
		FONT.drawString(text, (float) x - FONT.getWidth(text) / 2.0f, (float) y, color);
	}
}
