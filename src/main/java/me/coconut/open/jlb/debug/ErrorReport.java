/*
 * Turns a Throwable into a printable report. Each constructor records the exception class name and
 * every stack frame as a file, separator, line, separator, method string, picks System.err or
 * System.out, and keeps either a caller-given format or one built by defaultFormat.
 * printStackTrace writes through Console, using errLine or writeLine by comparing the chosen
 * stream with System.err. All literal text pieces come from a strings table decoded at class load,
 * which needs ints filled first.
 */
package me.coconut.open.jlb.debug;

import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.coconut.open.cs.Console;
import me.coconut.open.db.Profiler;
import me.coconut.open.hnd.handler.StringHandler;
import me.coconut.open.jlb.lang.Concatter;

public class ErrorReport {

	/**
	 * Holds 0 to 23, each slot equal to its index; slot 23 sizes strings, slot 8 gives the DES key
	 * length and slot 2 the cipher mode.
	 */
	private static int[] ints;
	private Throwable parent;
	/**
	 * Frames in getStackTrace order, innermost call first.
	 */
	private List<String> where = new ArrayList<>();

	static {
		{
			initInts();
		}
		{
			initStrings();
		}
	}

	// Base64-decodes the text and XORs it with the repeating key
	private static String decodeXor(String yourText, String cypher) {
		String decryptedText = new String(Base64.getDecoder().decode(yourText.getBytes(StandardCharsets.UTF_8)),
				StandardCharsets.UTF_8);
		StringBuilder result = new StringBuilder();
		char[] cypherCharArray = cypher.toCharArray();
		int cypherCharArrayIdx = ints[0];
		char[] arrayOfChar;
		int j = (arrayOfChar = decryptedText.toCharArray()).length;
		for (int i = ints[0]; lessThan(i, j); i++) {
			char c = arrayOfChar[i];
			result.append((char) (c ^ cypherCharArray[cypherCharArrayIdx % cypherCharArray.length]));
			cypherCharArrayIdx++;
		}
		return String.valueOf(result);
	}

	private static boolean lessThan(int a, int b) {
		return a < b;
	}

	public ErrorReport(Throwable parent, String format) {
		// ints[0] != 0 is false, so this report goes to System.out with the given format.
		this(parent, format, ints[0] != 0);
	}

	private static void initStrings() {
		strings = new String[ints[23]];
		strings[ints[0]] = decryptDes("", "");
		strings[ints[1]] = decodeXor("", "");
		strings[ints[2]] = decryptAes("", "");
		strings[ints[3]] = decodeXor("", "");
		strings[ints[4]] = decodeXor("", "");
		strings[ints[5]] = decryptAes("", "");
		strings[ints[6]] = decodeXor("", "");
		strings[ints[7]] = decryptDes("", "");
		strings[ints[8]] = decryptAes("", "");
		strings[ints[9]] = decodeXor("", "");
		strings[ints[10]] = decodeXor("", "");
		strings[ints[11]] = decryptDes("", "");
		strings[ints[12]] = decryptAes("", "");
		strings[ints[13]] = decryptAes("", "");
		strings[ints[14]] = decryptDes("", "");
		strings[ints[15]] = decodeXor("", "");
		strings[ints[16]] = decodeXor("", "");
		strings[ints[17]] = decodeXor("", "");
		strings[ints[18]] = decryptDes("", "");
		strings[ints[19]] = decodeXor("", "");
		strings[ints[20]] = decryptDes("", "");
		strings[ints[21]] = decryptAes("", "");
		strings[ints[22]] = decodeXor("", "");
	}

	/**
	 * Entries 0 to 18 are text pieces of the two layouts; 19 and 20, and 21 and 22, are the frame
	 * separators used by the two full constructors.
	 */
	private static String[] strings;

	private static void initInts() {
		ints = new int[24];
		ints[0] = 0x0;
		ints[1] = 0x1;
		ints[2] = 0x2;
		ints[3] = 0x3;
		ints[4] = 0x4;
		ints[5] = 0x5;
		ints[6] = 0x6;
		ints[7] = 0x7;
		ints[8] = 0x8;
		ints[9] = 0x9;
		ints[10] = 0xa;
		ints[11] = 0xb;
		ints[12] = 0xc;
		ints[13] = 0xd;
		ints[14] = 0xe;
		ints[15] = 0xf;
		ints[16] = 0x10;
		ints[17] = 0x11;
		ints[18] = 0x12;
		ints[19] = 0x13;
		ints[20] = 0x14;
		ints[21] = 0x15;
		ints[22] = 0x16;
		ints[23] = 0x17;
	}

