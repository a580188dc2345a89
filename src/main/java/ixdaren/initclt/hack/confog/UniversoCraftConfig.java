package ixdaren.initclt.hack.confog;

import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.ConfigH;
import ixdaren.initclt.hack.HI;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

@HI(name = "UniversoCraft", description = "Load universocraft config", category = Category.CONFIG)
public class UniversoCraftConfig extends ConfigH {
    private static int[] intConsts;
    private static String[] strings;
    private static String decryptBlowfish(String encrypted, String key) {
        try {
            Cipher cipher = Cipher.getInstance("Blowfish");
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            cipher.init(intConsts[2], keySpec);
            String decrypted = new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            return decrypted;
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    static {
        UniversoCraftConfig.initIntTable();
        UniversoCraftConfig.initStringTable();
    }

    public UniversoCraftConfig() {
        super(strings[intConsts[0]]);
    }

    private static void initIntTable() {
        UniversoCraftConfig.intConsts = new int[3];
        UniversoCraftConfig.intConsts[0] = (123 + 167 - 200 + 103 ^ 144 + 26 - 74 + 59) & (0xec ^ 0xbe ^ (0x7c ^ 0x74) ^ -" ".length());
        UniversoCraftConfig.intConsts[1] = " ".length();
        UniversoCraftConfig.intConsts[2] = "  ".length();
    }

    private static void initStringTable() {
        UniversoCraftConfig.strings = new String[intConsts[1]];
        UniversoCraftConfig.strings[intConsts[0]] = UniversoCraftConfig.decryptBlowfish("", "wfery");
    }
}
