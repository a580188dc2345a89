// Stand-in for OptiFine's Lang: only the members this tree uses. Texts come from the game's translations (I18n).
package optifine;

import net.minecraft.client.resources.I18n;

public class Lang {
	/** The translation of the key, or the key itself when there is none. */
	public static String get(String key) {
		return get(key, key);
	}

	/** The translation of the key, or the given default when there is none. */
	public static String get(String key, String defaultValue) {
		String text = I18n.format(key);
		return text == null || text.equals(key) ? defaultValue : text;
	}

	public static String getOn() {
		return get("options.on", "ON");
	}

	public static String getOff() {
		return get("options.off", "OFF");
	}

	public static String getDefault() {
		return get("generator.default", "Default");
	}
}
