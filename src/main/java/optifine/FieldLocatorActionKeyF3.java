/*
 * Locates a boolean field of Minecraft by reflection, relative to renderChunksMany.
 * getFieldRenderChunksMany sets renderChunksMany to true and then false on the running instance,
 * keeps the one boolean field that read true and then false, and restores the value. getField then
 * asks ReflectorRaw for a boolean field after it. If either lookup fails, getField logs a message
 * built from decodedStrings and the class name, and returns null. The static block fills
 * intConstants before decodedStrings, because the decoders and the array size read intConstants.
 */
package optifine;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;

public class FieldLocatorActionKeyF3 implements IFieldLocator {
	private static int[] intConstants;
	private static String[] decodedStrings;
	
	@Override
	public Field getField() {
		Class cls = Minecraft.class;
		Field field = this.getFieldRenderChunksMany();

		// No single field matched both scans, so there is no anchor to search from.
		if (isNull(field)) {
			Config.log(String.valueOf(new StringBuilder(decodedStrings[intConstants[0]]).append(cls.getName())
					.append(decodedStrings[intConstants[1]])));
			return null;
		} else {
			// Searches from renderChunksMany for a boolean field, passing intConstants[0], which
			// is 0, as the last argument.
			Field fieldKeyF3 = ReflectorRaw.getFieldAfter(Minecraft.class, field, Boolean.TYPE, intConstants[0]);

			if (isNull(fieldKeyF3)) {
				Config.log(String.valueOf(new StringBuilder(decodedStrings[intConstants[2]])
						.append(cls.getName()).append(decodedStrings[intConstants[3]])));
				return null;
			} else {
				return fieldKeyF3;
			}
		}
	}

	// Finds renderChunksMany itself: the one boolean field that reads true, then false, as it is set to true and to false
	private Field getFieldRenderChunksMany() {
		Minecraft minecraft = Minecraft.getMinecraft();
		boolean renderChunksMany = minecraft.renderChunksMany;
		Field[] fields = Minecraft.class.getDeclaredFields();
		// isNotEqual(1, 0) is true, so this sets the field to true.
		minecraft.renderChunksMany = isNotEqual(intConstants[1], intConstants[0]);
		Field[] fieldsTrue = ReflectorRaw.getFields(minecraft, fields, Boolean.TYPE, Boolean.valueOf(true));
		minecraft.renderChunksMany = intConstants[0] != 0;
		Field[] fieldsFalse = ReflectorRaw.getFields(minecraft, fields, Boolean.TYPE, Boolean.valueOf(false));
		// Restores the original value so the scans leave the game's state unchanged.
		minecraft.renderChunksMany = renderChunksMany;
		Set setTrue = new HashSet(Arrays.asList(fieldsTrue));
		Set setFalse = new HashSet(Arrays.asList(fieldsFalse));
		Set setBoth = new HashSet(setTrue);
		// Only a field that read true and then false survives; a boolean that did not change
		// appears in just one set.
		setBoth.retainAll(setFalse);

		Field[] fieldsBoth = (Field[]) setBoth.toArray(new Field[setBoth.size()]);
		// Requires exactly one match; zero or several candidates give null.
		Field field = isNotEqual(fieldsBoth.length, intConstants[1]) ? null : fieldsBoth[intConstants[0]];
		return field;
	}

	private static String decodeXor(String input, String key) {
		input = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder result = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = intConstants[0];
		for (char ch : input.toCharArray()) {
			// The key repeats cyclically: with a 3-character key, input position 4 uses key index
			// 1.
			result.append((char) (ch ^ keyChars[keyIndex++ % keyChars.length]));
		}
		return String.valueOf(result);
	}

	private static String decryptAes(String encrypted, String key) {
		try {
			SecretKeySpec secretKey = new SecretKeySpec(
					MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			// intConstants[2] is 2, passed as the cipher mode; any exception is printed and null
			// is returned.
			cipher.init(intConstants[2], secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	
	private static void initDecodedStrings() {
		decodedStrings = new String[intConstants[4]];
		decodedStrings[intConstants[0]] = decryptAes("",
				"");
		decodedStrings[intConstants[1]] = decodeXor("", "");
		decodedStrings[intConstants[2]] = decryptAes("",
				"");
		decodedStrings[intConstants[3]] = decodeXor("",
				"");
	}

	private static boolean isNotEqual(int a, int b) {
		return a != b;
	}

	private static boolean isLessThan(int a, int b) {
		return a < b;
	}

	private static boolean isNull(Object obj) {
		return obj == null;
	}

	
	private static void initIntConstants() {
		intConstants = new int[5];
		// Both halves reduce to 0x55, and x ^ -1 is ~x, so this is 0x55 & ~0x55, which is 0.
		intConstants[0] = (0xab ^ 0x9b ^ (0x54 ^ 0x31)) & (0xe5 ^ 0xc7 ^ (0x2d ^ 0x5a) ^ -" ".length());
		intConstants[1] = " ".length();
		intConstants[2] = "  ".length();
		intConstants[3] = "   ".length();
		// 0x48 ^ 0x4c gives 4, the size of decodedStrings.
		intConstants[4] = 0xd6 ^ 0x9e ^ (0xb ^ 0x47);
	}

	static {
		initIntConstants();
		initDecodedStrings();
	}
}
