// Stand-in for OptiFine's StrUtils: only the members this tree uses.
package optifine;

public class StrUtils {
	public static boolean startsWith(String text, String[] prefixes) {
		if (text == null || prefixes == null)
			return false;
		for (String prefix : prefixes)
			if (text.startsWith(prefix))
				return true;
		return false;
	}

	public static boolean endsWith(String text, String[] suffixes) {
		if (text == null || suffixes == null)
			return false;
		for (String suffix : suffixes)
			if (text.endsWith(suffix))
				return true;
		return false;
	}

	public static String removePrefix(String text, String prefix) {
		return text.startsWith(prefix) ? text.substring(prefix.length()) : text;
	}

	/** The part of the text from the first start mark to the next end mark, both marks included; null if absent. */
	public static String getSegment(String text, String start, String end) {
		int from = text.indexOf(start);
		if (from < 0)
			return null;
		int to = text.indexOf(end, from + start.length());
		return to < 0 ? null : text.substring(from, to + end.length());
	}
}
