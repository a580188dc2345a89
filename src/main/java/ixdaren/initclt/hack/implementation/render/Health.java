/*
 * Draws the player's health on the 2D overlay over a background box at the draggable position.
 * Each frame the displayed value hp is passed to lerp with the live health and the rate setting,
 * and the result is kept for the next frame, so the shown number follows changes over several
 * frames. With smartColor on, the text color is picked from the live health in three bands;
 * otherwise the theme color is used. getText returns the unsmoothed, rounded health instead.
 * Setting labels come from a static table built at class load, after the index table.
 */
package ixdaren.initclt.hack.implementation.render;

import ixdaren.initclt.Client;
import ixdaren.initclt.event.implementation.render.Render2DEvent;
import ixdaren.initclt.font.CustomFont;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.HI;
import ixdaren.initclt.hack.HackDraggable;
import ixdaren.initclt.setting.impl.BooleanSetting;
import ixdaren.initclt.setting.impl.NumberSetting;
import ixdaren.initclt.util.math.MathUtil;

import java.awt.Color;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import util.minecraft.gui.Screen;

@HI(category = Category.RENDER, description = "Shows your health", name = "Health")
public class Health extends HackDraggable {

    private static String[] stringTable;

    /**
     * Smoothed health carried from frame to frame; the constructor starts it at 0.0.
     */
    double hp;

    NumberSetting rate;

    /**
     * Defaults to intTable[0] != 0, which is false because entry 0 is 0.
     */
    BooleanSetting smartColor = new BooleanSetting(this.stringTable[this.intTable[0]], this, this.intTable[0] != 0);

    private static int[] intTable;

    /**
     * Matches compareFloatsAsc except when a value is NaN: this returns -1 there, while
     * compareFloatsAsc returns 1.
     */
    private static int compareFloatsDesc(final float n, final float n2) {
        return (n > n2) ? 1 : (n == n2) ? 0 : -1;
    }

    // Decodes Base64, then XORs each char with the repeating key
    private static String decodeXor(String input, final String key) {
        input = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder result = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int keyIndex = Health.intTable[0];
        final char[] chars = input.toCharArray();
        for (int length = chars.length, i = Health.intTable[0]; isLessThan(i, length); ++i) {
            result.append((char)(chars[i] ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
        }
        return String.valueOf(result);
    }

    private static int compareFloatsAsc(final float n, final float n2) {
        return (n < n2) ? -1 : ((n == n2) ? 0 : 1);
    }

    private static void initIntTable() {
        (Health.intTable = new int[3])[((0xA1 ^ 0xA1) & (0x5 ^ 0x22))] = "  ".length() & (' ' ^ 45);
        Health.intTable[1] = 1;
        Health.intTable[2] = "  ".length();
    }

    // Decrypts Base64 ciphertext with a key derived from the hashed key string
    private static String decryptDes(final String input, final String key) {
        try {
            final SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            // intTable[2] is "  ".length() = 2, which is Cipher.DECRYPT_MODE.
            cipher.init(Health.intTable[2], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static boolean isNegative(final int n) {
        return n < 0;
    }

    private static boolean isNonNegative(final int n) {
        return n >= 0;
    }

    public Health() {
        this.rate = new NumberSetting(this.stringTable[this.intTable[1]], this, 0.1, 0.05, 1.0, 0.05);
        this.hp = 0.0;
    }

    @Override
    public void onRender2DEvent(final Render2DEvent render2DEvent) {
        // Takes the previous hp, the live health and rate.value, and stores the result back so the
        // next frame continues from it.
        this.hp = lerp(this.hp, this.mc.thePlayer.getHealth(), this.rate.value);
        // The text shows the smoothed hp passed to MathUtil.round with intTable[1] = 1, not the
        // live health.
        final String text = new StringBuilder().insert(0, String.valueOf(MathUtil.round(this.hp, Health.intTable[1]))).toString();
        float x = this.getRenderX();
        float y = this.getRenderY();
        if (isNonZero(this.smartColor.enabled ? 1 : 0)) {
            // The background box starts one unit up and left of the text and spans its font width
            // and height.
            Screen.drawRect(x - 1.0f, y - 1.0f, x + CustomFont.getWidth(text), y + CustomFont.getHeight(), Client.BACKGROUND);
            // Orange band: live health below 14 and at least 6, e.g. 10, or exactly 6.
            if (isNegative(compareFloatsAsc(this.mc.thePlayer.getHealth(), 14.0f)) && isNonNegative(compareFloatsDesc(this.mc.thePlayer.getHealth(), 6.0f))) {
                CustomFont.drawString(text, x, y, Color.ORANGE.getRGB());
            } else if (isNegative(compareFloatsAsc(this.mc.thePlayer.getHealth(), 6.0f))) {
                // Red when live health is below 6, e.g. 5.5.
                CustomFont.drawString(text, x, y, Color.RED.getRGB());
            } else {
                // Green covers 14 and above, e.g. 14 or 20; a NaN health also lands here because
                // both comparisons fail.
                CustomFont.drawString(text, x, y, Color.GREEN.getRGB());
            }
        }
        else {
            // Same background box as the smartColor branch, so only the text color differs between
            // the two.
            Screen.drawRect(x - 1.0f, y - 1.0f, x + CustomFont.getWidth(text), y + CustomFont.getHeight(), Client.BACKGROUND);
            CustomFont.drawString(text, x, y, Client.getThemeColor());
        }
    }

    @Override
    public String getText() {
        // Rounds the live health, so it can differ from the smoothed number drawn on screen.
        return String.valueOf(MathUtil.round(this.mc.thePlayer.getHealth(), Health.intTable[1]));
    }

    static {
        // initStringTable sizes its array with intTable[2] = 2 and indexes it with entries 0 and
        // 1, so the int table has to be filled first.
        initIntTable();
        initStringTable();
    }

    private static void initStringTable() {
        (Health.stringTable = new String[Health.intTable[2]])[Health.intTable[0]] = decodeXor("", "");
        Health.stringTable[Health.intTable[1]] = decryptDes("", "");
    }
}
