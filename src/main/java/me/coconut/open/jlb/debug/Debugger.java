/*
 * Holds a mode string and a test-exception message, both decoded from embedded text when the class
 * loads, and offers getters plus helpers that throw SampleException. The static initializer must
 * fill ints before strings, because decoding and the array size index into ints, and mode then
 * reads the first decoded entry.
 */
package me.coconut.open.jlb.debug;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.coconut.open.exc.SampleException;

public class Debugger {

	/**
	 * Index table where each slot holds its own index (0, 1, 2); slot 2 also sizes the strings
	 * array and gives the cipher mode.
	 */
	private static int[] ints;
	private static String[] strings;
	private static long startMillis;
	private static String mode;

	private static boolean lessThan(int a, int b) {
		return a < b;
	}

	static {
		{
			initInts();
		}
		{
			initStrings();
		}
		{
			startMillis = 0;
			// Needs initStrings to have run already, since mode is the first decoded entry.
			mode = strings[ints[0]];
		}
	}

	public static long getStartMillis() {
		return startMillis;
	}

	private static String decryptAes(String encrypted, String secret) {
		try {
			SecretKeySpec key = new SecretKeySpec(
					MessageDigest.getInstance("").digest(secret.getBytes(StandardCharsets.UTF_8)), "");
			Cipher c = Cipher.getInstance("");
			// Mode value 2 equals Cipher.DECRYPT_MODE, so the cipher is set to decrypt.
			c.init(ints[2], key);
			return new String(c.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			// On any failure the stack trace is printed and null is returned, so the slot this
			// call fills stays null.
			e.printStackTrace();
			return null;
		}
	}

	// Base64-decodes the text and XORs it with the repeating key
	private static String decodeXor(String yourText, String cypher) {
		// The XOR works on UTF-16 chars of the decoded text, not on raw bytes.
		String decryptedText = new String(Base64.getDecoder().decode(yourText.getBytes(StandardCharsets.UTF_8)),
				StandardCharsets.UTF_8);
		StringBuilder result = new StringBuilder();
		char[] cypherCharArray = cypher.toCharArray();
		int cypherCharArrayIdx = ints[0];
		char[] arrayOfChar;
		int j = (arrayOfChar = decryptedText.toCharArray()).length;
		for (int i = ints[0]; lessThan(i, j); i++) {
			char c = arrayOfChar[i];
			// The key index wraps by modulo, so a shorter key repeats; for example, a 3-char text
			// with key "ab" uses a, b, a.
			result.append((char) (c ^ cypherCharArray[cypherCharArrayIdx % cypherCharArray.length]));
			cypherCharArrayIdx++;
		}
		return String.valueOf(result);
	}

	private static void initStrings() {
		strings = new String[ints[2]];
		strings[ints[0]] = decodeXor("", "");
		strings[ints[1]] = decryptAes("", "");
	}

	private static void initInts() {
		ints = new int[3];
		ints[0] = 0x0;
		ints[1] = 0x1;
		ints[2] = 0x2;
	}

	public static void sendTestException() throws Throwable {
		// Throws with the second decoded entry as its message.
		sendTestException(strings[ints[1]]);
	}

	public static void sendTestException(String message) throws Throwable {
		throw new SampleException(message);
	}

	public static String getMode() {
		return mode;
	}

}
