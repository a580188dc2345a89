/*
 * Holds three integer parts and renders them joined by two separator strings, which a static block
 * produces once at class load through decrypt.
 */
package me.coconut.open.runtime;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Build {

    public int a;
    public int b;
    public int c;

    /**
     * Shared by all instances. If decrypt fails, an entry is null and toString shows the text
     * "null" between those parts.
     */
    private static String[] separators;

    static {
        separators = new String[2];
        separators[0] = decrypt("", "");
        separators[1] = decrypt("", "");
    }

    public Build(int a, int b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    // Decodes a Base64 cipher text with a key derived from the digest of the given key string.
    private static String decrypt(String encrypted, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            // Failures are printed and returned as null rather than thrown, so class
            // initialisation still completes.
            ex.printStackTrace();
            return null;
        }
    }

    @Override
    public String toString() {
        // With parts 1, 8 and 0, the result is 1, then separators[0], then 8, then separators[1],
        // then 0.
        return a + separators[0] + b + separators[1] + c;
    }

}
