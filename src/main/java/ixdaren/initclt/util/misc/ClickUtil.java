/*
 * Holds a randomised click-delay helper plus private string tables, which are built once in the
 * static initialiser and read by index through the int table. The int table must be filled first,
 * because the string table's size, every index and each decoder's settings are read from it. The
 * three decoders share one pattern: Base64-decode the input, then either XOR it with a repeating
 * key or decrypt it with a key hashed from a passphrase. Each string is looked up as
 * stringTable[intTable[i]], so a change to either table shifts what the other refers to.
 */
package ixdaren.initclt.util.misc;

import ixdaren.initclt.Client;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * A utility class that contains methods related to simulating mouse clicks.
 */
public final class ClickUtil {
    /**
     * Lookup table of small constants and character codes, filled by initIntTable and used for
     * every index, size and cipher mode in this class.
     */
    private static int[] intTable;

    /**
     * Five decoded strings, indexed through intTable; index 4 is the constructor's exception
     * message.
     */
    private static String[] stringTable;

    static {
        // Order matters: initStringTable and the decoders index intTable, so calling them first
        // would hit a null array.
        initIntTable();
        initStringTable();
        String.valueOf(new StringBuilder(stringTable[intTable[0]])
                .append(Client.CLIENT_NAME)
                .append(stringTable[intTable[1]])
                .append(Client.PRICE));
        String.valueOf(new StringBuilder(String.valueOf(Client.CLIENT_NAME))
                .append(stringTable[intTable[2]]));
        String unusedText = stringTable[intTable[3]];
        char[] euroSigns = new char[intTable[4]];
        // Positions 0 to 3 each get code 8364, giving four identical characters in a four-slot
        // array.
        euroSigns[intTable[0]] = (char) intTable[5];
        euroSigns[intTable[1]] = (char) intTable[5];
        euroSigns[intTable[2]] = (char) intTable[5];
        euroSigns[intTable[3]] = (char) intTable[5];
        new String(euroSigns);
        char[] tildeAndEuroSigns = new char[intTable[6]];
        // Code 732 goes first, followed by four copies of code 8364 in a five-slot array.
        tildeAndEuroSigns[intTable[0]] = (char) intTable[7];
        tildeAndEuroSigns[intTable[1]] = (char) intTable[5];
        tildeAndEuroSigns[intTable[2]] = (char) intTable[5];
        tildeAndEuroSigns[intTable[3]] = (char) intTable[5];
        tildeAndEuroSigns[intTable[4]] = (char) intTable[5];
        new String(tildeAndEuroSigns);
    }

    /**
     * Instantiation is not allowed.
     */
    private ClickUtil() {
        // Throws with stringTable[4] as its message, so no instance can ever be built.
        throw new UnsupportedOperationException(stringTable[intTable[4]]);
    }

    /**
     * Hashes the key with MessageDigest and uses the whole digest as the secret key. Mode
     * intTable[2] is 2, Cipher.DECRYPT_MODE. Any failure is printed and null is returned, which
     * then lands in the string table.
     */
    private static String decryptWithDigestKey(String encrypted, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intTable[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch(Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String decodeXor(String encoded, String key) {
        // The key index starts at 0 and wraps with modulo, so a 3-character key is applied at
        // positions 0, 1, 2, 0, 1, ...
        int startIndex = intTable[0];
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decoded = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = startIndex;
        for(char ch : encoded.toCharArray()) {
            decoded.append((char) (ch ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(decoded);
    }

    private static String decryptDes(String encrypted, String key) {
        try {
            // The digest is cut to intTable[9] = 8 bytes, the key length DES requires.
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), intTable[9]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intTable[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch(Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A method that returns a random delay (or breaker) that should be used
     * between clicks.
     *
     * @param minDelay A min. range amount
     * @param maxDelay A max. range amount
     * @return A randomised delay between two click actions
     */
    public static long randomClickDelay(final int minDelay, final int maxDelay) {
        // Both bounds are 1000 divided by an argument, so a larger argument gives a smaller bound.
        // For example, minDelay 8 and maxDelay 12 give 125 and 83, a span of 125 - 83 + 1 = 43,
        // and a result from 83 to 125. A zero argument causes an ArithmeticException.
        return (long) (Math.random() * ((intTable[8] /
                minDelay) - (intTable[8] / maxDelay) + 1) +
                (intTable[8] / maxDelay));
    }

    private static void initIntTable() {
        intTable = new int[10];
        intTable[0] = 0;
        intTable[1] = 1;
        intTable[2] = 2;
        intTable[3] = 3;
        intTable[4] = 4;
        intTable[5] = 8364; // euro sign
        intTable[6] = 5;
        intTable[7] = 732; // small tilde
        intTable[8] = 1000;
        intTable[9] = 8;
    }

    private static void initStringTable() {
        stringTable = new String[intTable[6]];
        stringTable[intTable[0]] = decodeXor("", "");
        stringTable[intTable[1]] = decodeXor("", "");
        stringTable[intTable[2]] = decryptWithDigestKey("", "");
        stringTable[intTable[3]] = decryptDes("", "");
        stringTable[intTable[4]] = decodeXor("", "");
    }
}
