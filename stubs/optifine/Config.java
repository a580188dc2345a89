// Stand-in for OptiFine's Config: only the members this tree uses.
package optifine;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.nio.charset.StandardCharsets;
import java.util.StringTokenizer;

import org.apache.commons.io.IOUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.resources.IResourcePack;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.util.ResourceLocation;

public class Config {
	/** Set once the game knows its GL context; read by the version check. */
	public static String openGlVersion = null;
	public static String openGlVendor = null;

	public static Minecraft getMinecraft() {
		return Minecraft.getMinecraft();
	}

	public static GameSettings getGameSettings() {
		return getMinecraft().gameSettings;
	}

	public static IResourceManager getResourceManager() {
		return getMinecraft().getResourceManager();
	}

	/** The plain game uses only its built-in resources: no resource packs are selected. */
	public static IResourcePack[] getResourcePacks() {
		return new IResourcePack[0];
	}

	/** The built-in resources are the game's assets on the class path. */
	public static InputStream getResourceStream(IResourceManager resourceManager, ResourceLocation location) throws IOException {
		return Config.class.getResourceAsStream("/assets/" + location.getResourceDomain() + "/" + location.getResourcePath());
	}

	public static boolean hasResource(IResourceManager resourceManager, ResourceLocation location) {
		try (InputStream in = getResourceStream(resourceManager, location)) {
			return in != null;
		} catch (IOException e) {
			return false;
		}
	}

	public static boolean hasResource(ResourceLocation location) {
		return hasResource(getResourceManager(), location);
	}

	/** Custom (HD) fonts come from resource packs, which the plain game has none of. */
	public static boolean isCustomFonts() {
		return false;
	}

	public static boolean isMinecraftThread() {
		return getMinecraft().isCallingFromMinecraftThread();
	}

	public static int getAvailableProcessors() {
		return Runtime.getRuntime().availableProcessors();
	}

	public static void setNewRelease(String release) {
	}

	/** Compares release names as text, ignoring case: below 0 when the first is older. */
	public static int compareRelease(String first, String second) {
		return Integer.signum(first.compareToIgnoreCase(second));
	}

	public static void log(String message) {
		System.out.println("[Config] " + message);
	}

	public static void dbg(String message) {
		System.out.println("[Config] " + message);
	}

	public static void warn(String message) {
		System.out.println("[Config] [WARN] " + message);
	}

	public static int parseInt(String text, int defaultValue) {
		try {
			return text == null ? defaultValue : Integer.parseInt(text.trim());
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

	public static float parseFloat(String text, float defaultValue) {
		try {
			return text == null ? defaultValue : Float.parseFloat(text.trim());
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

	public static double limit(double value, double min, double max) {
		return Math.max(min, Math.min(max, value));
	}

	public static boolean equals(Object first, Object second) {
		return first == null ? second == null : first.equals(second);
	}

	/** Null becomes "", any other text stays. */
	public static String normalize(String text) {
		return text == null ? "" : text;
	}

	public static String[] tokenize(String text, String delimiters) {
		StringTokenizer tokenizer = new StringTokenizer(text, delimiters);
		String[] tokens = new String[tokenizer.countTokens()];
		for (int i = 0; i < tokens.length; i++)
			tokens[i] = tokenizer.nextToken();
		return tokens;
	}

	/** A copy of the array, of the same element type, with the object added at the end. */
	public static Object[] addObjectToArray(Object[] array, Object object) {
		Object[] result = (Object[]) Array.newInstance(array.getClass().getComponentType(), array.length + 1);
		System.arraycopy(array, 0, result, 0, array.length);
		result[array.length] = object;
		return result;
	}

	public static String arrayToString(Object[] array) {
		if (array == null)
			return "";
		StringBuilder builder = new StringBuilder();
		for (Object object : array) {
			if (builder.length() > 0)
				builder.append(", ");
			builder.append(object);
		}
		return builder.toString();
	}

	public static byte[] readAll(InputStream in) throws IOException {
		return IOUtils.toByteArray(in);
	}

	public static String readInputStream(InputStream in) throws IOException {
		return IOUtils.toString(in, StandardCharsets.UTF_8);
	}
}
