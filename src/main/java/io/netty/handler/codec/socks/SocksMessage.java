/*
 * Base type for SOCKS messages. It holds a non-null message type and a protocol version fixed to
 * SOCKS5. Subclasses supply encodeAsByteBuf, which SocksMessageEncoder calls. The static
 * initializer builds the integer table before the string table, since decryptString and the table
 * index read it. The single string becomes the NullPointerException message in the constructor.
 */
package io.netty.handler.codec.socks;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * An socks message
 *
 * @see SocksMessageEncoder
 */
public abstract class SocksMessage {
    private final SocksMessageType type;
    private static int[] intConstants;
    /**
     * Fixed at SOCKS5, and no constructor parameter changes it, so every subclass writes this
     * version byte.
     */
    private final SocksProtocolVersion protocolVersion = SocksProtocolVersion.SOCKS5;
    private static String[] stringTable;

    static {
        initIntConstants();
        initStringTable();
    }

    /**
     * Arrays.copyOf cuts or pads the digest to intConstants[2] = 8 bytes, the DES key length. The
     * cipher then runs in mode intConstants[3] = 2, which is Cipher.DECRYPT_MODE. Any failure is
     * printed and yields null.
     */
    private static String decryptString(final String cipherText, final String secretKey) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(
                    Arrays.copyOf(MessageDigest.getInstance("")
                            .digest(secretKey.getBytes(StandardCharsets.UTF_8)), intConstants[2]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[3], secretKeySpec);
            return new String(cipher.doFinal(
                    Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Constructor
     *
     * @param type message type
     */
    protected SocksMessage(final SocksMessageType type) {
        if (isNull(type)) {
            // Thrown before the type is stored, so no instance ever holds a null type.
            throw new NullPointerException(stringTable[intConstants[0]]);
        }
        this.type = type;
    }

    /**
     * @return socks message type
     */
    public SocksMessageType type() {
        return type;
    }

    /**
     * @return socks protocol version
     */
    public SocksProtocolVersion protocolVersion() {
        return protocolVersion;
    }

    private static boolean isNull(final Object objectToCheck) {
        return objectToCheck == null;
    }

    /**
     * Even though it is deprecated, every concrete subclass must implement it, because
     * SocksMessageEncoder.encode calls it for each outbound message.
     */
    @Deprecated
    public abstract void encodeAsByteBuf(ByteBuf byteBuf);

    private static void initStringTable() {
        stringTable = new String[intConstants[1]];
        stringTable[intConstants[0]] = decryptString(
                "", "");
    }

    private static void initIntConstants() {
        intConstants = new int[4];

        intConstants[0] = (0xf1 ^ 0xc0 ^ (0x7e ^ 0x11)) & (0x65 ^ 0x37 ^ (0x7e ^ 0x72) ^ -1);
        intConstants[1] = 1;
        intConstants[2] = 8;
        intConstants[3] = 1 + 1;
    }
}
