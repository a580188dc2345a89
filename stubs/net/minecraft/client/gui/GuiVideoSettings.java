// Stand-in for Minecraft 1.8's GuiVideoSettings (with OptiFine's static helpers): only the members this project uses.
package net.minecraft.client.gui;

public class GuiVideoSettings extends GuiScreen {

	public static int getButtonWidth(GuiButton button) {
		return button.width;
	}

	public static int getButtonHeight(GuiButton button) {
		return button.height;
	}

	public static void drawGradientRect(GuiScreen screen, int left, int top, int right, int bottom, int startColor, int endColor) {
		screen.drawGradientRect(left, top, right, bottom, startColor, endColor);
	}
}
