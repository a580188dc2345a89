/*
 * Builds an exception that carries an object together with needed and given strings. These values
 * are kept in fields that getters expose and are also joined into the message handed to
 * SampleException. A static initializer prepares three message fragments once: two by Base64
 * decode and XOR, and one by decryption. initConstants runs before them to set the indices the
 * fragments are stored under.
 */
package me.coconut.open.exc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ParameterException extends SampleException{
    /**
     * Raw constructor arguments, kept so callers can read them without parsing the message.
     */
    private String needed, given;
    private Object object;
    private static String[] strings;
    private static int[] constants;

    static {
        initConstants();
        initStrings();
    }

    public ParameterException(Object object, String needed, String given) {
        // Message order is fragment 0, object, fragment 1, needed, fragment 2, given. String
        // concatenation renders a null object or argument as the text null.
        super(strings[0] + object + strings[1] + needed + strings[2] + given);
        this.object = object;
        this.needed = needed;
        this.given = given;
    }

    public String getGiven() {
        return given;
    }

    public String getNeeded() {
        return needed;
    }

    public Object getObject() {
        return object;
    }

    private static boolean isLess(int lhs, int rhs) {
        return lhs < rhs;
    }
    

    private static void initConstants() {
        constants = new int[4];
        constants[0] = 0;
        // The entries work out to 0, 1, 2 and 3: 8 >> 3 is 1 and, on the next line, 8 >> 2 is 2.
        constants[1] = (1 << 3) >> 3;
        constants[2] = (1 << 3) >> 2;
        constants[3] = 3;
    }

    /**
     * Entry 3 sets the array size to 3, and slots 0, 1 and 2 are filled.
     */
    private static void initStrings() {
        strings = new String[constants[3]];
        strings[constants[0]] = decodeXor("", "");
        strings[constants[1]] = decodeXor("", "");
        strings[constants[2]] = decryptAes("", "");
    }

    /**
     * Base64-decodes, then XORs each character with the key character at its position modulo the
     * key length; a three-character key starts over at position 3.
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
     * Uses the password digest as the key and the decrypt mode from constants[2], which is 2, as
     * in Cipher.DECRYPT_MODE. On any exception it prints the trace and returns null, which leaves
     * fragment 2 null.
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
}
