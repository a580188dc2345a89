/*
 * Prints values to standard output or standard error and appends each printed text to a shared
 * record of lines, all through static state. Each public write clears the protect flag and picks
 * the stream. It then prints, stores the text as the current line, and calls end(), which appends
 * that line to the record. Finally it sets protect again. The line variants then print a newline
 * through line(1), and the update and error variants drop record entry 0. lines() hands out the
 * record only while protected and open.
 */
package me.coconut.open.cs;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.coconut.open.jlb.chain.Group;

/**
 * Writes to the standard output or error stream and keeps a record of the
 * written lines.
 */
public final class Console {
	/**
	 * Set to false during each write and back to true after it, and starts false, so lines()
	 * returns null until the first write completes.
	 */
	private static boolean protect;
	/**
	 * Chooses the stream for sysline and sysout; it stays as last set, so a later line(1) after
	 * err() still prints to standard error.
	 */
	private static boolean err;
	/**
	 * Set by start() and cleared by end(), so each start/end pair records at most one entry.
	 */
	private static boolean listening;
	private static boolean closed;
	private static String line;
	private static Group<String> lines;

	/** String constants */
	private static String[] stringTable;

	/**
	 * reset() empties the record first, so after init the record holds only this line, printed
	 * with println on the currently selected stream.
	 */
	public static void init(Object line) {
		reset();
		start();
		sysline(line);
		set(line);
		end();
	}

	/**
	 * Returns the same Group object the class appends to, and also resets the current line through
	 * clear().
	 */
	public static Group<String> lines() {
		if (!protect || closed)
			return null;

		clear();
		return lines;
	}

	/**
	 * Entry 0 is the first element of the record, which after several writes is not the entry just
	 * added by writeLine.
	 */
	public static void lineUpdate(Object line) {
		writeLine(line);
		remove(0);
	}

	public static void errLine(Object line) {
		err(line);
		line(1);
	}

	public static void err(Object line) {
		protect(false);
		redirect(true);
		clear();
		start();
		sysout(line);
		set(line);
		end();
		protect(true);
	}

	public static void writeUpdate(Object line) {
		write(line);
		remove(0);
	}

	public static void writeError(Object line) {
		err(line);
		remove(0);
	}

	public static void writeLine(Object line) {
		write(line);
		line(1);
	}

	public static void lineError(Object line) {
		errLine(line);
		remove(0);
	}

	public static void write(Object line) {
		protect(false);
		redirect(false);
		clear();
		start();
		sysout(line);
		set(line);
		end();
		protect(true);
	}

	public static void writeLine() {
		clear();
		line(1);
	}

	public static void errLine() {
		clear();
		line(1);
	}

	public static void open() {
		closed = false;
	}

	public static void close() {
		closed = true;
	}

	private static void reset() {
		lines.clear();
		clear();
		end();
	}

	public static void remove(int i) {
		protect(false);
		lines.remove(i);
		protect(true);
	}

	/**
	 * Each pass records one entry; zero or negative times prints and records nothing but still
	 * leaves protect true.
	 */
	private static void line(int times) {
		protect(false);
		clear();

		for (int i = 0; i < times; i++) {
			start();
			sysline();
			end();
		}
		protect(true);
	}

	private static void clear() {
		line = stringTable[1];
	}

	private static void sysline(Object line) {
		protect(false);
		if (err)
			System.err.println(line);
		else
			System.out.println(line);
		protect(true);
	}

	private static void sysline() {
		sysline(stringTable[3]);
	}

	private static void sysout(Object line) {
		protect(false);
		if (err)
			System.err.print(line);
		else
			System.out.print(line);
		protect(true);
	}

	private static void set(Object line) {
		set(line.toString());
	}

	private static void set(String s) {
		protect(false);
		line = s;
		protect(true);
	}

	private static void redirect(boolean redirect) {
		err = redirect;
	}

	private static void start() {
		listening = true;
	}

	private static void protect(boolean protected_) {
		protect = protected_;
	}

	/** Records the current line unless it matches the excluded constant. */
	private static void end() {
		// The match ignores case, and because listening is cleared afterwards, a second end()
		// without start() adds nothing.
		if (listening && !line.equalsIgnoreCase(stringTable[2]))
			lines.add(line);
		listening = false;
	}

	/** Initializes the string constants. */
	private static void initStringTable() {
		stringTable = new String[4];
		stringTable[0] = cipherDecrypt("", "");
		stringTable[1] = xorDecrypt("", "");
		stringTable[2] = cipherDecrypt("", "");
		stringTable[3] = xorDecrypt("", "");
	}

	/**
	 * Decodes a Base64 string and XORs its characters with the repeating key.
	 */
	private static String xorDecrypt(String str, String key) {
		str = new String(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder builder = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = 0;

		for (char c : str.toCharArray()) {
			// The key repeats through the modulo: with a 3-character key, the fifth character
			// (index 4) uses key index 4 % 3 = 1.
			builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			keyIndex++;
		}

		return String.valueOf(builder);
	}

	/**
	 * Decrypts a Base64 string with a key derived from the digest of the given
	 * key; returns <tt>null</tt> on failure.
	 */
	private static String cipherDecrypt(String str, String key) {
		try {
			SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
					.digest(key.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			return new String(cipher.doFinal(Base64.getDecoder()
					.decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	static {
		// Must run first, since the next assignments and clear() and end() read stringTable.
		initStringTable();
		listening = false;
		lines = new Group<>();
		line = stringTable[0];
		err = false;
		protect = false;
		closed = false;
	}
}
