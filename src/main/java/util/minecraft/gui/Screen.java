package util.minecraft.gui;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;

public class Screen {

	
	
	private static int[] constants;

	static {
		initConstants();
	}

	static FontRenderer renderer = Minecraft.getMinecraft().fontRendererObj;

	public static void drawRectWithShadow(double left, double top, double right,
			double bottom, int color) {
		Color base = new Color(color);
		Color shadow = new Color(base.getRed(), base.getGreen(), base.getBlue(),
				constants[0]);
		drawRect(left - 1, top - 1, right + 1, bottom + 1, shadow.darker()
				.darker().getRGB());
		drawRect(left - 2, top - 2, right + 2, bottom + 2, shadow.darker()
				.darker().getRGB());
		drawRect(left - 3, top - 3, right + 3, bottom + 3, shadow.darker()
				.darker().getRGB());
		drawRect(left - 4, top - 4, right + 4, bottom + 4, shadow.darker()
				.darker().getRGB());
		drawRect(left - 5, top - 5, right + 5, bottom + 5, shadow.darker()
				.darker().getRGB());
		drawRect(left, top, right, bottom, color);
	}

	public static void drawString(String text, int x, int y, int width,
			int height, int color, boolean shadow) {
		renderer.drawString(text, x + width / constants[1]
				- renderer.getStringWidth(text) / constants[1], y + height / constants[1]
				- renderer.FONT_HEIGHT / constants[1], color, shadow);
		"".length();
	}

	public static void drawString(String text, int x, int y, int color,
			boolean shadow) {
		renderer.drawString(text, x, y, color, shadow);
		"".length();
	}

	public static void rect(double x, double y, double width, double height,
			int color) {
		drawRect(x, y, x + width, y + height, color);
	}

	public static void drawRect(double x, double y, double x1, double y1,
			int color) {
		Gui.drawRect(x + 2.0D, y, x1 - 2.0D, y + .25D, color);
		Gui.drawRect(x + 1.5D, y + .25D, x1 - 1.5D, y + .5D, color);
		Gui.drawRect(x + 1.0D, y + .5D, x1 - 1.0D, y + .75D, color);
		Gui.drawRect(x + .5D, y + .75D, x1 - .5D, y + 1.0D, color);
		Gui.drawRect(x, y + 1.0D, x1, y1 - 1.0D, color);
		Gui.drawRect(x + .5D, y1 - 1.0D, x1 - .5D, y1 - .75D, color);
		Gui.drawRect(x + 1.0D, y1 - .75D, x1 - 1.0D, y1 - .5D, color);
		Gui.drawRect(x + 1.5D, y1 - .5D, x1 - 1.5D, y1 - .25D, color);
		Gui.drawRect(x + 2.0D, y1 - .25D, x1 - 2.0D, y1, color);
	}

	public static double percent(long mod, long target) {
		return mod * 100D / target;
	}

	public static void changeRenderer(FontRenderer renderer) {
		Screen.renderer = renderer;
	}

	private static void initConstants() {
		constants = new int[" ".length() << " ".length()];
		constants[0] = 0xde ^ 0xa5 ^ (0xe5 ^ 0x84);
		constants[1] = " ".length() << " ".length();
	}
}
