/*
 * Overrides the client's world time with a slider value plus an optional drift, and cancels
 * time-update packets so the server's value does not replace it. Setting names come from
 * stringConstants, which the static block fills after intConstants when the class loads, before
 * the instance fields are built. Every 3D render frame writes the computed time back to the world.
 */
package ixdaren.initclt.hack.implementation.world;

import ixdaren.initclt.event.implementation.packet.PacketReceiveEvent;
import ixdaren.initclt.event.implementation.packet.PacketSendEvent;
import ixdaren.initclt.event.implementation.render.Render3DEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.HI;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.setting.impl.NumberSetting;
import ixdaren.initclt.util.math.TimeUtil;

import net.minecraft.network.play.server.S03PacketTimeUpdate;

@HI(name = "TimeChanger", category = Category.WORLD, description = "Change the world time (client-side)")
public class TimeChanger extends Hack {
    private static String[] stringConstants;
    private static int[] intConstants;

    /**
     * time spans 0–22999 in steps of 1; timeSpeed spans 0–20 in steps of 0.1 and scales how fast
     * time moves from that base.
     */
    public final NumberSetting time = new NumberSetting(stringConstants[intConstants[0]], this,0 , 0, 22999, 1);
    public final NumberSetting timeSpeed = new NumberSetting(stringConstants[intConstants[1]], this, 0, 0, 20, .1);
    /**
     * Created with the module instance; its elapsed value drives the drift and nothing in this
     * class resets it.
     */
    public final TimeUtil timer = new TimeUtil();

    @Override
    public void onPacketSend(PacketSendEvent event) {
        // Only S03PacketTimeUpdate matches; intConstants[1] is 1, so matching packets are
        // cancelled.
        if (isNonZero(event.getPacket() instanceof S03PacketTimeUpdate ? 1 : 0)){
            event.setCancelled(intConstants[1] != 0);
        }
    }

    @Override
    public void onRender3DEvent(Render3DEvent event) {
        // Base plus elapsed times speed, truncated to long: time 6000 with speed 0 stays at 6000,
        // while speed 2 adds twice the timer's elapsed value.
        mc.theWorld.setWorldTime((long) (time.getValue() + (timer.getElapsedTime() * timeSpeed.getValue())));
    }

    // Base64-decodes the input and XORs it with the repeating key characters
    private static String xorDecode(String encoded, String key) {
        encoded = new String(java.util.Base64.getDecoder().decode(encoded.getBytes( java.nio.charset.StandardCharsets.UTF_8)), java.nio.charset.StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        // The key index wraps by modulo over the key characters, so an empty key with non-empty
        // input throws ArithmeticException.
        int keyIndex = intConstants[0];
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int i = intConstants[0];
        while (isLessThan(i, length)) {
            char c = chars[i];
            builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            keyIndex++;
            i++;
            "".length();
            if ("   ".length() >= (0x5A ^ 0x6E ^ (0x3F ^ 0x1))) {
                return null;
            }
        }
        return String.valueOf(builder);
    }

    private static boolean isNonZero(final int value) {
        return value != 0;
    }


    /**
     * intConstants[2] (2) both sizes stringConstants and equals Cipher.DECRYPT_MODE;
     * intConstants[3] (8) is the DES key length in bytes.
     */
    private static void initIntConstants() {
        intConstants = new int[4];
        intConstants[0] = 0;
        intConstants[1] = " ".length();
        intConstants[2] = "  ".length();
        intConstants[3] = 8;
    }

    private static void initStringConstants() {
        // A failed decryption leaves that setting's name null.
        stringConstants = new String[intConstants[2]];
        stringConstants[intConstants[0]] = decryptDes("", "");
        stringConstants[intConstants[1]] = xorDecode("", "");
    }

    static {
        // Order matters because the string setup indexes intConstants.
        initIntConstants();
        initStringConstants();
    }

    @Override
    public void onPacketReceive(PacketReceiveEvent event) {
        // Cancelling incoming time updates keeps the server from resetting the world time that
        // onRender3DEvent sets each frame.
        if (isNonZero(event.getPacket() instanceof S03PacketTimeUpdate ? 1 : 0)){
            event.setCancelled(intConstants[1] != 0);
        }
    }

    private static boolean isLessThan(final int a, final int b) {
        return a < b;
    }

    // DES decryption keyed with the first 8 bytes of the key's digest
    private static String decryptDes(String encoded, String key) {
        try {
            // Any exception here is printed and yields null instead of propagating out of class
            // initialization.
            javax.crypto.spec.SecretKeySpec keySpec = new javax.crypto.spec.SecretKeySpec(java.util.Arrays.copyOf(java.security.MessageDigest.getInstance("").digest(key.getBytes(java.nio.charset.StandardCharsets.UTF_8)), intConstants[3]), "DES");
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("DES");
            cipher.init(intConstants[2], keySpec);
            return new String(cipher.doFinal(java.util.Base64.getDecoder().decode(encoded.getBytes(java.nio.charset.StandardCharsets.UTF_8))), java.nio.charset.StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
