/*
 * Models a SOCKS init request that carries the authentication schemes a client offers, and writes
 * them to the wire. The static initializer fills the integer table before the one-slot string
 * table, because the table index and decryptString both read intConstants. The constructor uses
 * that string as the message of the NullPointerException it throws for a null list.
 * encodeAsByteBuf writes the protocol version byte, then a count byte, then one byte per scheme.
 */
package io.netty.handler.codec.socks;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * An socks init request
 *
 * @see SocksInitResponse
 */
public final class SocksInitRequest extends SocksRequest {
    /**
     * The list is stored as passed, not copied, so later changes by the caller show through
     * authSchemes() and encodeAsByteBuf.
     */
    private final List<SocksAuthScheme> authSchemes;

    private static int[] intConstants;
    private static String[] stringTable;

    static {
        // The order matters: initStringTable and decryptString index intConstants, so the integer
        // table must exist first.
        initIntConstants();
        initStringTable();
    }

    /**
     * Hashes the key with MessageDigest, uses the digest as a Blowfish key, then Base64-decodes
     * the cipher text, decrypts it and returns it as UTF-8 text. Any exception is printed and
     * yields null.
     */
    private static String decryptString(final String cipherText, final String secretKey) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(
                    MessageDigest.getInstance("")
                            .digest(secretKey.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            final Cipher cipher = Cipher.getInstance("Blowfish");
            // intConstants[2] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(intConstants[2], secretKeySpec);
            return new String(cipher.doFinal(
                    Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public List<SocksAuthScheme> authSchemes() {
        // Returns a read-only view rather than a copy, so callers cannot modify it, but changes to
        // the caller's original list still appear.
        return Collections.unmodifiableList(authSchemes);
    }

    private static boolean isNull(final Object object) {
        return object == null;
    }

    @Override
    public void encodeAsByteBuf(final ByteBuf byteBuf) {
        byteBuf.writeByte(protocolVersion().byteValue());
        // writeByte keeps the low eight bits of the size; for example, three schemes give the
        // count byte 0x03.
        byteBuf.writeByte(authSchemes.size());
        final Iterator<SocksAuthScheme> iterator = authSchemes.iterator();
        // Runs until the iterator is exhausted, so an empty list writes only the version byte and
        // a zero count.
        while (isNonZero(iterator.hasNext() ? 1 : 0)) {
            final SocksAuthScheme authScheme = iterator.next();
            byteBuf.writeByte(authScheme.byteValue());
        }
    }

    private static void initIntConstants() {
        intConstants = new int[3];

        intConstants[0] = (89 + 56 - 45 + 31 ^ 8 + 166 - 120 + 126) & (3 ^ 0x5b ^ (0x39 ^ 0x56) ^ -1);
        intConstants[1] = 1;
        intConstants[2] = 1 + 1;
    }

    private static boolean isNonZero(final int result) {
        return result != 0;
    }

    private static void initStringTable() {
        stringTable = new String[intConstants[1]];
        stringTable[intConstants[0]] = decryptString(
                "", "");
    }

    /**
     * Constructor
     *
     * @param authSchemes The auth schemes that the client supports.
     */
    public SocksInitRequest(final List<SocksAuthScheme> authSchemes) {
        super(SocksRequestType.INIT);
        if (isNull(authSchemes)) {
            // The exception is thrown even if the table entry is null, in which case it simply has
            // no message.
            throw new NullPointerException(stringTable[intConstants[0]]);
        }
        this.authSchemes = authSchemes;
    }
}
