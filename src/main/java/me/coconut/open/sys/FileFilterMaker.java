/*
 * Swing file-chooser filter that accepts directories and paths ending in a stored suffix followed
 * by the given extension. The static initializer fills an index table and then a table of three
 * text pieces. The first two pieces come from decodeXor and the third from decryptAes. The
 * constructor builds the description by placing the extension between the first two pieces.
 */
package me.coconut.open.sys;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.swing.filechooser.FileFilter;

public class FileFilterMaker extends FileFilter {
	private String description;
	private String fileExtension;
	private static int[] indices;
	private static String[] strings;

	static {
		// This call must come first, because the size of strings and both decoders read indices.
		initIndices();
		initStrings();
	}

	private static String decodeXor(String input, String key) {
		String decoded = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)),
				StandardCharsets.UTF_8);
		StringBuilder result = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = indices[0];
		char[] chars = decoded.toCharArray();
		int length = chars.length;
		int i = indices[0];
		while (isLessThan(i, length)) {
			char c = chars[i];
			// The key repeats: with a three-character key, decoded characters 0, 1, 2 and 3 use
			// key characters 0, 1, 2 and 0.
			result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			keyIndex++;
			i++;
		}
		return String.valueOf(result);
	}

	private static boolean isLessThan(int a, int b) {
		return a < b;
	}

	@Override
	public boolean accept(File file) {
		// Directories always pass, so the chooser can still navigate into folders.
		return file.isDirectory() || file.getPath().endsWith(String.valueOf(new StringBuilder(strings[indices[2]]).append(fileExtension)));
	}

	@Override
	public String getDescription() {
		return description;
	}

	public FileFilterMaker(String extension, String desc) {
		fileExtension = extension;
		// String.valueOf turns a null description into "null", because the StringBuilder
		// constructor would throw on null.
		description = String.valueOf(new StringBuilder(String.valueOf(desc)).append(strings[indices[0]])
				.append(extension).append(strings[indices[1]]));
	}

	private static void initIndices() {
		indices = new int[4];
		indices[0] = (6 ^ 0x22) & ~(0x78 ^ 0x5C);
		indices[1] = " ".length();
		indices[2] = "  ".length();
		indices[3] = "   ".length();
	}

	private static String decryptAes(String ciphertext, String key) {
		try {
			SecretKeySpec keySpec = new SecretKeySpec(
					MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			// indices[2] is 2, the value of Cipher.DECRYPT_MODE.
			cipher.init(indices[2], keySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(ciphertext.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			// On failure the stack trace is printed and null is returned, which leaves strings[2]
			// null.
			return null;
		}
	}

	private static void initStrings() {
		strings = new String[indices[3]];
		strings[indices[0]] = decodeXor("", "");
		strings[indices[1]] = decodeXor("", "");
		strings[indices[2]] = decryptAes("", "");
	}
}
