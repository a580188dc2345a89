/*
 * Serves shader pack resources out of a zip archive on disk. The ZipFile opens on the first lookup
 * and is reused until close. Each lookup strips a prefix held in the static string table, then
 * asks the archive for the entry with the remaining name. The static initializer must fill
 * intConstants before stringTable, because the table's slots and both decoders index into
 * intConstants. close releases the archive and clears the field, so a later lookup reopens it.
 */
package wellevia.client;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import optifine.StrUtils;

public class ShaderPackZip implements IShaderPack {
	/**
	 * Holds 0, 1, 2 and 8, filled by initIntConstants; slot 2 serves as the cipher mode and slot 3
	 * as the key length in bytes.
	 */
	private static int[] intConstants;
	protected ZipFile packZipFile;
	protected File packFile;
	private static String[] stringTable;

	/**
	 * Equivalent to value < limit; xorDecode uses it as its loop condition.
	 */
	private static boolean isLessThan(int value, int limit) {
		if (value < limit) {
			return "  ".length() != 0;
		}
		return "".length() != 0;
	}

	// Decrypts Base64-encoded DES data with a key taken from the digest of the given password
	private static String decryptDes(String encoded, String password) {
		try {
			// Arrays.copyOf cuts the digest to intConstants[3] = 8 bytes, the key size DES
			// requires, and pads with zeros if the digest is shorter.
			SecretKeySpec key = new SecretKeySpec(
					Arrays.copyOf(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)),
							intConstants["   ".length()]),
					"DES");
			Cipher cipher = Cipher.getInstance("DES");
			// Mode intConstants[2] is 2, the value of Cipher.DECRYPT_MODE.
			cipher.init(intConstants["  ".length()], key);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			// Any failure, such as bad Base64 or bad padding, prints the trace and yields null
			// rather than throwing.
			e.printStackTrace();
			return null;
		}
	}

	private static void initIntConstants() {
		intConstants = new int[0xB1 ^ 0xB5];
		intConstants["".length()] = 0;
		intConstants[" ".length()] = " ".length();
		intConstants["  ".length()] = "  ".length();
		intConstants["   ".length()] = 8;
	}

	@Override
	public String getName() {
		// Returns the archive file's own name, so /packs/x.zip gives x.zip.
		return this.packFile.getName();
	}

	private static boolean isNull(Object value) {
		if (value == null) {
			return "  ".length() != 0;
		}
		return "".length() != 0;
	}

	@Override
	public boolean hasDirectory(String path) {
		try {
			// Opens the archive on first use; later calls reuse the same ZipFile until close
			// clears it.
			if (isNull(this.packZipFile)) {
				this.packZipFile = new ZipFile(this.packFile);
			}
			// Strips the prefix in table slot 1, while getResourceAsStream strips slot 0.
			String entryName = StrUtils.removePrefix(path, stringTable[intConstants[" ".length()]]);
			ZipEntry entry = this.packZipFile.getEntry(entryName);
			if (isNotNull(entry)) {
				// intConstants[1] is 1, so this is true exactly when an entry with that name
				// exists.
				return intConstants[" ".length()] != 0;
			}
			return intConstants["".length()] != 0;
		} catch (IOException e) {
			// If the archive cannot be opened, the directory is reported as absent.
			return intConstants["".length()] != 0;
		}
	}

	private static boolean isNotNull(Object value) {
		if (value != null) {
			return "  ".length() != 0;
		}
		return "".length() != 0;
	}

	@Override
	public InputStream getResourceAsStream(String path) {
		try {
			if (isNull(this.packZipFile)) {
				this.packZipFile = new ZipFile(this.packFile);
			}
			path = StrUtils.removePrefix(path, stringTable["".length()]);
			ZipEntry entry = this.packZipFile.getEntry(path);
			// A missing entry gives null; a found entry's stream reads from the shared ZipFile,
			// and closing the ZipFile also closes it.
			if (isNull(entry)) {
				return null;
			}
			return this.packZipFile.getInputStream(entry);
		} catch (Exception e) {
			// Any exception, including a failure to open the archive, maps to null.
			return null;
		}
	}

	// Decodes Base64 text and XORs each character with the repeating key
	private static String xorDecode(String encoded, String key) {
		// Works on the decoded UTF-8 characters; for example, 'A' (65) XOR key char 'B' (66) gives
		// char 1.
		encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
				StandardCharsets.UTF_8);
		StringBuilder result = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = intConstants["".length()];
		char[] chars = encoded.toCharArray();
		int length = chars.length;
		int i = intConstants["".length()];
		while (isLessThan(i, length)) {
			char c = chars[i];
			// keyIndex wraps modulo the key length, so with a 3-char key the 4th character reuses
			// key char 0.
			result.append((char) (c ^ keyChars[keyIndex++ % keyChars.length]));
			i++;
		}
		return String.valueOf(result);
	}

	private static void initStringTable() {
		// Two slots: slot 0 is the prefix for resource lookups and slot 1 the prefix for directory
		// checks.
		stringTable = new String["  ".length()];
		stringTable[intConstants["".length()]] = decryptDes("", "");
		stringTable[intConstants[" ".length()]] = xorDecode("", "");
	}

	static {
		// Must run first because initStringTable indexes through intConstants and both decoders
		// read it.
		initIntConstants();
		initStringTable();
	}

	public ShaderPackZip(String name, File packFile) {
		this.packFile = packFile;
		// The archive is not opened here; the first lookup opens it.
		this.packZipFile = null;
	}

	@Override
	public void close() {
		if (isNotNull(this.packZipFile)) {
			try {
				this.packZipFile.close();
			} catch (Exception e) {
				// If close throws, the method returns at once and the field still holds the old
				// ZipFile.
				return;
			}
			// Clearing the field lets the next lookup reopen the archive.
			this.packZipFile = null;
		}
	}
}
