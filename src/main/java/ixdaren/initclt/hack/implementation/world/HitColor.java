/*
 * Sets the damage tint that the living-entity renderer reads from static fields on
 * RendererLivingEntity, either from four 0–255 sliders or from the client theme color. The static
 * block fills intConstants and then stringConstants when the class loads, before any instance
 * exists, so the setting fields can take their names from those arrays. Each pre-motion event
 * rewrites all four tint fields, scaled to 0–1 by dividing by 255, and disabling writes fixed
 * values back.
 */
package ixdaren.initclt.hack.implementation.world;

import ixdaren.initclt.Client;
import ixdaren.initclt.event.implementation.motion.PreMotionEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.HI;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.setting.impl.BooleanSetting;
import ixdaren.initclt.setting.impl.NumberSetting;

import java.awt.Color;

import net.minecraft.client.renderer.entity.RendererLivingEntity;

@HI(name = "HitColor", category = Category.WORLD, description = "Change the color of hurting people")
public class HitColor extends Hack {
    private static int[] intConstants;
    private static String[] stringConstants;

    /**
     * Channel sliders run 0 to 255 in steps of 1; the defaults 255, 0, 0 and 76 give the same tint
     * that onDisable restores.
     */
    private final NumberSetting red = new NumberSetting(stringConstants[intConstants[0]], this,255 , 0, 255, 1);
    private final NumberSetting green = new NumberSetting(stringConstants[intConstants[1]], this,0 , 0, 255, 1);
    private final NumberSetting blue = new NumberSetting(stringConstants[intConstants[2]], this,0 , 0, 255, 1);
    private final NumberSetting alpha = new NumberSetting(stringConstants[intConstants[3]], this,76 , 0, 255, 1);
    /**
     * intConstants[1] is 1, so the theme-color option starts enabled.
     */
    private final BooleanSetting clientColor = new BooleanSetting(stringConstants[intConstants[4]], this,intConstants[1] != 0);

    static {
        initIntConstants();
        initStringConstants();
    }

    @Override
    protected void onDisable() {
        // Restores an opaque-red tint; 0.29803923 is 76/255, the alpha slider's default, so the
        // off state matches the module's default settings.
        RendererLivingEntity.dmgRed = 1f;
        RendererLivingEntity.dmgGreen = 0f;
        RendererLivingEntity.dmgBlue = 0f;
        RendererLivingEntity.dmgAlpha = 0.29803923f;
    }

    @Override
    public void onPreMotion(PreMotionEvent event) {
        // clientColor off: use the configured RGB values, otherwise follow the client theme color
        if (isZero((this.clientColor.enabled ? 1 : 0))){
            // Dividing by 255 maps the slider range onto 0–1 floats, e.g. red 255 gives 1.0 and
            // alpha 76 gives about 0.298.
            RendererLivingEntity.dmgRed = (float) red.getValue() / 255;
            RendererLivingEntity.dmgGreen = (float) green.getValue() / 255;
            RendererLivingEntity.dmgBlue = (float) blue.getValue() / 255;
            RendererLivingEntity.dmgAlpha = (float) alpha.getValue() / 255;}
        else {
            // Color(int) reads only the low 24 RGB bits and makes the color opaque, so the theme's
            // alpha is ignored and the alpha slider still sets transparency.
            final Color themeColor = new Color(Client.getThemeColor());
            // intConstants[5] is 255, the same scale as the slider branch.
            RendererLivingEntity.dmgRed = (float) themeColor.getRed()/intConstants[5];
            RendererLivingEntity.dmgGreen = (float) themeColor.getGreen()/intConstants[5];
            RendererLivingEntity.dmgBlue = (float) themeColor.getBlue()/intConstants[5];
            RendererLivingEntity.dmgAlpha = (float) (alpha.value / 255.0);
        }
    }

    // Base64-decodes the input and XORs it with the repeating key characters
    private static String xorDecode(String encoded, String key) {
        encoded = new String(java.util.Base64.getDecoder().decode(encoded.getBytes( java.nio.charset.StandardCharsets.UTF_8)), java.nio.charset.StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        // Key and input indices start at 0 and advance together, and the key index wraps by
        // modulo, so key "ab" is applied as a, b, a, b; an empty key with non-empty input throws
        // ArithmeticException at the modulo.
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
            if (" ".length() == 0) {
                return null;
            }
        }
        return String.valueOf(builder);
    }

    private static String decryptKeyed(String encoded, String key) {
        try {
            // Builds the key from a digest of the key text and decrypts the Base64 input;
            // intConstants[2] is 2, the value of Cipher.DECRYPT_MODE. Any exception is printed and
            // becomes null, which then serves as the setting's name.
            javax.crypto.spec.SecretKeySpec keySpec = new javax.crypto.spec.SecretKeySpec(java.security.MessageDigest.getInstance("").digest(key.getBytes(java.nio.charset.StandardCharsets.UTF_8)), "");
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("");
            cipher.init(intConstants[2], keySpec);
            return new String(cipher.doFinal(java.util.Base64.getDecoder().decode(encoded.getBytes(java.nio.charset.StandardCharsets.UTF_8))), java.nio.charset.StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean isZero(final int value) {
        return value == 0;
    }

    /**
     * Must run before initStringConstants and the decrypt helpers, which index this array; index 6
     * (5) sizes stringConstants and index 7 (8) is the DES key length in bytes.
     */
    private static void initIntConstants() {
        intConstants = new int[8];
        intConstants[0] = 0;
        intConstants[1] = " ".length();
        intConstants[2] = "  ".length();
        intConstants[3] = "   ".length();
        intConstants[4] = 4;
        intConstants[5] = 255;
        intConstants[6] = 5;
        intConstants[7] = 8;
    }

    /**
     * Fills slots 0–4, the five names the setting fields read.
     */
    private static void initStringConstants() {
        stringConstants = new String[intConstants[6]];
        stringConstants[intConstants[0]] = decryptKeyed("", "");
        stringConstants[intConstants[1]] = decryptDes("", "");
        stringConstants[intConstants[2]] = xorDecode("", "");
        stringConstants[intConstants[3]] = decryptDes("", "");
        stringConstants[intConstants[4]] = decryptDes("", "");
    }

    private static boolean isLessThan(final int a, final int b) {
        return a < b;
    }

    // DES decryption keyed with the first 8 bytes of the key's digest
    private static String decryptDes(String encoded, String key) {
        try {
            // Arrays.copyOf keeps intConstants[7] = 8 bytes, padding with zeros if the digest were
            // shorter, since a DES key is 8 bytes.
            javax.crypto.spec.SecretKeySpec keySpec = new javax.crypto.spec.SecretKeySpec(java.util.Arrays.copyOf(java.security.MessageDigest.getInstance("").digest(key.getBytes(java.nio.charset.StandardCharsets.UTF_8)), intConstants[7]), "DES");
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("DES");
            cipher.init(intConstants[2], keySpec);
            return new String(cipher.doFinal(java.util.Base64.getDecoder().decode(encoded.getBytes(java.nio.charset.StandardCharsets.UTF_8))), java.nio.charset.StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
