/*
 * Draws full-screen menu backdrops and decorations: either the current screen's stock background
 * or a stretched custom texture, a one-pixel outline rectangle, and a field of grey star circles.
 * The star points live in a static group together with the last scaled screen size seen, so a
 * resize empties the group and the next call rebuilds it. All state is static and shared by every
 * caller.
 */
package ixdaren.initclt.hud;

import ixdaren.initclt.Client;
import ixdaren.initclt.MCInstances;
import ixdaren.initclt.util.render.RenderUtil;

import java.awt.Color;
import java.util.Iterator;

import me.coconut.open.jlb.chain.Group;
import me.coconut.open.wrl.pos.at.Point2D;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.ScaledResolution;

public class HudManager implements MCInstances {
	/**
	 * Scaled width and height from the previous drawStars call; both start at 0, so the first call
	 * takes the reset branch, which does nothing harmful on an empty group.
	 */
	static int lastX, lastY;

	private static Group<Point2D> stars = new Group<>();

	// 0 = start value, 1 = star count, 2 = filled flag, 3 = star grey level, 4 = star alpha
	private static int[] constants;

	static {
		initConstants();
	}
	
	private static void initConstants()
	{
		constants = new int[5];
		
		constants[0] = 0;
		constants[1] = 100;
		constants[2] = 1;
		constants[3] = 255;
		constants[4] = 130;
	}

	public static void drawBackground() {
		if (isNonZero(Client.broken ? 1 : 0)) {
			// Index 0 holds 0, so the stock background is drawn with that argument.
			mc.currentScreen.drawBackground(constants[0]);
		} else {
			RenderUtil.color(Color.white);
			Minecraft.getMinecraft().getTextureManager().bindTexture(Client.backgroundTexture);
			// Texture size and drawn size both equal the screen size, so one copy of the image is
			// stretched over the whole screen with no tiling.
			Gui.drawModalRectWithCustomSizedTexture(0.0F, 0.0F, 0.0F, 0.0F, mc.currentScreen.width, mc.currentScreen.height,
					mc.currentScreen.width, mc.currentScreen.height);
			RenderUtil.color(Color.white);
		}
	}

	public static void borderRect(double x, double y, double width, double height, int color) {
		borderRect(x, y, width, height, new Color(color));
	}

	/**
	 * Draws four one-pixel strips just inside the box (top, left, right, bottom) in a darker shade
	 * of the colour and leaves the interior alone; for x=10 and width=20 the right strip spans 29
	 * to 30.
	 */
	public static void borderRect(double x, double y, double width, double height, Color color) {
		Gui.drawRect(x, y, x + width, y + 1, color.darker().getRGB());
		Gui.drawRect(x, y, x + 1, y + height, color.darker().getRGB());
		Gui.drawRect(x + width - 1, y, x + width, y + height, color.darker().getRGB());
		Gui.drawRect(x, y + height - 1, x + width, y + height, color.darker().getRGB());
	}

	public static void drawStars() {
		int width, height;

		width = new ScaledResolution(mc).getScaledWidth();
		height = new ScaledResolution(mc).getScaledHeight();

		// Regenerate the stars whenever the screen size changes
		if (!isEqual(lastX, width) || notEqual(lastY, height)) {
			stars.clear();
			lastX = width;
			lastY = height;
		}

		// Points are only added here, 100 at a time, and the group is only emptied above, so it
		// holds either 0 or 100 points. After filling, the method returns, so nothing is drawn on
		// the frame the stars are made.
		if (isLess(stars.size(), constants[1])) {
			for (int index = constants[0]; !isAtLeast(index, constants[1]); index++) {
				float x, y;

				x = random(constants[0], width);
				y = random(constants[0], height);

				stars.add(new Point2D(x, y));
			}
			return;
		}

		Iterator<Point2D> iterator = stars.iterator();

		while (!isZero(iterator.hasNext() ? 1 : 0)) {
			Point2D point = iterator.next();

			// Index 2 is 1, so each star is a filled circle of radius 4, grey level 255 with alpha
			// 130.
			RenderUtil.circle(point.getX(), point.getY(), 4.0,
					constants[2] != 0,
					new Color(constants[3], constants[3], constants[3], constants[4]));
		}

		lastX = width;
		lastY = height;
	}

	private static boolean notEqual(int paramInt1, int paramInt2) {
		return (paramInt1 != paramInt2);
	}

	private static boolean isNonZero(int paramInt) {
		return (paramInt != 0);
	}

	private static boolean isLess(int paramInt1, int paramInt2) {
		return (paramInt1 < paramInt2);
	}

	private static boolean isAtLeast(int paramInt1, int paramInt2) {
		return (paramInt1 >= paramInt2);
	}

	private static boolean isEqual(int paramInt1, int paramInt2) {
		return (paramInt1 == paramInt2);
	}

	/**
	 * Generates a random integer between the specified range.
	 */
	public static int random(int min, int max) {
		// Math.random stays below 1, so the result runs from min up to max - 1: random(0, 480)
		// gives 0 to 479, and random(5, 5) gives 5.
		return (int) ((Math.random() * (max - min) + min));
	}

	private static boolean isZero(int paramInt) {
		return (paramInt == 0);
	}
}
