/*
 * Provides password-based symmetric encryption of UTF-8 text: getKey derives a key from a password
 * and salt through a SecretKeyFactory and PBEKeySpec, getIV wraps raw bytes, and encrypt and
 * decrypt run a Cipher whose output side is Base64. Algorithm names, the iteration count, the key
 * length and Cipher.init modes are not literals but are read from stringTable and intTable. The
 * static initializer fills both tables once, before any public method can run. The class cannot be
 * instantiated.
 */
package ixdaren.initclt.util.misc;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class CryptUtil {

	/**
	 * Used for the password salt, the plaintext and the decrypted bytes, so encrypt and decrypt
	 * must agree on it.
	 */
	private static final Charset charset = StandardCharsets.UTF_8;
	private static final String algorithm, algorithmBase;
	private static final int bits;
	/**
	 * Filled once by initStringTable and addressed only through intTable values; a slot whose
	 * helper fails holds null.
	 */
	private static String[] stringTable;
	private static int[] intTable;

	static {
		// intTable must be built first, because initStringTable sizes and indexes its array from
		// it and decodeXor takes its starting key offset from it.
		initIntTable();
		initStringTable();
		algorithm = stringTable[intTable[0]];
		bits = intTable[1];
		algorithmBase = stringTable[intTable[2]];
	}

	// Base64-decodes the input and XORs it with the repeating key
	private static String decodeXor(String s, String a) {
		// The decoded bytes become a UTF-8 string before the XOR, so the key is applied per char
		// rather than per byte.
		s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder stringBuilder = new StringBuilder();
		char[] b = a.toCharArray();
		// The key position starts at intTable[0] and wraps with the modulo; the key must be
		// non-empty or the modulo divides by zero.
		int iteration = intTable[0];
		for (char c : s.toCharArray()) {
			stringBuilder.append((char)(c ^ b[iteration % b.length]));
			iteration++;
		}
		return String.valueOf(stringBuilder);
	}

	private static void initIntTable() {
		// Each slot has a fixed meaning that other methods rely on by index, so reordering these
		// assignments changes which algorithm or number is used.
		intTable = new int[11];
		intTable[0] = zero();
		intTable[1] = keyBits();
		intTable[2] = one();
		intTable[3] = two();
		intTable[4] = iterationCount();
		intTable[5] = three();
		intTable[6] = four();
		intTable[7] = five();
		intTable[8] = six();
		intTable[9] = seven();
		intTable[10] = eight();
	}

	/**
	 * The same key and salt always yield the same key bytes; they are rewrapped as a SecretKeySpec
	 * under stringTable[intTable[5]] so Cipher.init accepts them for that algorithm.
	 */
	public static SecretKey getKey(String key, String salt) throws NoSuchAlgorithmException, InvalidKeySpecException {
		SecretKeyFactory factory = SecretKeyFactory.getInstance(stringTable[intTable[3]]);
		KeySpec spec = new PBEKeySpec(key.toCharArray(), salt.getBytes(charset), intTable[4], intTable[1]);
		return new SecretKeySpec(factory.generateSecret(spec).getEncoded(), stringTable[intTable[5]]);
	}

	/**
	 * The byte length must fit the cipher's block size or Cipher.init rejects it.
	 */
	public static IvParameterSpec getIV(byte[] iv) {
		return new IvParameterSpec(iv);
	}

	/**
	 * Hashes p, uses the digest as the key and decrypts the Base64 input; any failure prints a
	 * stack trace and returns null, which then lands in stringTable.
	 */
	private static String decryptWithDigest(String s, String p) {
		try {
			MessageDigest digest = MessageDigest.getInstance("");
			byte[] digestOfPassword = digest.digest(p
					.getBytes(StandardCharsets.UTF_8));
			SecretKey secretKey = new SecretKeySpec(digestOfPassword, "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(intTable[3], secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();

			return null;
		}
	}

	public static String encrypt(String plain, SecretKey key, IvParameterSpec iv)
			throws NoSuchAlgorithmException, InvalidKeyException,
			InvalidAlgorithmParameterException, IllegalBlockSizeException,
			NoSuchPaddingException, BadPaddingException {
		// encrypt and decrypt read their transformations from different slots, so a round trip
		// needs both to name compatible transformations and the same IV.
		Cipher cipher = Cipher.getInstance(stringTable[intTable[6]]);
		cipher.init(intTable[2], key, iv);
		byte[] encrypted = cipher.doFinal(plain.getBytes(charset));

		return Base64.getEncoder().encodeToString(encrypted);
	}

	public static String decrypt(String cipherText, SecretKey key, IvParameterSpec iv)
			throws BadPaddingException, NoSuchAlgorithmException, InvalidKeyException,
			NoSuchPaddingException, InvalidAlgorithmParameterException, IllegalBlockSizeException {
		Cipher cipher = Cipher.getInstance(stringTable[intTable[7]]);
		cipher.init(intTable[3], key, iv);
		// Malformed Base64 throws IllegalArgumentException, which is not among the declared
		// exceptions.
		byte[] plainTextBytes = cipher.doFinal(Base64.getDecoder().decode(cipherText));
		return new String(plainTextBytes, charset);
	}

	private static void initStringTable() {
		// Every index written below must be smaller than this length.
		stringTable = new String[intTable[9]];
		stringTable[intTable[0]] = decodeXor("", "");
		stringTable[intTable[2]] = decodeXor("", "");
		stringTable[intTable[3]] = decryptWithDigest("", "");
		stringTable[intTable[5]] = decryptWithDigest("", "");
		stringTable[intTable[6]] = decodeXor("", "");
		stringTable[intTable[7]] = decryptDes("", "");
		stringTable[intTable[8]] = decryptDes("", "");
	}

	private static String decryptDes(String s, String k) {
		MessageDigest md;
		Cipher desCipher;

		try {
			md = MessageDigest.getInstance("");
			// Arrays.copyOf cuts the digest to intTable[10] bytes, or zero-pads it if shorter, to
			// form the DES key.
			SecretKey key = new SecretKeySpec(Arrays.copyOf(md.digest(k
					.getBytes(StandardCharsets.UTF_8)), intTable[10]), "DES");
			desCipher = Cipher.getInstance("DES");
			desCipher.init(intTable[3], key);

			byte[] deciphertext = Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8));
			return new String(desCipher.doFinal(deciphertext), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * Each helper below returns a fixed int built from literals; its meaning comes only from its
	 * slot in intTable.
	 */
	private static int four() {
		return 0x3d ^ 0x4a ^ (0x57 ^ 0x24);
	}

	private static int six() {
		return 0x71 ^ 0x77;
	}

	private static int one() {
		return " ".length();
	}

	private static int iterationCount() {
		return ~0x5255 & 0x15255;
	}

	private static int zero() {
		return (1 ^ 0x3e) & ~(0xa5 ^ 0x9a);
	}

	private static int five() {
		return 19 + 167 - 127 + 111 ^ 112 + 112 - 183 + 134;
	}

	private static int keyBits() {
		return ~0x7214 & 0x7314;
	}

	private static int three() {
		return "   ".length();
	}

	private static int eight() {
		return 0xb2 ^ 0xba;
	}

	private static int seven() {
		return 126 + 63 - 172 + 179 ^ 51 + 187 - 221 + 178;
	}

	private static int two() {
		return "  ".length();
	}

	private CryptUtil() {
		// Throwing here blocks instances even through reflection.
		throw new UnsupportedOperationException(stringTable[intTable[8]]);
	}
}
