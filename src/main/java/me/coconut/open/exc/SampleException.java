/*
 * Base checked exception whose message joins the caller's text, the simple class name and message
 * of another exception, and three fixed fragments from a static table. The one-argument
 * constructor supplies a RuntimeException holding table entry 0 as that exception, so subclasses
 * calling super(String) get this suffix too. Static initialization computes indices 0 to 3 and
 * size 4 before filling the table, since the decoders read those indices.
 */
package me.coconut.open.exc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class SampleException extends Exception {

    public SampleException(String message) {
        this(new RuntimeException(stringTable[intTable[0]]), message);

    }
    public void call() throws SampleException {
        // Rethrows this instance; its stack trace is the one recorded at construction.
        throw this;

    }
    private static String[] stringTable;
    private static int[] intTable;

    static {

        initIntTable();
        initStringTable();

    }

    private static void initIntTable() {

        SampleException.intTable = new int[5];
        // 0xC7 ^ 0x81 = 70 and 1 ^ 120 ^ 38 = 95. 70 & ~95 = 0, since every bit of 70 is also set
        // in 95.
        SampleException.intTable[0] = (0xC7^0x81)&~(" ".length()^120 ^ 38);
        SampleException.intTable[1] = " ".length();
        SampleException.intTable[2] = "  ".length();
        SampleException.intTable[3] = "   ".length();
        // 0x2E ^ 0x17 = 0x39 and 0xa7 ^ 0x9a = 0x3d, so 0x39 ^ 0x3d = 4, and the table holds four
        // entries.
        SampleException.intTable[4] = 0x2E^0x17^(0xa7^0x9a);

    }

    private static void initStringTable() {

        SampleException.stringTable = new String[SampleException.intTable[4]];
        SampleException.stringTable[SampleException.intTable[0]] = decodeString("", "");
        SampleException.stringTable[SampleException.intTable[1]] = decodeString("", "");
        SampleException.stringTable[SampleException.intTable[2]] = decodeString("", "");
        SampleException.stringTable[SampleException.intTable[3]] = decryptString("", "");

    }

    private static boolean isLessThan(int finalValue, int actualValue) {

        return finalValue < actualValue;

    }

    private static String decodeString(String hash, String secondHash) {

        hash = new String(Base64.getDecoder().decode(hash.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] chars = secondHash.toCharArray();
        int offset = SampleException.intTable[0];
        char[] array = hash.toCharArray();
        int count = array.length;
        int gay = SampleException.intTable[0];

        while (isLessThan(gay, count)) {

            char encodedChar = array[gay];
            builder.append((char)(encodedChar ^ chars[offset % chars.length]));

            "".length();
            offset++;
            gay++;
            "".length();

            if (" ".length() != " ".length()) {

                return null;

            }

        }

        return String.valueOf(builder);

    }

    private static String decryptString(String encrypted, String key) {

        try {

            SecretKeySpec spec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            // Mode 2 is Cipher.DECRYPT_MODE. On any exception the trace is printed and null is
            // returned.
            cipher.init(SampleException.intTable[2], spec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);

        } catch (Exception e) {

            e.printStackTrace();
            return null;

        }

    }


    public SampleException(Exception exception,String message) {

        // String.valueOf turns a null message into the text null. A null exception throws
        // NullPointerException at getClass().
        super(String.valueOf(new StringBuilder(String.valueOf(message)).append(stringTable[intTable[1]]).append(exception.getClass().getSimpleName()).append(stringTable[intTable[2]]).append(exception.getMessage()).append(stringTable[intTable[3]])));

    }
}
