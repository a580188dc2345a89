/*
 * Reads typed values and fixed-length arrays out of Gson JSON objects, returning a caller-supplied
 * default when a member or element is absent. The static initialiser fills intTable and then
 * stringTable, and every public method indexes into both: intTable supplies constants such as loop
 * starts, and stringTable supplies the pieces of the length-mismatch exception message. The
 * stringTable entries come from two cipher helpers and an XOR helper, and each helper
 * Base64-decodes its input first.
 */
package optifine;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Json
{
	private static String[] stringTable = null;
	/**
	 * Small constants used as indices, loop starts, the cipher mode and the DES key length.
	 */
	private static int[] intTable = null;

	// The string table relies on the int table, so the int table is filled first
	static{
		initIntTable();
		initStringTable();
	}

	private static boolean isLess(final int a, final int b)
	{
		return a < b;
	}

	/**
	 * Hashes the UTF-8 key, uses the digest as the secret key, then decodes the input with the
	 * mode held in intTable[2]. Any exception is printed and gives null, so a failed entry leaves
	 * null in stringTable instead of stopping class loading.
	 */
	private static String decryptAes(final String input, final String key)
	{
		try
		{
			final SecretKeySpec sks = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
			final Cipher cipher = Cipher.getInstance("");
			cipher.init(intTable[2], sks);
			return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	private static boolean isNull(final Object value)
	{
		return value == null;
	}

	/**
	 * Each decoded character is XORed with the key character at its position modulo the key
	 * length, so the key repeats: a 3-char key is used as positions 0,1,2,0,1 for a 5-char input.
	 */
	private static String xorDecode(String input, final String key)
	{
		input = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		final StringBuilder stringBuilder = new StringBuilder();
		final char[] chars = key.toCharArray();
		int j = intTable[0];
		final char[] charArray = input.toCharArray();
		final int length = charArray.length;
		int i = intTable[0];
		while (isLess(i, length)) {
			final char c = charArray[i];
			stringBuilder.append((char)(c ^ chars[j % chars.length]));
			++j;
			++i;
		}
		return String.valueOf(stringBuilder);
	}

	/**
	 * Entries 0 to 2 are the message pieces used by parseFloatArray, and entries 3 to 5 are those
	 * used by parseIntArray.
	 */
	private static void initStringTable() {
		stringTable = new String[intTable[6]];
		stringTable[intTable[0]] = decryptAes("", "");
		stringTable[intTable[1]] = xorDecode("", "");
		stringTable[intTable[2]] = xorDecode("", "");
		stringTable[intTable[3]] = decryptDes("", "");
		stringTable[intTable[4]] = xorDecode("", "");
		stringTable[intTable[5]] = decryptDes("", "");
	}

	private static void initIntTable() {
		intTable = new int[8];
		intTable[0] = 0;
		intTable[1] = 1;
		// The XORs give 2 here, 3 below and 8 at index 7, so indices 0 to 6 hold their own index.
		intTable[2] = 0x39 ^ 0x3B;
		intTable[3] = 0x27 ^ 0x24;
		intTable[4] = 4;
		intTable[5] = 5;
		intTable[6] = 6;
		intTable[7] = 0x2E ^ 0x26;
	}

	private static boolean isGreaterOrEqual(final int a, final int b)
	{
		return a >= b;
	}

	/**
	 * Falls back only when the member is missing; an explicit JSON null arrives as JsonNull, not
	 * Java null, so getAsFloat is still called.
	 */
	public static float getFloat(final JsonObject obj, final String elemName, final float def)
	{
		final JsonElement elem = obj.get(elemName);
		return (isNull(elem)) ? def : elem.getAsFloat();
	}

	public static int[] parseIntArray(final JsonElement elem, final int expectedLen, final int[] defVal)
	{
		if (isNull(elem))
		{
			return defVal;
		}
		else
		{
			final JsonArray jsonArr = elem.getAsJsonArray();

			// A size mismatch throws with the actual size, the expected length and the array text:
			// [1,2] with expectedLen 3 throws, while [1,2,3] yields {1,2,3}.
			if (isNotEqual(jsonArr.size(), expectedLen))
			{
				throw new JsonParseException(String.valueOf(new StringBuilder(stringTable[intTable[3]])
						.append(jsonArr.size()).append(stringTable[intTable[4]]).append(expectedLen).append(stringTable[intTable[5]]).append(jsonArr)));
			}
			else
			{
				final int[] values = new int[jsonArr.size()];
				int i = intTable[0];

				while (!isGreaterOrEqual(i, values.length))
				{
					values[i] = jsonArr.get(i).getAsInt();
					++i;
				}

				return values;
			}
		}
	}

	private static boolean isNotEqual(final int a, final int b)
	{
		return a != b;
	}

	public static String getString(final JsonObject obj, final String elemName, final String def)
	{
		final JsonElement elem = obj.get(elemName);
		return (isNull(elem)) ? def : elem.getAsString();
	}

	private static String decryptDes(final String input, final String key)
	{
		try
		{
			// The digest is cut to intTable[7], which is 8 bytes, the key size DES takes.
			final SecretKeySpec sks = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intTable[7]), "DES");
			final Cipher cipher = Cipher.getInstance("DES");
			cipher.init(intTable[2], sks);
			return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	public static float[] parseFloatArray(final JsonElement elem, final int expectedLen, final float[] defVal)
	{
		if (isNull(elem))
		{
			return defVal;
		}
		else
		{
			final JsonArray jsonArr = elem.getAsJsonArray();

			// Same size rule as parseIntArray, but the message uses stringTable entries 0 to 2.
			if (isNotEqual(jsonArr.size(), expectedLen))
			{
				throw new JsonParseException(String.valueOf(new StringBuilder(stringTable[intTable[0]])
						.append(jsonArr.size()).append(stringTable[intTable[1]]).append(expectedLen).append(stringTable[intTable[2]]).append(jsonArr)));
			}
			else
			{
				final float[] values = new float[jsonArr.size()];
				int i = intTable[0];

				while (!isGreaterOrEqual(i, values.length))
				{
					values[i] = jsonArr.get(i).getAsFloat();
					++i;
				}

				return values;
			}
		}
	}

	/**
	 * The default is null, so an absent element yields null instead of an array.
	 */
	public static float[] parseFloatArray(final JsonElement elem, final int expectedLen)
	{
		return parseFloatArray(elem, expectedLen, null);
	}

	public static int[] parseIntArray(final JsonElement elem, final int expectedLen)
	{
		return parseIntArray(elem, expectedLen, null);
	}

	/**
	 * Same absent-only fallback as getFloat.
	 */
	public static boolean getBoolean(final JsonObject obj, final String elemName, final boolean def)
	{
		final JsonElement elem = obj.get(elemName);
		return (isNull(elem)) ? def : elem.getAsBoolean();
	}

	public static String getString(final JsonObject obj, final String elemName)
	{
		return getString(obj, elemName, null);
	}
}
