/*
 * Builds fixed RGB colors once, when the class loads. A static initializer fills a ten-entry table
 * of channel levels. Each public constant then takes its red, green and blue values from entries
 * of that table.
 */
package me.coconut.open.gui.color;

import java.awt.Color;

public class Colors {

	// ---------- Constants ---------- //

	public static final Color white, lightGray, gray, darkGray, black, red, pink, orange, yellow, green, magenta, cyan, blue, lightBlue;

	/**
	 * Shared level table in which index 3 holds 255 and index 7 holds 0, the full and empty
	 * channel values.
	 */
	private static int[] channelLevels;

	// ---------- Init ---------- //

	static {

		// Must run first, since every constant below reads channelLevels.
		initChannelLevels();

		lightBlue = new Color(channelLevels[0], channelLevels[1], channelLevels[2]);

		white     = new Color(channelLevels[3], channelLevels[3], channelLevels[3]);

		lightGray = new Color(channelLevels[4], channelLevels[4], channelLevels[4]);
		gray      = new Color(channelLevels[5], channelLevels[5], channelLevels[5]);
		darkGray  = new Color(channelLevels[6], channelLevels[6], channelLevels[6]);

		black = new Color(channelLevels[7], channelLevels[7], channelLevels[7]);
		// Saturated colors mix full and empty channels; red, for example, is 255,0,0.
		red   = new Color(channelLevels[3], channelLevels[7], channelLevels[7]);
		pink  = new Color(channelLevels[3], channelLevels[8], channelLevels[8]);
		// Orange uses level 200 for green, giving 255,200,0.
		orange= new Color(channelLevels[3], channelLevels[9], channelLevels[7]);
		yellow= new Color(channelLevels[3], channelLevels[3], channelLevels[7]);
		green = new Color(channelLevels[7], channelLevels[3], channelLevels[7]);
		magenta=new Color(channelLevels[3], channelLevels[7], channelLevels[3]);
		cyan  = new Color(channelLevels[7], channelLevels[3], channelLevels[3]);
		blue  = new Color(channelLevels[7], channelLevels[7], channelLevels[3]);

	}

	/**
	 * initializes color channel levels
	 */
	private static void initChannelLevels() {
		// Ten slots, indices 0 through 9, each read by the static initializer.
		channelLevels = new int[10];

		channelLevels[0] = 63;

		channelLevels[1] = 164;

		channelLevels[2] = 208;

		channelLevels[3] = 255;

		channelLevels[4] = 192;

		channelLevels[5] = 128;

		channelLevels[6] = 64;

		channelLevels[7] = 0;

		channelLevels[8] = 175;

		channelLevels[9] = 200;
	}

}
