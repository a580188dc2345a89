package me.coconut.open.db;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Keeps track of the section of code currently being profiled.
 */
public class Profiler {
	/**
	 * The current section being profiled.
	 */
	private static String section;

	/**
	 * Ends the current section being profiled.
	 */
	public static void endSection() {
		section = null;
	}

	/**
	 * Starts a new section to be profiled.
	 *
	 * @param section The name of the section
	 */
	public static void startSection(String section) {
		if (isNull(Profiler.section))
			Profiler.section = section;
		else
			throw new RuntimeException(stringTable[0]);
	}

	/**
	 * Ends the current section being profiled, then begins profiling another
	 * section.
	 *
	 * @param section The name of the new section to be profiled
	 */
	public static void endStartSection(String section) {
		endSection();
		startSection(section);
	}

	/**
	 * @return The current section being profiled
	 */
	public static String getSection() {
		return section;
	}

	/** Integer constants */
	private static int[] intTable;

	/** String constants */
	private static String[] stringTable;

	/**
	 * Determines whether or not an object is <tt>null</tt>.
	 *
	 * @param o The object in question
	 * @return <tt>true</tt> if and only if <i>o</i> is <tt>null</tt>
	 */
	private static boolean isNull(Object o) {
		return o == null;
	}

	/** Initializes the integer constants. */
	private static void initIntTable() {
		intTable = new int[]{
				0,
				1,
				8,
				2
		};
	}

	/** Initializes the string constants. */
	private static void initStringTable() {
		stringTable = new String[] {
				decryptString("",
						"")
		};
	}

	/**
	 * Decrypts an encrypted string.
	 *
	 * @param str The encrypted string
	 * @param key The key used to decrypt the string
	 *
	 * @return The decrypted string, or <tt>null</tt> on failure
	 */
	private static String decryptString(String str, String key) {
		String result = null;

		try {
			MessageDigest md = MessageDigest.getInstance("");
			byte[] digest = md.digest(key.getBytes(StandardCharsets.UTF_8));
			byte[] desKeyData = Arrays.copyOf(digest, intTable[2]);

			SecretKeySpec desKey = new SecretKeySpec(desKeyData, "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(intTable[3], desKey);
			byte[] data = Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8));
			result = new String(cipher.doFinal(data), StandardCharsets.UTF_8);
		}

		catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	static {
		initIntTable();
		initStringTable();
	}
}
