/*
 * Netty outbound encoder that turns SocksMessage objects into bytes by delegating to each
 * message's encodeAsByteBuf. It is marked Sharable because it keeps no per-channel state; all of
 * its fields are static. The static initializer builds the integer table first, then a two-slot
 * string table, and finally copies one slot into name. One slot is filled by xorDecode, the other
 * by decryptString. getName reads a different slot from the one name holds.
 */
package io.netty.handler.codec.socks;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encodes an SOCKS Message
 *
 * @see SocksMessage
 */
@ChannelHandler.Sharable
public class SocksMessageEncoder extends MessageToByteEncoder<SocksMessage> {
    private static int[] intConstants;
    private static String[] stringTable;
    /**
     * Assigned once in the static block from slot intConstants[1] = 1, which holds the
     * decryptString result. This happens only after the table is filled.
     */
    private static final String name;

    static {
        initIntConstants();
        initStringTable();
        name = stringTable[intConstants[1]];
    }

    @Deprecated
    public static String getName() {
        // Reads slot intConstants[0], which holds the xorDecode result, not the name field.
        return stringTable[intConstants[0]];
    }

    /**
     * Base64-decodes to UTF-8 text, then XORs each char with the key repeated cyclically through
     * keyIndex % keyChars.length.
     */
    private static String xorDecode(final String input, final String key) {
        final String decoded = new String(
                Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int keyIndex = intConstants[0];
        final char[] inputChars = decoded.toCharArray();
        final int length = inputChars.length;
        int inputIndex = intConstants[0];
        while (isLessThan(inputIndex, length)) {
            final char c = inputChars[inputIndex];
            sb.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
            inputIndex++;
        }
        return String.valueOf(sb);
    }

    private static void initIntConstants() {
        intConstants = new int[3];

        intConstants[0] = (0xc ^ 0x32) & ~(0x66 ^ 0x58);
        intConstants[1] = 1;
        // The value 2 both sizes the two-slot string table and serves as the cipher mode in
        // decryptString, where it equals Cipher.DECRYPT_MODE.
        intConstants[2] = 1 + 1;
    }

    private static boolean isLessThan(final int result, final int limit) {
        return result < limit;
    }

    @Override
    protected void encode(final ChannelHandlerContext channelHandlerContext, final SocksMessage socksMessage,
                          final ByteBuf byteBuf) throws Exception {
        // Writes straight into the output buffer that MessageToByteEncoder allocates; this encoder
        // adds no framing of its own.
        socksMessage.encodeAsByteBuf(byteBuf);
    }

    private static void initStringTable() {
        stringTable = new String[intConstants[2]];
        // Both decoders read intConstants, so initIntConstants must already have run.
        stringTable[intConstants[0]] = xorDecode(
                "", "");
        stringTable[intConstants[1]] = decryptString(
                "", "");
    }

    /**
     * Hashes the key to form the secret key, then Base64-decodes and decrypts the text. Exceptions
     * are printed and yield null, so the slot, and therefore name, may be null.
     */
    private static String decryptString(final String cipherText, final String secretKey) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest
                    .getInstance("").digest(secretKey.getBytes(StandardCharsets.UTF_8)),
                    "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
