/*
 * Render module with one XP toggle, whose public static renderXP lets other code ask whether the
 * experience display should be drawn. When the module is off the answer is a fixed true, and when
 * it is on the answer follows the toggle. The toggle's label is decrypted into a one-slot static
 * table at class load, after the index table it reads.
 */
package ixdaren.initclt.hack.implementation.render;

import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.HI;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.setting.impl.BooleanSetting;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.coconut.open.stc.Instance;

@HI(name = "Hotbar", description = "Modifies the look of your hotbar", category = Category.RENDER)
public class Hotbar extends Hack {

    private static String[] stringTable;
    private static int[] intTable;

    /**
     * Defaults to intTable[0] != 0, which is false because entry 0 is 0.
     */
    BooleanSetting XP = new BooleanSetting(this.stringTable[this.intTable[0]], this, this.intTable[0] != 0);

    // Decrypts Base64 DES ciphertext with a key derived from the hashed key string
    private static String decryptDes(final String input, final String key) {
        try {
            final MessageDigest digest = MessageDigest.getInstance("");
            final byte[] hash = digest.digest(key.getBytes(StandardCharsets.UTF_8));
            // Keeps the first intTable[2] = 8 digest bytes, the key length DES takes.
            final byte[] keyBytes = Arrays.copyOf(hash, Hotbar.intTable[2]);
            final SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, new StringBuilder().insert(0, "DES").toString());
            final Cipher cipher = Cipher.getInstance(new StringBuilder().insert(0, "DES").toString());
            // intTable[3] is "  ".length() = 2, which is Cipher.DECRYPT_MODE.
            cipher.init(Hotbar.intTable[3], secretKeySpec);
            final byte[] decoded = Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8));
            return new String(cipher.doFinal(decoded), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void initStringTable() {
        (Hotbar.stringTable = new String[Hotbar.intTable[1]])[Hotbar.intTable[0]] = decryptDes("", "");
    }

    private static void initIntTable() {
        Hotbar.intTable = new int[4];
        Hotbar.intTable[0] = 0;
        Hotbar.intTable[1] = 1;
        Hotbar.intTable[2] = 8;
        Hotbar.intTable[3] = "  ".length();
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    public static boolean renderXP() {
        final Hotbar hotbar = Instance.of(Hotbar.class);
        // Mapping isEnabled to 1 or 0 and testing for nonzero is the same as testing isEnabled
        // directly.
        if (isNonZero(hotbar.isEnabled() ? 1 : 0)) {
            return hotbar.XP.enabled;
        }
        // intTable[1] is 1, so a disabled module reports true.
        return Hotbar.intTable[1] != 0;
    }

    static {
        // The int table must be filled first because initStringTable takes its array size and
        // index from it.
        initIntTable();
        initStringTable();
    }
}
