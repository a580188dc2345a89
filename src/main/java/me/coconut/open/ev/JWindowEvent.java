/*
 * Holds an event's type and moment codes and reports them as a line of text through the inherited
 * print call. A static initializer first fills the constants index table, then builds the strings
 * table of message fragments by Base64-decoding each entry and then XOR-ing or decrypting it, and
 * finally copies the type and moment codes out of constants. announce and announcecancel join the
 * class's simple name with fragments and with the labels that getET and getEM pick for the stored
 * codes.
 */
package me.coconut.open.ev;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.coconut.open.gui.listener.JEventListener;

public class JWindowEvent extends JEventListener {
    /**
     * type is matched against CREATE through TICK and moment against PRE and POST; both are set
     * once in the constructor and only read afterwards.
     */
    private int moment, type;
    /**
     * Filled from constants in the static block: CREATE 90, DESTROY 23, REPAINT 4, PAINT 3, CLEAR
     * 187, TICK 210, PRE 0 and POST 1. The type codes differ from one another, and so do the
     * moment codes, so getET and getEM match at most one branch.
     */
    public static int CREATE, DESTROY, REPAINT, PAINT, CLEAR, TICK, PRE, POST;
    /**
     * Message fragments, always indexed through constants; initStrings sets slots 0 to 15, and a
     * slot holds null if its decryption failed.
     */
    private static String[] strings;
    /**
     * Entries 2, 3 and 6 to 19 hold the fragment indices 0 to 15, and entry 20 holds the array
     * length 16. Entry 8 also serves as the cipher mode and entry 12 as the DES key length.
     */
    private static int[] constants;

    static {
        // initConstants must run first, because initStrings sizes and indexes its array through
        // constants and the assignments below read from it.
        initConstants();
        initStrings();
        CREATE = constants[0];
        DESTROY = constants[1];
        REPAINT = constants[2];
        PAINT = constants[3];
        CLEAR = constants[4];
        TICK = constants[5];
        PRE = constants[6];
        POST = constants[7];
    }

    /**
     * Values are stored unchecked; a code outside the known ones is still accepted and gets the
     * fallback labels.
     */
    public JWindowEvent(int type, int moment) {
        this.type = type;
        this.moment = moment;
    }

    @Override
    public void announce() {
        // Joins the name, fragment 0, the type label, fragment 1, the moment label and fragment 2.
        // For example, type 3 with moment 1 takes the PAINT label from slot 9 and the POST label
        // from slot 14.
        print(getClass().getSimpleName() + strings[constants[6]] + getET() + strings[constants[7]] + getEM() + strings[constants[8]]);
    }

    @Override
    public void announcecancel() {
        // Same layout, with fragments 3, 4 and 5 in place of 0, 1 and 2.
        print(getClass().getSimpleName() + strings[constants[3]] + getET() + strings[constants[2]] + getEM() + strings[constants[9]]);
    }

    private String getET() {
        // Maps CREATE, DESTROY, REPAINT, PAINT, CLEAR and TICK to slots 6 to 11 in that order.
        if (isEqual(type, CREATE)) return strings[constants[10]];
        else if (isEqual(type, DESTROY)) return strings[constants[11]];
        else if (isEqual(type, REPAINT)) return strings[constants[12]];
        else if (isEqual(type, PAINT)) return strings[constants[13]];
        else if (isEqual(type, CLEAR)) return strings[constants[14]];
        else if (isEqual(type, TICK)) return strings[constants[15]];
        // Any other code, for example 0 since no type constant is 0, falls through to slot 12.
        return strings[constants[16]];
    }

    private String getEM() {
        // PRE (0) maps to slot 13 and POST (1) to slot 14.
        if (isEqual(moment, PRE)) return strings[constants[17]];
        else if (isEqual(moment, POST)) return strings[constants[18]];
        // Any other moment, for example 2, gets slot 15.
        return strings[constants[19]];
    }

    public int getType() {
        return type;
    }

    public int getMoment() {
        return moment;
    }

    /**
     * Used only as the loop test in decodeXor.
     */
    private static boolean isLess(int lhs, int rhs) {
        return lhs < rhs;
    }

