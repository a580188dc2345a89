// Stand-in for the shaders mod's GuiShaders: only the value texts GuiButtonEnumShaderOption shows.
package wellevia.client;

import optifine.Lang;

public class GuiShaders {
	public static String toStringAa(int level) {
		return level == 0 ? Lang.getOff() : level + "x";
	}

	public static String toStringOnOff(boolean on) {
		return on ? Lang.getOn() : Lang.getOff();
	}

	public static String toStringQuality(float multiplier) {
		return multiplier + "x";
	}

	public static String toStringHandDepth(float multiplier) {
		return multiplier + "x";
	}
}
