/*
 * Module that applies a stored configuration: enabling it writes the chosen config text to a file,
 * reloads the client's config and posts a notification. The text comes from the Configs.configs
 * entry whose id matches cid ignoring case, or else from a file named by a decrypted string. The
 * static block decrypts all four strings before any instance exists.
 */
package ixdaren.initclt.hack;

import ixdaren.initclt.Client;
import ixdaren.initclt.config.Configs;
import ixdaren.initclt.util.misc.FileUtil;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ConfigH extends Hack {

    public String cid;

    public ConfigH(String id) {
        this.cid = id;
    }

    /**
     * Returns the first matching entry's text; when none matches, the contents returned by
     * FileUtil.loadFile are used instead.
     */
    public String get() {
        for (Configs.Code code : Configs.configs) {
            if (code.id.equalsIgnoreCase(this.cid)) {
                return code.text;
            }
        }
        return FileUtil.loadFile(decryptedStrings[0]);
    }

    @Override
    protected void onEnable() {
        // Default notification label, replaced by the id of the last matching entry, so with ids
        // differing only in case the later one is shown.
        String name = decryptedStrings[1];
        for (Configs.Code code : Configs.configs) {
            if (code.id.equalsIgnoreCase(this.cid)) {
                name = code.id;
            }
        }
        this.toggleModule();
        // Writes the selected text before loadConfig runs, so the reload reads this config.
        FileUtil.saveFile(decryptedStrings[2], true, this.get());
        try {
            Client.INSTANCE.loadConfig();
            // Reached only when loadConfig throws nothing; on failure the exception is printed and
            // no notification is shown.
            this.registerNotification(decryptedStrings[3] + name);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static String decryptedStrings[];

    /**
     * The key is the 16-byte MD5 of the key string; the Base64 input is Blowfish-decrypted with
     * the provider's default mode and padding, and null is returned on any error.
     */
    private static String decryptBlowfishMd5(String encrypted, String key) {
        try {
            SecretKeySpec sks = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(Cipher.DECRYPT_MODE, sks);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * DES takes an 8-byte key, so only the first 8 of the 16 MD5 bytes are kept; errors are
     * printed and give null.
     */
    private static String decryptDes(String encrypted, String key) {
        try {
            SecretKeySpec sks = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)),
                    8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, sks);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void initStrings() {
        decryptedStrings = new String[4];
        decryptedStrings[0] = decryptBlowfishMd5("5fn7PlYSMsaZlYqAHpCatQ==", "cGEFf");
        decryptedStrings[1] = decryptDes("a0kOa7xoDCs=", "fbIyw");
        decryptedStrings[2] = decryptBlowfishMd5("6eIrqYGb33De91Im7aRKBg==", "oqFqw");
        decryptedStrings[3] = decryptDes("INnLJObbBrPAwUEvYrC6gw==", "RcKte");
    }

    @Override
    public boolean isInvisibleWhenNotificating() {
        return true;
    }

    static {
        initStrings();
    }
}