    private static boolean isEqual(int lhs, int rhs) {
        return lhs == rhs;
    }

    private static void initConstants() {
        constants = new int[21];
        constants[0] = 90;
        constants[1] = 23;
        constants[2] = 4;
        // Evaluates to 2 + 1 = 3.
        constants[3] = (1 << 1) + 1;
        constants[4] = 187;
        constants[5] = 210;
        constants[6] = 0;
        constants[7] = 1;
        constants[8] = 2;
        constants[9] = 5;
        constants[10] = 6;
        constants[11] = 7;
        constants[12] = 8;
        constants[13] = 9;
        constants[14] = 10;
        constants[15] = 11;
        constants[16] = 12;
        constants[17] = 13;
        constants[18] = 14;
        constants[19] = 15;
        constants[20] = 16;
    }

    /**
     * Assigns slots out of numeric order through the index entries, and ends with each of slots 0
     * to 15 set to a decoded fragment or to null.
     */
    private static void initStrings() {
        strings = new String[constants[20]];
        strings[constants[6]] = decryptDes("", "");
        strings[constants[7]] = decryptAes("", "");
        strings[constants[8]] = decryptAes("", "");
        strings[constants[3]] = decryptDes("", "");
        strings[constants[2]] = decodeXor("", "");
        strings[constants[9]] = decryptAes("", "");
        strings[constants[10]] = decryptAes("", "");
        strings[constants[11]] = decryptDes("", "");
        strings[constants[12]] = decryptDes("", "");
        strings[constants[13]] = decryptDes("", "");
        strings[constants[14]] = decryptAes("", "");
        strings[constants[15]] = decryptDes("", "");
        strings[constants[16]] = decryptAes("", "");
        strings[constants[17]] = decryptAes("", "");
        strings[constants[18]] = decryptDes("", "");
        strings[constants[19]] = decodeXor("", "");
    }

    /**
     * Base64-decodes the input as UTF-8 text, then XORs each character with the key character at
     * its position modulo the key length; with a two-character key, positions 0, 1 and 2 use key
     * characters 0, 1 and 0.
     */
    private static String decodeXor(String xor, String key) {
        // to decode Base64
        final Base64.Decoder DECODER = Base64.getDecoder();
        xor = new String(DECODER.decode(xor.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);

        // xor each character with the repeating key
        StringBuilder decoded = new StringBuilder();
        char[] chars = key.toCharArray();
        // count and iv both start at constants[6], which is 0, and advance together, so count
        // always equals iv.
        int count = constants[6];
        char[] stringChars = xor.toCharArray();
        int length = stringChars.length, iv = constants[6];
        while (isLess(iv, length)) {
            char character = stringChars[iv];
            decoded.append((char) (character ^ chars[count % chars.length]));
            count++;
            iv++;
        }
        return String.valueOf(decoded);
    }

    /**
     * Hashes the password's UTF-8 bytes and uses the whole digest as the key, then decrypts the
     * Base64-decoded text. Any exception is printed and null is returned, which leaves the
     * matching strings slot null.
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
            // constants[8] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(constants[8], secretKey);

            // decrypt and return the text
            return new String(cipher.doFinal(DECODER.decode(text.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return null;
    }

    /**
     * Same flow as decryptAes, but with a DES cipher and a key cut to DES length; a failure
     * likewise prints the trace and returns null.
     */
    private static String decryptDes(String text, String password) {
        try {
            // generate secret key from password
            final Base64.Decoder DECODER = Base64.getDecoder();
            MessageDigest md = MessageDigest.getInstance("");
            byte[] digestOfPassword = md.digest(password.getBytes(StandardCharsets.UTF_8));
            // A DES key is 8 bytes, so constants[12] (8) keeps the first eight digest bytes,
            // padding with zeros if the digest were shorter.
            byte[] keyBytes = Arrays.copyOf(digestOfPassword, constants[12]);
            SecretKeySpec key = new SecretKeySpec(keyBytes, "DES");

            // initialize the cipher with the key
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[8], key);

            // decrypt and return the text
            return new String(cipher.doFinal(DECODER.decode(text.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return null;
    }
}
