package ixdaren.initclt.hack.confog;

import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.ConfigH;
import ixdaren.initclt.hack.HI;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

@HI(name = "Ghost", description = "Load ghost pvp config", category = Category.CONFIG)
public class GhostConfig extends ConfigH {
    private static int[] intConsts;
    private static String[] strings;

    private static String decryptDes4(String encrypted, String key) {
        try {
            Cipher cipher = Cipher.getInstance("DES");
            // DES keys are 8 bytes, so the digest is truncated
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConsts[2]), "DES");
            cipher.init(intConsts[3], keySpec);
            String decrypted = new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            return decrypted;
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public GhostConfig() {
        super(strings[intConsts[0]]);
    }

    private static void initIntTable() {
        GhostConfig.intConsts = new int[4];
        GhostConfig.intConsts[0] = (0xe7 ^ 0xa7) & ~(0x84 ^ 0xc4);
        GhostConfig.intConsts[1] = " ".length();
        GhostConfig.intConsts[2] = 0x92 ^ 0x9a;
        GhostConfig.intConsts[3] = "  ".length();
    }

    private static void initStringTable() {
        GhostConfig.strings = new String[intConsts[1]];
        GhostConfig.strings[intConsts[0]] = GhostConfig.decryptDes4("", "");
    }

    static {
        GhostConfig.initIntTable();
        GhostConfig.initStringTable();
    }
}
