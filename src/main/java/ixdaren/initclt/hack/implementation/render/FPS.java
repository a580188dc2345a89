/*
 * Shows the current frame rate as text on the 2D overlay at the module's draggable position, in
 * the client theme color. getText builds the string from the game's debug FPS counter plus a
 * stored suffix, then swaps one stored substring for another, and onRender2DEvent only draws that
 * text. A spoof number setting is exposed to other code through the static getSpoofValue. Labels
 * and text fragments come from a four-slot static table filled once at class load, after the index
 * table it depends on.
 */
package ixdaren.initclt.hack.implementation.render;

import ixdaren.initclt.Client;
import ixdaren.initclt.event.implementation.render.Render2DEvent;
import ixdaren.initclt.font.CustomFont;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.HI;
import ixdaren.initclt.hack.HackDraggable;
import ixdaren.initclt.setting.impl.NumberSetting;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.coconut.open.stc.Instance;

import net.minecraft.client.Minecraft;

@HI(category = Category.RENDER, description = "Shows your fps", name = "FPSDisplay")
public class FPS extends HackDraggable {

    /**
     * This field initializer can read stringTable because the static block has already run before
     * any FPS is constructed.
     */
    NumberSetting spoof = new NumberSetting(this.stringTable[this.intTable[0]], this, 1.0, 1.0, 10000.0, 1.0);
    private static String[] stringTable;
    private static int[] intTable;

    private static void initIntTable() {
        FPS.intTable = new int[5];
        // ' ' ^ 6 is 38, and ANDing 38 with ~38 clears every bit, so entry 0 is 0.
        FPS.intTable[0] = (' ' ^ 6) & ~(0 ^ 38);
        FPS.intTable[1] = 1;
        FPS.intTable[2] = 2;
        // "   ".length() is 3, the index of the replacement fragment.
        FPS.intTable[3] = "   ".length();
        FPS.intTable[4] = 4;
    }

    private static void initStringTable() {
        (FPS.stringTable = new String[FPS.intTable[4]])[FPS.intTable[0]] = decodeXor("", "");
        FPS.stringTable[FPS.intTable[1]] = decodeXor("", "");
        FPS.stringTable[FPS.intTable[2]] = decryptDes("", "");
        FPS.stringTable[FPS.intTable[3]] = decodeXor("", "");
    }

    // Decrypts Base64 ciphertext with a key derived from the hashed key string
    private static String decryptDes(final String input, final String key) {
        try {
            final SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            // intTable[2] is 2, which is Cipher.DECRYPT_MODE.
            cipher.init(FPS.intTable[2], secretKey);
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

    // Decodes Base64, then XORs each char with the repeating key
    private static String decodeXor(final String input, final String key) {
        final String decoded = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder result = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int keyIndex = FPS.intTable[0];
        final char[] chars = decoded.toCharArray();
        // i runs from 0 to length - 1 and keyIndex moves in step with it, so char i is XORed with
        // key char i modulo the key length.
        for (int length = chars.length, i = FPS.intTable[0]; isLessThan(i, length); ++i) {
            result.append((char)(chars[i] ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
        }
        return String.valueOf(result);
    }

    @Override
    public void onRender2DEvent(Render2DEvent event) {
        CustomFont.drawStringWithShadow(getText(), getRenderX(), getRenderY(), Client.getThemeColor());
    }

    public static int getSpoofValue() {
        // Looks up the shared FPS module through Instance.of, so callers need no reference of
        // their own.
        final FPS fps = Instance.of(FPS.class);
        // The setting's double value is cast to int, so any fraction is dropped, e.g. 59.9 becomes
        // 59.
        return (int) fps.spoof.getValue();
    }

    @Override
    public String getText() {
        // The FPS number is inserted into an empty builder and stringTable[1] appended after it,
        // so the number comes first.
        String text = new StringBuilder().insert(0, Minecraft.getDebugFPS()).append(this.stringTable[this.intTable[1]]).toString();
        // Every occurrence of stringTable[2] in that text is replaced with stringTable[3] before
        // it is returned for drawing.
        return text.replace(this.stringTable[this.intTable[2]], this.stringTable[this.intTable[3]]);
    }

    static {
        initIntTable();
        initStringTable();
    }
}
