// Stand-in for Minecraft 1.8's I18n: only the members this project uses.
package net.minecraft.client.resources;

/** The stand-in carries no language files: a key stands for itself, formatted with the arguments. */
public class I18n {

	public static String format(String key, Object... args) {
		return String.format(key, args);
	}
}
