package me.coconut.open.jlb.security.encryption;

/**
 * HCHAR text: each character written as its four hex digits, so "Hi" becomes "00480069".
 */
public class Hchar {

	public static String convertFullStringToHCHAR(String text) {
		StringBuilder hchar = new StringBuilder();
		for (char c : text.toCharArray()) {
			hchar.append(String.format("%04x", (int) c));
		}
		return hchar.toString();
	}

	public static String convertHCHARtoString(String hchar) {
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < hchar.length(); i += 4) {
			text.append((char) Integer.parseInt(hchar.substring(i, i + 4), 16));
		}
		return text.toString();
	}
}
