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

@HI(name = "LegitConfig", description = "Load legitimate config", category = Category.CONFIG)
public class LegitConfig extends ConfigH {
    private static int[] intConsts;
    private static String[] strings;

    private static void initStringTable() {
        LegitConfig.strings = new String[intConsts[1]];
        LegitConfig.strings[intConsts[0]] = LegitConfig.decryptDes5("", "");
    }

    private static String decryptDes5(String encrypted, String key) {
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

    static {
        LegitConfig.initIntTable();
        LegitConfig.initStringTable();
    }

    public LegitConfig() {
        super(strings[intConsts[0]]);
    }

    private static void initIntTable() {
        LegitConfig.intConsts = new int[4];
        LegitConfig.intConsts[0] = (62 + 98 - 74 + 81 ^ 111 + 53 - 160 + 154) & (0xb3 ^ 0xa8 ^ (0x17 ^ 0x35) ^ -" ".length());
        LegitConfig.intConsts[1] = " ".length();
        LegitConfig.intConsts[2] = 0x3d ^ 0x24 ^ (0x6d ^ 0x7c);
        LegitConfig.intConsts[3] = "  ".length();
    }
}
