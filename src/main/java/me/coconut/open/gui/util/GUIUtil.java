/*
 * Helpers for AWT screens, images and colors: reading the screen size, drawing an image scaled
 * into a new image, and shifting one color by the gray level of another. A static initializer
 * fills the shared constants array before any method can run. resize and clampColor read the image
 * type, origin and clamp bounds from that array. The square resize overload delegates to the
 * width/height one.
 */
package me.coconut.open.gui.util;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.io.IOException;

public class GUIUtil
{
	/**
	 * Index 0 is the BufferedImage type, index 1 the draw origin and lower clamp bound, and index
	 * 2 the upper clamp bound of 255.
	 */
	private static int[] constants;
	
	static
	{
		initConstants();
	}

	private static boolean isNegative(final int value)
	{
		return value < 0;
	}
	
	public static Dimension getScreen()
	{
		return Toolkit.getDefaultToolkit().getScreenSize();
	}

	private static boolean isEqual(final int val1, final int val2)
	{
		return val1 == val2;
	}
	
	public static BufferedImage resize(final Image image, final int sqSize) throws IOException
	{
		return resize(image, sqSize, sqSize);
	}
	
	private static int clampColor(int value)
	{
		if (isNegative(value))
		{
			value = constants[1];
		}
		
		if (isGreater(value, constants[2]))
		{
			value = constants[2];
		}
		
		return value;
	}
	
	public static BufferedImage resize(final Image image, final int width, final int height) throws IOException
	{
		// Type 2 is BufferedImage.TYPE_INT_ARGB, so transparency survives the scaling; width and
		// height must be positive or the BufferedImage constructor throws.
		final BufferedImage newImage = new BufferedImage(width, height, constants[0]);
		final Graphics2D g2d = newImage.createGraphics();
		
		g2d.drawImage(image, constants[1], constants[1], width, height, null);
		g2d.dispose();

		return newImage;
	}

	private static boolean isGreater(final int val1, final int val2)
	{
		return val1 > val2;
	}

	private static void initConstants()
	{
		constants = new int[3];
		constants[0] = 2;
		constants[1] = (0x5B ^ 0x37) & ~(0xFFFFFFED & 0x6C);
		constants[2] = 255;
	}
	
	/**
	 * Only a gray colorA (red, green and blue equal) is handled. Its distance from white is
	 * subtracted from each channel of colorB, then clamped; e.g. gray 200 gives offset 55, turning
	 * (100,80,250) into (45,25,195). Any other colorA returns null.
	 */
	public static Color mix(final Color colorA, final Color colorB)
	{
		if (isEqual(colorA.getRed(), colorA.getGreen()) && isEqual(colorA.getRed(), colorA.getBlue()))
		{
			int offset = constants[2] - colorA.getRed();
			return new Color(clampColor(colorB.getRed() - offset), clampColor(colorB.getGreen() - offset), clampColor(colorB.getBlue() - offset));
		}
		
		return null;
	}
}
