package ixdaren.initclt.util.misc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Collects log lines in memory: each println call stamps the message with the current local time
 * and adds it to one shared EvictingList, and getMessages returns that same list instance. The
 * static initialiser fills the int table, then the decoded string table, then creates the list
 * sized by intTable[0] = 2000. The formatter pattern, prefix, separator and constructor message
 * are all read from the string table. The decoding helpers follow the same Base64, XOR and
 * digest-keyed cipher pattern, with cipher mode 2 for decryption and an 8-byte DES key.
 */
public final class ClientLogger {
    private static String[] stringTable;

    private static int[] intTable;
    private static final EvictingList<String> messages;

    static {
        initIntTable();
        initStringTable();
        // Created last, because its size comes from intTable[0], which is 2000.
        messages = new EvictingList<>(intTable[0]);
    }

    private ClientLogger() {
        throw new UnsupportedOperationException(stringTable[intTable[4]]);
    }

    public static void println(String msg) {
        // The pattern comes from stringTable[1], and a new formatter is built on every call.
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern(stringTable[intTable[1]]);
        LocalDateTime now = LocalDateTime.now();
        // The stored line is stringTable[2], then the formatted time, then stringTable[3], then
        // msg.
        messages.add(String.valueOf(new StringBuilder(stringTable[intTable[2]]).append(formatter.format(now)).append(stringTable[intTable[3]]).append(msg)));
    }

    private static void initStringTable() {
        // intTable[5] = 4 slots; slot 0 is never assigned and stays null.
        stringTable = new String[intTable[5]];
        stringTable[intTable[1]] = decodeXor("", "");
        stringTable[intTable[2]] = decryptWithDigestKey("", "");
        stringTable[intTable[3]] = decryptDes("", "");
        stringTable[intTable[4]] = decryptDes("", "");
    }

    private static String decodeXor(String encoded, String key) {
        // Here the key index starts at intTable[1], which is 0, so XOR begins with the first key
        // character.
        int startIndex = intTable[1];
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

    private static String decryptWithDigestKey(String encrypted, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            // intTable[3] is 2, Cipher.DECRYPT_MODE. On any exception the trace is printed and
            // null is returned.
            cipher.init(intTable[3], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch(Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static void initIntTable() {
        intTable = new int[7];
        intTable[0] = 2000;
        intTable[1] = 0;
        intTable[2] = 1;
        intTable[3] = 2;
        intTable[4] = 3;
        intTable[5] = 4;
        intTable[6] = 8;
    }

    private static String decryptDes(String encrypted, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), intTable[6]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intTable[3], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch(Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static EvictingList<String> getMessages() {
        // Returns the live shared list itself, so callers see later additions.
        return messages;
    }
}
