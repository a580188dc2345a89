/*
 * Builds exception messages from a method name, an expected class and, optionally, a Group of
 * strings. A static initializer fills the index table, then decodes or decrypts seven message
 * fragments into strings. Both constructors splice these fragments around their arguments. The
 * constructors index fragments with literal numbers, and these line up with the table because
 * entries 0 to 6 hold 0 to 6.
 */
package me.coconut.open.exc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.coconut.open.jlb.chain.Group;

public class InvalidFunctionException extends Exception {
    /**
     * Fragments 0 to 3 serve the three-argument constructor, and 4 to 6 serve the two-argument
     * one.
     */
    private static String[] strings;
    /**
     * constants[i] equals i for each entry 0 to 8. Entry 2 also serves as the cipher mode, entry 7
     * as the fragment count and entry 8 as the DES key length.
     */
    private static int[] constants;

    static {
        // initConstants runs first because initStrings sizes and indexes its array through
        // constants.
        initConstants();
        initStrings();
    }

    public InvalidFunctionException(String methodName, Class<?> expected, Group<String> actual) {
        // Message order is fragment 0, expected.getName(), fragment 1, methodName, fragment 2,
        // actual.toString(), fragment 3. A null expected or actual throws NullPointerException
        // while the message is built.
        super(strings[0] + expected.getName() + strings[1] + methodName + strings[2] + actual.toString() + strings[3]);
    }

    public InvalidFunctionException(String methodName, Class<?> expected) {
        // Same pattern without the Group: fragment 4, the class name, fragment 5, the method name,
        // fragment 6.
        super(strings[4] + expected.getName() + strings[5] + methodName + strings[6]);
    }

    private static boolean isLess(int lhs, int rhs) {
        return lhs < rhs;
    }

    private static void initConstants() {
        constants = new int[9];
        // Both XOR pairs give 0x26, and 0x26 & ~0x26 is 0, so this entry is 0.
        constants[0] = (0x7b ^ 0x5d) & ~(0xe3 ^ 0xc5);
        constants[1] = 1;
        constants[2] = 1 << 1;
        constants[3] = 1 + 1 + 1;
        constants[4] = 4;
        constants[5] = 5;
        constants[6] = 6;
        constants[7] = 7;
        constants[8] = 8;

    }

    /**
     * Fills slots 0 to 6 in order. A slot is null if its decryption failed, and concatenation in
     * the constructors then inserts the text null.
     */
    private static void initStrings() {
        strings = new String[constants[7]];
        strings[constants[0]] = decryptDes("", "");
        strings[constants[1]] = decryptDes("", "");
        strings[constants[2]] = decodeXor("", "");
        strings[constants[3]] = decryptDes("", "");
        strings[constants[4]] = decryptAes("", "");
        strings[constants[5]] = decryptAes("", "");
        strings[constants[6]] = decryptDes("", "");
    }

    /**
     * Base64-decodes the input, then XORs each character with the key repeated cyclically;
     * position and key index move in step from 0.
     */
    private static String decodeXor(String xor, String key) {
        // to decode Base64
        final Base64.Decoder DECODER = Base64.getDecoder();
        xor = new String(DECODER.decode(xor.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);

        // xor each character with the repeating key
        StringBuilder decoded = new StringBuilder();
        char[] chars = key.toCharArray();
        int count = constants[0];
        char[] stringChars = xor.toCharArray();
        int length = stringChars.length, iv = constants[0];
        while (isLess(iv, length)) {
            char character = stringChars[iv];
            decoded.append((char) (character ^ chars[count % chars.length]));
            count++;
            iv++;
        }
        return String.valueOf(decoded);
    }

    /**
     * Uses the whole password digest as the key and decrypts in mode constants[2] (2,
     * Cipher.DECRYPT_MODE). On any exception it prints the trace and returns null.
     */
    private static String decryptAes(String text, String password) {
        try {
            // generate secret key from password
            final Base64.Decoder DECODER = Base64.getDecoder();
            MessageDigest sha = MessageDigest.getInstance("");
            byte[] key = sha.digest(password.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKey = new SecretKeySpec(key, "");

            // initialize the cipher with the key
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[2], secretKey);

            // decrypt and return the text
            return new String(cipher.doFinal(DECODER.decode(text.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return null;
    }

    private static String decryptDes(String text, String password) {
        try {
            // generate secret key from password
            final Base64.Decoder DECODER = Base64.getDecoder();
            MessageDigest md = MessageDigest.getInstance("");
            byte[] digestOfPassword = md.digest(password.getBytes(StandardCharsets.UTF_8));
            // Keeps the first 8 digest bytes, the DES key length.
            byte[] keyBytes = Arrays.copyOf(digestOfPassword, constants[8]);
            SecretKeySpec key = new SecretKeySpec(keyBytes, "DES");

            // initialize the cipher with the key
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[2], key);

            // decrypt and return the text
            return new String(cipher.doFinal(DECODER.decode(text.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return null;
    }
}
