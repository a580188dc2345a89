package me.coconut.open.gui.listener;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.coconut.open.cs.Console;

public abstract class JEventListener {

	// ---------- Instance Fields ---------- //

	/**
	 * whether this listener has been cancelled.
	 */
	private boolean cancelled;

	// ---------- Instance Initializer ---------- //

	{
		cancelled = indices[0] != 0;
	}

	// ---------- Concrete Methods ---------- //

	public boolean isCancelled() {
		return cancelled;
	}

	public void announce() {

		print(getClass().getSimpleName() + messages[indices[0]]);

	}

	public void cancelAndAnnounce() {

		cancel();
		announcecancel();

	}

	static {

		// Runs first, because both the size of the messages array and the key length in decrypt
		// read indices.
		initIndices();
		initMessages();

	}

	private static void initMessages() {
		messages = new String[indices[2]];
		// On failure decrypt returns null, and announce then prints the class name followed by
		// "null".
		messages[indices[0]] = decrypt("ReyG6qySlbs=", "cyNsa");
		messages[indices[1]] = decrypt("xllqp3OvAY8ICLtx9nIe6g==", "FYoYZ");
	}

	/**
	 * initializes indices
	 */
	private static void initIndices() {
		indices = new int[4];
		indices[0] = 0;
		indices[1] = " ".length();
		indices[2] = "  ".length();
		// 4 ^ 12 is 8, the key length DES needs, so the 16-byte MD5 digest is cut to 8 bytes.
		indices[3] = 4 ^ 12;
	}

	protected void print(Object message) {
		Console.writeLine(message);
	}

	public void announcecancel() {

		print(getClass().getSimpleName() + messages[indices[1]]);

	}

	// ---------- Static Methods ---------- //

	/**
	 * Decrypts a Base64 DES string, using the first 8 bytes of the MD5 of the key string as the DES key.
	 * @param type Base64 encoded cipher text
	 * @param command key string
	 * @return the decrypted text, or null on failure
	 */
	private static String decrypt(String type, String command) {

		String content = null;

		try {

			SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(command.getBytes(StandardCharsets.UTF_8)), indices[3]), "DES");
			Cipher cipher;

			cipher = Cipher.getInstance("DES");

			cipher.init(Cipher.DECRYPT_MODE, key);
			content = new String(cipher.doFinal(Base64.getDecoder().decode(type.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);

		} catch (Exception e) {

			e.printStackTrace();

		}

		return content;

	}

	public void cancel() {
		// indices[1] is 1, so this sets cancelled to true, and nothing here resets it.
		cancelled = indices[1] != 0;
	}

	// ---------- Static Fields ---------- //

	private static int[] indices;
	/**
	 * An initializer here would run after the static block and wipe the values it set.
	 */
	private static String[] messages;

}
