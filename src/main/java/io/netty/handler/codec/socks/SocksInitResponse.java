/*
 * Models the server's SOCKS init reply, which names the chosen authentication scheme, and writes
 * it as two bytes: version, then scheme. The static initializer runs before any constructor. It
 * builds the integer table and then a one-slot string table decoded by xorDecode. The constructor
 * uses that string as the message of the NullPointerException it throws for a null scheme. Since
 * xorDecode reads intConstants, the two init calls cannot be swapped.
 */
package io.netty.handler.codec.socks;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * The socks init response
 *
 * @see SocksInitRequest
 */
public final class SocksInitResponse extends SocksResponse {
    private final SocksAuthScheme authScheme;

    private static int[] intConstants;
    private static String[] stringTable;

    @Override
    public void encodeAsByteBuf(final ByteBuf byteBuf) {
        byteBuf.writeByte(protocolVersion().byteValue());
        // Exactly one scheme byte follows the version, with no length prefix.
        byteBuf.writeByte(authScheme.byteValue());
    }

    /**
     * Constructor
     *
     * @param authScheme the SOCKS authentication scheme
     */
    public SocksInitResponse(final SocksAuthScheme authScheme) {
        super(SocksResponseType.INIT);
        if (isNull(authScheme)) {
            // The check runs after the superclass constructor, so a null scheme fails only once
            // the type has been accepted.
            throw new NullPointerException(stringTable[intConstants[0]]);
        }
        this.authScheme = authScheme;
    }

    /**
     * Returns the SOCKS authentication scheme
     *
     * @return the SOCKS authentication scheme
     */
    public SocksAuthScheme authScheme() {
        return authScheme;
    }

    private static boolean isLessThan(final int result, final int limit) {
        return result < limit;
    }

    static {
        initIntConstants();
        initStringTable();
    }

    /**
     * Base64-decodes the input to UTF-8 text and XORs each char with the key char at the same
     * position modulo the key length, so the key repeats. For example, a three-char key is used at
     * indices 0, 1, 2, 0, 1 and so on.
     */
    private static String xorDecode(final String input, final String key) {
        final String decoded = new String(
                Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        // Both indices start at intConstants[0] and advance together, one step per input char.
        int keyIndex = intConstants[0];
        final char[] inputChars = decoded.toCharArray();
        final int length = inputChars.length;
        int inputIndex = intConstants[0];
        while (isLessThan(inputIndex, length)) {
            final char c = inputChars[inputIndex];
            // The XOR result is cast back to char, so each output char keeps 16 bits.
            sb.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
            inputIndex++;
        }
        return String.valueOf(sb);
    }

    private static void initIntConstants() {
        intConstants = new int[2];

        intConstants[0] = (0x32 ^ 0x39 ^ 0xb0 ^ 0x8a) & ((0xf3 ^ 0x8d) ^ (0x3b ^ 0xa1) ^ 0x53 ^ -1);
        intConstants[1] = 1;
    }

    private static void initStringTable() {
        stringTable = new String[intConstants[1]];
        stringTable[intConstants[0]] = xorDecode(
                "", "");
    }

    private static boolean isNull(final Object objectToCheck) {
        return objectToCheck == null;
    }
}