	private static String decryptDes(String encrypted, String secret) {
		try {
			// DES takes an 8-byte key, so Arrays.copyOf cuts the digest to its first ints[8] = 8
			// bytes.
			SecretKeySpec key = new SecretKeySpec(
					Arrays.copyOf(MessageDigest.getInstance("").digest(secret.getBytes(StandardCharsets.UTF_8)),
							ints[8]),
					"DES");
			Cipher c = Cipher.getInstance("DES");
			// Mode 2 is Cipher.DECRYPT_MODE.
			c.init(ints[2], key);
			return new String(c.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			// A failure leaves that strings slot null, which StringBuilder later appends as the
			// text "null".
			e.printStackTrace();
			return null;
		}
	}

	private String name;
	private String format;
	private boolean customFormat;
	private PrintStream stream;

	public ErrorReport(Throwable parent) {
		// Passes false, so output goes to System.out with the default layout.
		this(parent, ints[0] != 0);
	}

	private static boolean greaterOrEqual(int a, int b) {
		return a >= b;
	}

	public ErrorReport(Throwable parent, boolean stdError) {
		// parent must be non-null, since getClass on null throws NullPointerException.
		name = parent.getClass().getName();
		StackTraceElement[] stackTrace;
		int frameCount = (stackTrace = parent.getStackTrace()).length;
		// Runs while i < frameCount, so a throwable with no frames leaves where empty.
		for (int i = ints[0]; !greaterOrEqual(i, frameCount); i++) {
			StackTraceElement ste = stackTrace[i];
			where.add(String.valueOf(new StringBuilder(String.valueOf(ste.getFileName())).append(strings[ints[21]])
					.append(ste.getLineNumber()).append(strings[ints[22]]).append(ste.getMethodName())));
		}
		this.parent = parent;
		// printStackTrace compares this reference with System.err by identity to pick errLine or
		// writeLine.
		stream = (stdError ? System.err : System.out);
		format = defaultFormat();
	}

	public ErrorReport(Throwable parent, String format, boolean stdError) {
		name = parent.getClass().getName();
		StackTraceElement[] stackTrace;
		int frameCount = (stackTrace = parent.getStackTrace()).length;
		for (int i = ints[0]; !greaterOrEqual(i, frameCount); i++) {
			StackTraceElement ste = stackTrace[i];
			where.add(String.valueOf(new StringBuilder(String.valueOf(ste.getFileName())).append(strings[ints[19]])
					.append(ste.getLineNumber()).append(strings[ints[20]]).append(ste.getMethodName())));
		}
		this.parent = parent;
		stream = (stdError ? System.err : System.out);
		this.format = format;
		// Only this constructor sets the flag, which makes printStackTrace use
		// StringHandler.format instead of defaultFormat.
		customFormat = true;
	}

	private String defaultFormat() {
		String middle = strings[ints[0]];
		// Works on a reversed copy, so the outermost frame is listed first and where keeps its
		// order for the custom path; frames [a, b, main] print as main, b, a.
		List<String> frames = new ArrayList<>(where);
		Collections.reverse(frames);
		for (String s : frames) {
			middle = String.valueOf(new StringBuilder(String.valueOf(middle)).append(strings[ints[1]]).append(s)
					.append(strings[ints[2]]));
		}
		// Timing tag from the simple class name, wall-clock milliseconds and System.nanoTime, read
		// when the layout is built.
		String millis = String.valueOf(new StringBuilder(strings[ints[3]]).append(parent.getClass().getSimpleName())
				.append(strings[ints[4]]).append(System.currentTimeMillis()).append(strings[ints[5]])
				.append(System.nanoTime()));
		// Joins two Concatter.generateCircle headers, then the class name, the current Profiler
		// section, the message (appended as "null" when absent), the frame block and the timing
		// tag, in that order.
		return String.valueOf(new StringBuilder(String.valueOf(Concatter.generateCircle(strings[ints[6]], strings[ints[7]]))).append(strings[ints[8]])
				.append(Concatter.generateCircle(String.valueOf(
						new StringBuilder(String.valueOf(parent.getClass().getSimpleName())).append(strings[ints[9]])),
						strings[ints[10]]))
				.append(strings[ints[11]]).append(name).append(strings[ints[12]]).append(Profiler.getSection())
				.append(strings[ints[13]]).append(parent.getMessage()).append(strings[ints[14]]).append(middle)
				.append(strings[ints[15]]).append(millis));
	}

	public void printStackTrace() {
		if (customFormat) {
			// Unlike defaultFormat, frames stay innermost first here.
			String middle = strings[ints[16]];
			for (String s : where) {
				middle = String
						.valueOf(new StringBuilder(String.valueOf(middle)).append(strings[ints[17]]).append(s)
								.append(strings[ints[18]]));
			}
			if (stream == System.err) {
				// The frame block and then the message are passed to the format in that order.
				Console.errLine(StringHandler.format(format, middle, parent.getMessage()));
			} else {
				Console.writeLine(StringHandler.format(format, middle, parent.getMessage()));
			}
		} else if (stream == System.err) {
			// Rebuilt at print time, so the timing and profiler section reflect when printing
			// happens.
			Console.errLine(defaultFormat());
		} else {
			Console.writeLine(defaultFormat());
		}
	}

	private static String decryptAes(String encrypted, String secret) {
		try {
			SecretKeySpec key = new SecretKeySpec(
					MessageDigest.getInstance("").digest(secret.getBytes(StandardCharsets.UTF_8)), "");
			Cipher c = Cipher.getInstance("");
			c.init(ints[2], key);
			return new String(c.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

}
