package ixdaren.initclt.util.render.theme;

import ixdaren.initclt.Client;

import java.awt.Color;

public class ThemeUtil {

	/** The client's theme colour. */
	public static int getThemeColorInt(ThemeType type) {
		return Client.getThemeColor();
	}

	/** The client's theme colour with that alpha (0 to 1), the same for every index. */
	public static Color getThemeColor(int index, ThemeType type, float alpha) {
		Color color = new Color(getThemeColorInt(type));
		return new Color(color.getRed(), color.getGreen(), color.getBlue(), (int) (alpha * 255));
	}
}
