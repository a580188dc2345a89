/*
 * Defines the render module's three settings (a strength number, a rainbow toggle and a hue
 * number) and holds no per-frame logic of its own. Each setting's label is read from a static
 * string table that the class builds once at load time. The static block fills the index table
 * first and then decodes the labels with it, so both tables are ready before any instance field
 * initializer or constructor reads them.
 */
package ixdaren.initclt.hack.implementation.render;

import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.HI;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.setting.impl.BooleanSetting;
import ixdaren.initclt.setting.impl.NumberSetting;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

@HI(name = "Enchant", description = "Changes what enchantments look like on items", category = Category.RENDER)
public final class Enchant extends Hack {
    /**
     * Index and constant table read by every other member, so initIntTable must run before
     * anything else touches it.
     */
    private static int[] intTable;
    private static String[] stringTable;
    
    private final NumberSetting strength = new NumberSetting(this.stringTable[this.intTable[0]], this, 1.0, 1.0, 10.0, 1.0);
    private final BooleanSetting rainbow;
    private final NumberSetting hue;
    
    // Decodes Base64, then XORs each char with the repeating key
    private static String decodeXor(String input, String key) {
        input = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder decoded = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        // keyIndex starts at intTable[0], which is 0, so the first char pairs with the first key
        // char and the modulo wraps the key over longer input.
        int keyIndex = intTable[0];
        for (char c : input.toCharArray()) {
            decoded.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(decoded);
    }
    
    public Enchant() {
        // The default is intTable[1] != 0, which is true because 0xA ^ 0xB is 1.
        this.rainbow = new BooleanSetting(this.stringTable[this.intTable[1]], this, this.intTable[1] != 0);
        this.hue = new NumberSetting(this.stringTable[this.intTable[2]], this, 1.0, 1.0, 255.0, 10.0);
    }
    
    private static void initIntTable() {
        Enchant.intTable = new int[5];
        Enchant.intTable[0] = 0;
        Enchant.intTable[1] = (0xA ^ 0xB);
        Enchant.intTable[2] = 2;
        Enchant.intTable[3] = 3;
        Enchant.intTable[4] = (0xBE ^ 0xB6);
    }
    
    // Decrypts Base64 DES ciphertext with a key derived from the hashed key string
    private static String decryptDes(String input, String key) {
        try {
            final MessageDigest digest = MessageDigest.getInstance("");
            // The digest is cut or zero-padded to intTable[4] = 0xBE ^ 0xB6 = 8 bytes, the key
            // length DES takes.
            final byte[] keyBytes = Arrays.copyOf(digest.digest(key.getBytes(StandardCharsets.UTF_8)), Enchant.intTable[4]);
            final SecretKeySpec secretKey = new SecretKeySpec(keyBytes, new StringBuilder().insert(0, "DES").toString());
            final Cipher cipher = Cipher.getInstance(new StringBuilder().insert(0, "DES").toString());
            // intTable[2] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(Enchant.intTable[2], secretKey);
            final byte[] decoded = Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8));
            return new String(cipher.doFinal(decoded), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    
    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }
    
    private static void initStringTable() {
        // Sized by intTable[3] = 3, one slot per setting label, filled at indices 0, 1 and 2 taken
        // from the int table.
        Enchant.stringTable = new String[Enchant.intTable[3]];
        Enchant.stringTable[Enchant.intTable[0]] = decryptDes("", "");
        Enchant.stringTable[Enchant.intTable[1]] = decryptDes("", "");
        Enchant.stringTable[Enchant.intTable[2]] = decodeXor("", "");
    }
    
    static {
        initIntTable();
        initStringTable();
    }
}
