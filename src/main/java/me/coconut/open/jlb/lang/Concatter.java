/*
 * Static string helpers: joining objects with a separator and a different final separator, adding
 * a prefix or suffix, repeating a string to build a framed line, and collecting argument classes
 * into a Class array. Every index and count in the class is read from the constants table, and
 * every fixed text comes from the strings table. The static initializer fills both tables once.
 * Constants must be filled first, because building the strings indexes by them and the decoders
 * read them. Fixed texts come either from a Base64-plus-repeating-key XOR decoder or from two
 * digest-keyed decryptors, and the decryptors print any exception and return null.
 */
package me.coconut.open.jlb.lang;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.coconut.open.jcv.Variable;

public class Concatter
		extends Base {
	/**
	 * Decoded texts, 22 entries, since constants[23] is 22. Slots are indexed through constants,
	 * so strings[constants[k]] is strings[k], except that constants[3] and constants[4] swap slots
	 * 3 and 4, and constants[22] selects slot 21.
	 */
	private static String[] strings;
	/**
	 * Index and size table. For entries 0 to 20, entry k equals k, except that entry 3 holds 4 and
	 * entry 4 holds 3. Entry 21 is -1, entry 22 is 21 and entry 23 is 22. For instance, entry 9 is
	 * (90+48-81+143) ^ (7+179-115+122) = 200 ^ 193 = 9, because + binds tighter than ^.
	 */
	private static int[] constants;

	static {
		// Must run before initStrings: the string table is sized and indexed by constants, and the
		// decoders read constants[0], constants[2] and constants[8].
		initConstants();
		initStrings();
	}

	// Decodes the string table; each entry uses one of the three decoders below.
	private static void initStrings() {
		strings = new String[constants[23]];
		strings[constants[0]] = decryptCipher("",
				"");
		strings[constants[1]] = decryptCipher("",
				"");
		strings[constants[2]] = decodeXor("",
				"");
		strings[constants[4]] = decodeXor("",
				"");
		strings[constants[3]] = decodeXor("",
				"");
		strings[constants[5]] = decryptCipher("",
				"");
		strings[constants[6]] = decodeXor("",
				"");
		strings[constants[7]] = decodeXor("",
				"");
		strings[constants[8]] = decodeXor("",
				"");
		strings[constants[9]] = decodeXor("",
				"");
		strings[constants[10]] = decryptCipher("",
				"");
		strings[constants[11]] = decryptCipher("",
				"");
		strings[constants[12]] = decryptDes("",
				"");
		strings[constants[13]] = decodeXor("",
				"");
		strings[constants[14]] = decryptCipher("",
				"");
		strings[constants[15]] = decodeXor("",
				"");
		strings[constants[16]] = decodeXor("",
				"");
		strings[constants[17]] = decryptDes("",
				"");
		strings[constants[18]] = decryptCipher("",
				"");
		strings[constants[19]] = decryptCipher("",
				"");
		strings[constants[20]] = decodeXor("",
				"");
		strings[constants[22]] = decryptDes("",
				"");
	}

	/**
	 * Each entry is an int expression evaluated once. Entry 0 is x & ~x, which is 0 for any x.
	 */
	private static void initConstants() {
		constants = new int[24];
		constants[0] = (0x2B ^ 0x77) & ~(0x2B ^ 0x77);
		constants[1] = " ".length();
		constants[2] = "  ".length();
		constants[3] = 0x84 ^ 0x82 ^ "  ".length();
		constants[4] = "   ".length();
		constants[5] = 0x1A ^ 0x1F;
		constants[6] = 0x7D ^ 0x7B;
		constants[7] = 0x63 ^ 0x65 ^ " ".length();
		constants[8] = 0x79 ^ 0x71;
		constants[9] = 90 + 48 - 81 + 143 ^ 7 + 179 - 115 + 122;
		constants[10] = 0x19 ^ 0x13;
		constants[11] = 0x60 ^ 0x6B;
		constants[12] = 0x7F ^ 0x75 ^ (0xB7 ^ 0xB1);
		constants[13] = 0xA8 ^ 0xA5;
		constants[14] = 0x46 ^ 0x1D ^ (0x4A ^ 0x1F);
		constants[15] = 0x93 ^ 0x9C;
		constants[16] = 0x3F ^ 0x2F;
		constants[17] = 0x54 ^ 0x45;
		constants[18] = 92 + 75 - 153 + 122 ^ 74 + 47 - 66 + 99;
		constants[19] = 0xAA ^ 0xB9;
		constants[20] = 43 + 67 - 67 + 128 ^ 30 + 115 - -22 + 24;
		constants[21] = -" ".length();
		constants[22] = 0x98 ^ 0x8D;
		constants[23] = 211 + 90 - 187 + 98 ^ 73 + 168 - 71 + 24;
	}

	/**
	 * Returns one Class per argument for up to 16 arguments, read from the type0..type15
	 * variables. The loop writes each argument's runtime class into the Variable found under
	 * Concatter.class by name, and lastIndex ends as args.length - 1. The chain of equality tests
	 * then returns an array of lastIndex + 1 entries. With no arguments or more than 16, no branch
	 * matches and an empty array comes back. A null argument throws NullPointerException at
	 * getClass.
	 */
	public static Class[] asClasses(Object[] args) {
		// Each of the 16 variables is created with a name from strings[5] to strings[20], owner
		// Concatter.class and a null initial value. Their get results fill the returned array in
		// order.
		Variable<Class> type0 = new Variable<Class>(Concatter.strings[Concatter.constants[5]],
				Concatter.class,
				null);
		Variable<Class> type1 = new Variable<Class>(Concatter.strings[Concatter.constants[6]],
				Concatter.class,
				null);
		Variable<Class> type2 = new Variable<Class>(Concatter.strings[Concatter.constants[7]],
				Concatter.class,
				null);
		Variable<Class> type3 = new Variable<Class>(Concatter.strings[Concatter.constants[8]],
				Concatter.class,
				null);
		Variable<Class> type4 = new Variable<Class>(Concatter.strings[Concatter.constants[9]],
				Concatter.class,
				null);
		Variable<Class> type5 = new Variable<Class>(Concatter.strings[Concatter.constants[10]],
				Concatter.class,
				null);
		Variable<Class> type6 = new Variable<Class>(Concatter.strings[Concatter.constants[11]],
				Concatter.class,
				null);
		Variable<Class> type7 = new Variable<Class>(Concatter.strings[Concatter.constants[12]],
				Concatter.class,
				null);
		Variable<Class> type8 = new Variable<Class>(Concatter.strings[Concatter.constants[13]],
				Concatter.class,
				null);
		Variable<Class> type9 = new Variable<Class>(Concatter.strings[Concatter.constants[14]],
				Concatter.class,
				null);
		Variable<Class> type10 = new Variable<Class>(Concatter.strings[Concatter.constants[15]],
				Concatter.class,
				null);
		Variable<Class> type11 = new Variable<Class>(Concatter.strings[Concatter.constants[16]],
				Concatter.class,
				null);
		Variable<Class> type12 = new Variable<Class>(Concatter.strings[Concatter.constants[17]],
				Concatter.class,
				null);
		Variable<Class> type13 = new Variable<Class>(Concatter.strings[Concatter.constants[18]],
				Concatter.class,
				null);
		Variable<Class> type14 = new Variable<Class>(Concatter.strings[Concatter.constants[19]],
				Concatter.class,
				null);
		Variable<Class> type15 = new Variable<Class>(Concatter.strings[Concatter.constants[20]],
				Concatter.class,
				null);

		// Starts at -1 (constants[21]), so an empty args array leaves it there and matches none of
		// the size branches below.
		int lastIndex = Concatter.constants[21];
		int i = Concatter.constants[0];
		"".length();
		if (null != null)
			return null;
		// Stores each argument's class in the variable looked up by name prefix + index.
		while (!isAtLeast(i,
				args.length)) {
			// The name is the strings[21] prefix followed by the decimal index, so the fourth
			// argument uses the prefix plus "3".
			String name = String.valueOf(new StringBuilder(
					Concatter.strings[Concatter.constants[22]]).append(i));
			Variable variable = Variable.get(Concatter.class,
					name);
			variable.set(args[i].getClass());
			lastIndex = i;
			++i;
		}
		// lastIndex 0 means exactly one argument, which gives a one-element array.
		if (Concatter.isZero(lastIndex)) {
			Class[] classes = new Class[Concatter.constants[1]];
			classes[Concatter.constants[0]] = type0.get();
			return classes;
		}
		if (Concatter.isEqual(lastIndex,
				Concatter.constants[1])) {
			Class[] classes = new Class[Concatter.constants[2]];
			classes[Concatter.constants[0]] = type0.get();
			classes[Concatter.constants[1]] = type1.get();
			return classes;
		}
		if (Concatter.isEqual(lastIndex,
				Concatter.constants[2])) {
			Class[] classes = new Class[Concatter.constants[4]];
			classes[Concatter.constants[0]] = type0.get();
			classes[Concatter.constants[1]] = type1.get();
			classes[Concatter.constants[2]] = type2.get();
			return classes;
		}
		// constants[4] is 3 and constants[3] is 4, so this branch matches four arguments and
		// allocates four slots. Slot 3 gets type3, and in the next branch slot 4 gets type4.
		if (Concatter.isEqual(lastIndex,
				Concatter.constants[4])) {
			Class[] classes = new Class[Concatter.constants[3]];
			classes[Concatter.constants[0]] = type0.get();
			classes[Concatter.constants[1]] = type1.get();
			classes[Concatter.constants[2]] = type2.get();
			classes[Concatter.constants[4]] = type3.get();
			return classes;
		}
		if (Concatter.isEqual(lastIndex,
				Concatter.constants[3])) {
			Class[] classes = new Class[Concatter.constants[5]];
			classes[Concatter.constants[0]] = type0.get();
			classes[Concatter.constants[1]] = type1.get();
			classes[Concatter.constants[2]] = type2.get();
			classes[Concatter.constants[4]] = type3.get();
			classes[Concatter.constants[3]] = type4.get();
			return classes;
		}
		if (Concatter.isEqual(lastIndex,
				Concatter.constants[5])) {
			Class[] classes = new Class[Concatter.constants[6]];
			classes[Concatter.constants[0]] = type0.get();
			classes[Concatter.constants[1]] = type1.get();
			classes[Concatter.constants[2]] = type2.get();
			classes[Concatter.constants[4]] = type3.get();
			classes[Concatter.constants[3]] = type4.get();
			classes[Concatter.constants[5]] = type5.get();
			return classes;
		}
		if (Concatter.isEqual(lastIndex,
				Concatter.constants[6])) {
			Class[] classes = new Class[Concatter.constants[7]];
			classes[Concatter.constants[0]] = type0.get();
			classes[Concatter.constants[1]] = type1.get();
			classes[Concatter.constants[2]] = type2.get();
			classes[Concatter.constants[4]] = type3.get();
			classes[Concatter.constants[3]] = type4.get();
			classes[Concatter.constants[5]] = type5.get();
			classes[Concatter.constants[6]] = type6.get();
			return classes;
		}
		if (Concatter.isEqual(lastIndex,
				Concatter.constants[7])) {
			Class[] classes = new Class[Concatter.constants[8]];
			classes[Concatter.constants[0]] = type0.get();
			classes[Concatter.constants[1]] = type1.get();
			classes[Concatter.constants[2]] = type2.get();
			classes[Concatter.constants[4]] = type3.get();
			classes[Concatter.constants[3]] = type4.get();
			classes[Concatter.constants[5]] = type5.get();
			classes[Concatter.constants[6]] = type6.get();
			classes[Concatter.constants[7]] = type7.get();
			return classes;
		}
		if (Concatter.isEqual(lastIndex,
				Concatter.constants[8])) {
			Class[] classes = new Class[Concatter.constants[9]];
			classes[Concatter.constants[0]] = type0.get();
			classes[Concatter.constants[1]] = type1.get();
			classes[Concatter.constants[2]] = type2.get();
			classes[Concatter.constants[4]] = type3.get();
			classes[Concatter.constants[3]] = type4.get();
			classes[Concatter.constants[5]] = type5.get();
			classes[Concatter.constants[6]] = type6.get();
			classes[Concatter.constants[7]] = type7.get();
			classes[Concatter.constants[8]] = type8.get();
			return classes;
		}
		if (Concatter.isEqual(lastIndex,
				Concatter.constants[9])) {
			Class[] classes = new Class[Concatter.constants[10]];
			classes[Concatter.constants[0]] = type0.get();
			classes[Concatter.constants[1]] = type1.get();
			classes[Concatter.constants[2]] = type2.get();
			classes[Concatter.constants[4]] = type3.get();
			classes[Concatter.constants[3]] = type4.get();
			classes[Concatter.constants[5]] = type5.get();
			classes[Concatter.constants[6]] = type6.get();
			classes[Concatter.constants[7]] = type7.get();
			classes[Concatter.constants[8]] = type8.get();
			classes[Concatter.constants[9]] = type9.get();
			return classes;
		}
		if (Concatter.isEqual(lastIndex,
				Concatter.constants[10])) {
			Class[] classes = new Class[Concatter.constants[11]];
			classes[Concatter.constants[0]] = type0.get();
			classes[Concatter.constants[1]] = type1.get();
			classes[Concatter.constants[2]] = type2.get();
			classes[Concatter.constants[4]] = type3.get();
			classes[Concatter.constants[3]] = type4.get();
			classes[Concatter.constants[5]] = type5.get();
			classes[Concatter.constants[6]] = type6.get();
			classes[Concatter.constants[7]] = type7.get();
			classes[Concatter.constants[8]] = type8.get();
			classes[Concatter.constants[9]] = type9.get();
			classes[Concatter.constants[10]] = type10.get();
			return classes;
		}
		if (Concatter.isEqual(lastIndex,
				Concatter.constants[11])) {
			Class[] classes = new Class[Concatter.constants[12]];
			classes[Concatter.constants[0]] = type0.get();
			classes[Concatter.constants[1]] = type1.get();
			classes[Concatter.constants[2]] = type2.get();
			classes[Concatter.constants[4]] = type3.get();
			classes[Concatter.constants[3]] = type4.get();
			classes[Concatter.constants[5]] = type5.get();
			classes[Concatter.constants[6]] = type6.get();
			classes[Concatter.constants[7]] = type7.get();
			classes[Concatter.constants[8]] = type8.get();
			classes[Concatter.constants[9]] = type9.get();
			classes[Concatter.constants[10]] = type10.get();
			classes[Concatter.constants[11]] = type11.get();
			return classes;
		}
		if (Concatter.isEqual(lastIndex,
				Concatter.constants[12])) {
			Class[] classes = new Class[Concatter.constants[13]];
			classes[Concatter.constants[0]] = type0.get();
			classes[Concatter.constants[1]] = type1.get();
			classes[Concatter.constants[2]] = type2.get();
			classes[Concatter.constants[4]] = type3.get();
			classes[Concatter.constants[3]] = type4.get();
			classes[Concatter.constants[5]] = type5.get();
			classes[Concatter.constants[6]] = type6.get();
			classes[Concatter.constants[7]] = type7.get();
			classes[Concatter.constants[8]] = type8.get();
			classes[Concatter.constants[9]] = type9.get();
			classes[Concatter.constants[10]] = type10.get();
			classes[Concatter.constants[11]] = type11.get();
			classes[Concatter.constants[12]] = type12.get();
			return classes;
		}
		if (Concatter.isEqual(lastIndex,
				Concatter.constants[13])) {
			Class[] classes = new Class[Concatter.constants[14]];
			classes[Concatter.constants[0]] = type0.get();
			classes[Concatter.constants[1]] = type1.get();
			classes[Concatter.constants[2]] = type2.get();
			classes[Concatter.constants[4]] = type3.get();
			classes[Concatter.constants[3]] = type4.get();
			classes[Concatter.constants[5]] = type5.get();
			classes[Concatter.constants[6]] = type6.get();
			classes[Concatter.constants[7]] = type7.get();
			classes[Concatter.constants[8]] = type8.get();
			classes[Concatter.constants[9]] = type9.get();
			classes[Concatter.constants[10]] = type10.get();
			classes[Concatter.constants[11]] = type11.get();
			classes[Concatter.constants[12]] = type12.get();
			classes[Concatter.constants[13]] = type13.get();
			return classes;
		}
		if (Concatter.isEqual(lastIndex,
				Concatter.constants[14])) {
			Class[] classes = new Class[Concatter.constants[15]];
			classes[Concatter.constants[0]] = type0.get();
			classes[Concatter.constants[1]] = type1.get();
			classes[Concatter.constants[2]] = type2.get();
			classes[Concatter.constants[4]] = type3.get();
			classes[Concatter.constants[3]] = type4.get();
			classes[Concatter.constants[5]] = type5.get();
			classes[Concatter.constants[6]] = type6.get();
			classes[Concatter.constants[7]] = type7.get();
			classes[Concatter.constants[8]] = type8.get();
			classes[Concatter.constants[9]] = type9.get();
			classes[Concatter.constants[10]] = type10.get();
			classes[Concatter.constants[11]] = type11.get();
			classes[Concatter.constants[12]] = type12.get();
			classes[Concatter.constants[13]] = type13.get();
			classes[Concatter.constants[14]] = type14.get();
			return classes;
		}
		if (Concatter.isEqual(lastIndex,
				Concatter.constants[15])) {
			Class[] classes = new Class[Concatter.constants[16]];
			classes[Concatter.constants[0]] = type0.get();
			classes[Concatter.constants[1]] = type1.get();
			classes[Concatter.constants[2]] = type2.get();
			classes[Concatter.constants[4]] = type3.get();
			classes[Concatter.constants[3]] = type4.get();
			classes[Concatter.constants[5]] = type5.get();
			classes[Concatter.constants[6]] = type6.get();
			classes[Concatter.constants[7]] = type7.get();
			classes[Concatter.constants[8]] = type8.get();
			classes[Concatter.constants[9]] = type9.get();
			classes[Concatter.constants[10]] = type10.get();
			classes[Concatter.constants[11]] = type11.get();
			classes[Concatter.constants[12]] = type12.get();
			classes[Concatter.constants[13]] = type13.get();
			classes[Concatter.constants[14]] = type14.get();
			classes[Concatter.constants[15]] = type15.get();
			return classes;
		}
		// Reached for an empty args array or for more than 16 arguments.
		return new Class[Concatter.constants[0]];
	}

	/**
	 * Joins each argument's toString, putting strings[1] between items and strings[0] before the
	 * last item only. For args a, b, c the result is a + strings[1] + b + strings[0] + c. A single
	 * argument yields its text alone, and no arguments yield an empty string. A null argument
	 * throws NullPointerException.
	 */
	public static String joinObjects(Object... args) {
		StringBuilder sb = new StringBuilder();
		String lastSeparator = Concatter.strings[Concatter.constants[0]];
		String separator = Concatter.strings[Concatter.constants[1]];
		int i = Concatter.constants[0];
		"".length();
		if (-" ".length() > 0)
			return null;
		while (!isAtLeast(i,
				args.length)) {
			String text = args[i].toString();
			// Nothing precedes the first item. In a two-item call the only separator is the final
			// one, because i = 1 equals length - 1.
			if (isPositive(i)) {
				if (isEqual(i,
						args.length - Concatter.constants[1])) {
					sb.append(lastSeparator);
					"".length();
					"".length();
					if ((0x7F ^ 0x7A) == 0)
						return null;
				} else {
					sb.append(separator);
					"".length();
				}
			}
			sb.append(text);
			"".length();
			++i;
		}
		return String.valueOf(sb);
	}

	/**
	 * Appends suffix after str, so concatLeft("!", "hi") is "hi!".
	 */
	public static String concatLeft(String suffix,
			String str) {
		return str.concat(suffix);
	}

	/**
	 * Puts prefix before str, so concatRight("<", "x") is "<x".
	 */
	public static String concatRight(String prefix,
			String str) {
		return prefix.concat(str);
	}

	/**
	 * Builds three parts in order. First comes a run of limit repeated insert.length() + 4 times,
	 * since constants[1] != 0 sets padCenter. Next come strings[3], limit twice, insert, limit
	 * twice and strings[4]. Last comes the same run again. With insert "ab" and limit "*", both
	 * runs are six stars, and the middle holds "**ab**", also six characters wide.
	 */
	public static String generateCircle(String insert,
			String limit) {
		return String.valueOf(new StringBuilder(
				String.valueOf(generateCharacterWithLength(limit,
						insert,
						Concatter.constants[1] != 0))).append(Concatter.strings[Concatter.constants[4]]).append(limit).append(limit).append(insert).append(limit)
						.append(limit).append(Concatter.strings[Concatter.constants[3]]).append(generateCharacterWithLength(limit,
								insert,
								Concatter.constants[1] != 0)));
	}

	/**
	 * The loops in this class test the negation of this, so they run while a < b.
	 */
	private static boolean isAtLeast(int a,
			int b) {
		return a >= b;
	}

	/**
	 * Receives the padCenter flag mapped to 1 or 0 and turns it back into a condition.
	 */
	private static boolean isNonZero(int value) {
		return value != 0;
	}

	/**
	 * Decrypts Base64 text. The key bytes are a message digest of the UTF-8 key string, and the
	 * cipher mode constants[2] is 2, the value of Cipher.DECRYPT_MODE. The plain bytes are read as
	 * UTF-8. Any exception, such as bad padding or bad Base64 input, is printed and null is
	 * returned, which leaves that string table slot null.
	 */
	private static String decryptCipher(String cipherInput,
			String key) {
		try {
			javax.crypto.spec.SecretKeySpec keySpec = new javax.crypto.spec.SecretKeySpec(
					(MessageDigest
							.getInstance(
									""))
							.digest(key.getBytes(java.nio.charset.StandardCharsets.UTF_8)),
					"");
			javax.crypto.Cipher cipher = javax.crypto.Cipher
					.getInstance("");
			cipher.init(constants[2],
					keySpec);
			byte[] decryptedBytes = cipher.doFinal(java.util.Base64
					.getDecoder()
					.decode(cipherInput
							.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
			return new java.lang.String(decryptedBytes,
					java.nio.charset.StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Guards the character loop in decodeXor.
	 */
	private static boolean isLessThan(int a,
			int b) {
		return a < b;
	}

	/**
	 * Used by joinObjects so that no separator is written before the first item.
	 */
	private static boolean isPositive(int value) {
		return value > 0;
	}

	/**
	 * Base64-decodes the input to UTF-8 text, then XORs each character with the key cycled by
	 * position. With key "ab", characters 0, 1 and 2 use 'a', 'b' and 'a'.
	 */
	private static String decodeXor(String base64EncodedString,
			String keyString) {
		base64EncodedString = new String(
				Base64.getDecoder().decode(base64EncodedString
						.getBytes(java.nio.charset.StandardCharsets.UTF_8)),
				java.nio.charset.StandardCharsets.UTF_8);
		StringBuilder stringBuilder = new StringBuilder();
		char[] keyChars = keyString.toCharArray();
		int keyIndex = Concatter.constants[0];
		char[] charArray = base64EncodedString.toCharArray();
		int length = charArray.length;
		int i = Concatter.constants[0];
		while (isLessThan(i,
				length)) {
			char currentChar = charArray[i];
			stringBuilder.append((char) (currentChar ^ keyChars[keyIndex
					% keyChars.length]));
			"".length();
			// keyIndex and i advance together, so the key position always equals the character
			// position modulo the key length.
			++keyIndex;
			++i;
			"".length();
			if ("  ".length() == 0)
				return null;
		}
		return String.valueOf(stringBuilder);
	}

	/**
	 * Same as the three-argument form with padCenter false, so the run length is str.length()
	 * alone.
	 */
	public static String generateCharacterWithLength(String ch,
			String str) {
		return generateCharacterWithLength(ch,
				str,
				Concatter.constants[0] != 0);
	}

	/**
	 * Used only to test whether asClasses ended with lastIndex 0, meaning a single argument.
	 */
	private static boolean isZero(int totalLength) {
		return totalLength == 0;
	}

	// Repeats ch once per character of str, plus extra repetitions when padCenter is set.
	public static String generateCharacterWithLength(String ch,
			String str,
			boolean padCenter) {
		// The result starts from strings[2], and the copies of ch are appended after it.
		String result = Concatter.strings[Concatter.constants[2]];
		int i = Concatter.constants[0];
		"".length();
		if (" ".length() < 0)
			return null;
		// The bound is str.length() plus constants[3], which is 4, when padCenter is set. For str
		// "abc" that gives 3 copies of ch without padding and 7 with it. An empty str without
		// padding adds no copies.
		while (!isAtLeast(i,
				str.length()
						+ (isNonZero(padCenter ? 1 : 0)
								? Concatter.constants[3]
								: Concatter.constants[0]))) {
			result += ch;
			++i;
		}
		return result;
	}

	/**
	 * Works like decryptCipher, but the digest is cut to its first 8 bytes (constants[8]) because
	 * a DES key is 8 bytes. Mode constants[2] is Cipher.DECRYPT_MODE. Failures are printed and
	 * yield null.
	 */
	private static String decryptDes(String encryptedText,
			String keyString) {
		try {
			javax.crypto.SecretKey secretKey = new javax.crypto.spec.SecretKeySpec(
					Arrays.copyOf(((MessageDigest
							.getInstance(
									""))
							.digest(keyString
									.getBytes(java.nio.charset.StandardCharsets.UTF_8))),
							Concatter.constants[8]),
					"DES");
			javax.crypto.Cipher cipher = javax.crypto.Cipher
					.getInstance("DES");
			cipher.init(constants[2],
					secretKey);
			byte[] decryptedBytes = cipher.doFinal(Base64.getDecoder()
					.decode(encryptedText
							.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
			return new String(decryptedBytes,
					java.nio.charset.StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Used by asClasses to pick the array size and by joinObjects to spot the last item.
	 */
	private static boolean isEqual(int a,
			int b) {
		return a == b;
	}
}
