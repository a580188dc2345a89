// Stand-in for Minecraft 1.8's FontRenderer: only the members this project uses.
package net.minecraft.client.gui;

/**
 * Measures text as the game's font does for its common glyphs (6 pixels a character, 9 a line, formatting codes
 * taking no room). Minecraft's glyph art is not carried: nothing is drawn.
 */
public class FontRenderer {

	public int FONT_HEIGHT = 9;

	public int getStringWidth(String text) {
		if (text == null) {
			return 0;
		}
		int width = 0;
		for (int i = 0; i < text.length(); i++) {
			if (text.charAt(i) == '\u00a7') {
				++i;
			} else {
				width += 6;
			}
		}
		return width;
	}

	/** Returns the x where the text ends. */
	public int drawString(String text, float x, float y, int color, boolean dropShadow) {
		return (int) x + getStringWidth(text) + (dropShadow ? 1 : 0);
	}

	public int drawStringWithShadow(String text, float x, float y, int color) {
		return drawString(text, x, y, color, true);
	}
}
