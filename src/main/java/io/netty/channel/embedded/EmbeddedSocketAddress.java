/*
 * A socket address whose string form is computed once at class load, by Base64-decoding a string
 * and XORing it with a repeating key, then cached in a static array that toString reads.
 */
package io.netty.channel.embedded;

import java.net.SocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

final class EmbeddedSocketAddress extends SocketAddress {

    private static final long serialVersionUID = 1400788804624980619L;

    @Override
    public String toString() {
        return stringConstants[intConstants[0]];
    }

    private static boolean isLessThan(int left, int right) {
        return left < right;
    }

    // Base64-decodes the input, then XORs each character with the repeating key.
    private static String decrypt(String encoded, String key) {
        // The decoded bytes are read back as UTF-8 text, so the XOR works on chars, not raw bytes.
        byte[] decoded = Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8));
        encoded = new String(decoded, StandardCharsets.UTF_8);

        final StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int k = 0;

        char[] charArray = encoded.toCharArray();
        int len = charArray.length;

        for (int i = 0; isLessThan(i, len); i++) {
            char c = charArray[i];
            // k % keyChars.length wraps the key, so a 3-char key is reused from position 3 onward.
            sb.append((char) (c ^ keyChars[k % keyChars.length]));
            k++;
        }

        return String.valueOf(sb);
    }

    private static void initIntConstants() {
        intConstants = new int[2];
        // 0x8C & ~0x8D keeps the bits of 0x8C that are not in 0x8D, giving 0, the index toString
        // reads.
        intConstants[0] = 0x8C & ~0x8D;
        // A one-character string's length, 1, sizes the string array.
        intConstants[1] = "\u0020".length();
    }

    private static void initStringConstants() {
        stringConstants = new String[intConstants[1]];
        stringConstants[intConstants[0]] = decrypt("", "");
    }

    private static int[] intConstants;

    private static String[] stringConstants;

    static {
        // Must run first, since initStringConstants takes its array size and index from
        // intConstants.
        initIntConstants();
        initStringConstants();
    }
}
