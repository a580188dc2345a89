package ixdaren.initclt.hack.implementation.world;

import ixdaren.initclt.Client;
import ixdaren.initclt.event.implementation.motion.PreMotionEvent;
import ixdaren.initclt.event.implementation.packet.PacketReceiveEvent;
import ixdaren.initclt.event.implementation.render.Render2DEvent;
import ixdaren.initclt.font.CustomFont;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.HI;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.setting.impl.ModeSetting;
import ixdaren.initclt.setting.impl.NumberSetting;

import java.awt.Color;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.network.play.server.S40PacketDisconnect;

@HI(name = "Timer", description = "Change the game speed", category = Category.WORLD)
public class TimerHack extends Hack {
    private static String[] strings;
    private static int[] constants;
    private final ModeSetting mode;
    private final NumberSetting timerSpeed;
    private long lastPreMotion;
    private long balance;
    private boolean sentMessage;

    private static int compareDoubles(double a, double b) {
        return a > b ? 1 : (a == b ? 0 : -1);
    }

    private static int compareDoublesAscending(double a, double b) {
        return a < b ? -1 : (a == b ? 0 : 1);
    }

    private static boolean isPositive(int comparisonResult) {
        return comparisonResult > 0;
    }

    private static boolean isNegative(int comparisonResult) {
        return comparisonResult < 0;
    }

    private static boolean isZero(int comparisonResult) {
        return comparisonResult == 0;
    }

    private static int compareLongs(long a, long b) {
        return a < b ? -1 : (a == b ? 0 : 1);
    }

    private static boolean isNonZero(int comparisonResult) {
        return comparisonResult != 0;
    }

    private static boolean isLessThan(int a, int b) {
        return a < b;
    }

    public TimerHack() {
        this.timerSpeed = new NumberSetting(strings[0], this, 1.0D, 0.1D, 10.0D, 0.1D);
        this.mode = new ModeSetting(strings[1], this, strings[2], new String[]{strings[3], strings[4]});
    }

    // Index table used by the string table and the cipher helpers
    private static void initConstants() {
        constants = new int[12];
        constants[0] = (0x25 ^ 0x15) & ~(0x5c ^ 0x6c);
        constants[1] = " ".length();
        constants[2] = "  ".length();
        constants[3] = "   ".length();
        constants[4] = 18 ^ 22;
        constants[5] = 34 ^ 39;
        constants[6] = 156 ^ 154;
        constants[7] = 19 + 109 - -34 + 25 ^ 113 + 104 - 129 + 100;
        constants[8] = 34 ^ 42;
        constants[9] = 116 ^ 62 ^ (44 ^ 111);
        constants[10] = 0x23 ^ 0xa ^ (0x29 ^ 0x3c);
        constants[11] = 48 ^ 58;
    }

    static {
        initConstants();
        initStrings();
    }

    // Decrypts a Base64 string with a key derived from the digest of the secret
    private static String decryptWithDigestKey(String strToDecrypt, String secret) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(secret.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher;
            (cipher = Cipher.getInstance("")).init(constants[2], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(strToDecrypt.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onRender2DEvent(Render2DEvent ev) {
        ScaledResolution sr = new ScaledResolution(this.mc);
        if (isNonZero(mode.is(strings[8]) ? 1 : 0)) {
            CustomFont.drawCenteredString(String.valueOf(new StringBuilder(strings[9]).append(balance)), sr.getScaledWidth() / 2.0D,
                    sr.getScaledHeight() - constants[10], Color.WHITE.getRGB());
        }
    }

    @Override
    protected void onDisable() {
        this.mc.timer.timerSpeed = constants[1];
        this.balance = constants[0];
        this.lastPreMotion = constants[0];
    }

    private static void initStrings() {
        strings = new String[constants[11]];
        strings[constants[0]] = decryptXor("", "");
        strings[constants[1]] = decryptWithDigestKey("", "");
        strings[constants[2]] = decryptXor("", "");
        strings[constants[3]] = decryptWithDigestKey("", "");
        strings[constants[4]] = decryptWithDigestKey("", "");
        strings[constants[5]] = decryptWithDigestKey("", "");
        strings[constants[6]] = decryptXor("", "");
        strings[constants[7]] = decryptDes27("", "");
        strings[constants[8]] = decryptXor("", "");
        strings[constants[9]] = decryptWithDigestKey("", "");
    }

    private static String decryptXor(String strToDecrypt, String secret) {
        strToDecrypt = new String(Base64.getDecoder().decode(strToDecrypt.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] secretArray = secret.toCharArray();
        int i = constants[0];
        char[] chars;
        int length = (chars = strToDecrypt.toCharArray()).length;

        for (int index = constants[0]; isLessThan(index, length); ++index) {
            char c = chars[index];
            sb.append((char) (c ^ secretArray[i % secretArray.length]));
            "".length();
            ++i;
            "".length();
            if (null != null) {
                return null;
            }
        }

        return String.valueOf(sb);
    }

    @Override
    public void onPacketReceive(PacketReceiveEvent ev) {
        if (isNonZero(ev.getPacket() instanceof S40PacketDisconnect ? 1 : 0)) {
            this.balance = constants[0];
            this.sentMessage = constants[0] != 0;
            this.lastPreMotion = constants[0];
        }
    }

    @Override
    public String renderString() {
        return String.valueOf(new StringBuilder(String.valueOf(super.renderString())).append(strings[5]).append(this.timerSpeed.value));
    }

    private static String decryptDes27(String strToDecrypt, String secret) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(secret.getBytes(StandardCharsets.UTF_8)),
                    constants[8]), "DES");
            Cipher cipher;
            (cipher = Cipher.getInstance("DES")).init(constants[2], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(strToDecrypt.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onPreMotion(PreMotionEvent ev) {
        if (isNonZero(mode.is(strings[6]) ? 1 : 0)) {
            this.mc.timer.timerSpeed = (float) this.timerSpeed.getValue();
        } else {
            long lastPreMotionBackup = this.lastPreMotion;
            this.lastPreMotion = System.currentTimeMillis();
            if (isNonZero(compareLongs(lastPreMotionBackup, 0L))) {
                long diff = System.currentTimeMillis() - lastPreMotionBackup;
                this.balance += 50L;
                this.balance -= diff;
            }

            if (isNegative(compareLongs(this.balance, -1000L))) {
                this.mc.timer.timerSpeed = (float) this.timerSpeed.getValue();
            } else {
                if (isPositive(compareDoubles(this.timerSpeed.getValue(), 1.0D))) {
                    if (isZero(sentMessage ? 1 : 0)) {
                        Client.addChatMessage(strings[7]);
                        this.sentMessage = constants[1] != 0;
                    }
                }

                this.mc.timer.timerSpeed = 1.0F;
            }

            if (isNegative(compareDoublesAscending(this.timerSpeed.getValue(), 1.0D))) {
                this.mc.timer.timerSpeed = (float) this.timerSpeed.getValue();
            }
        }
    }
}
