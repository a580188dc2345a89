/*
 * Lists every module held by the client's module manager in the player's chat after a header line,
 * one line per module made from its name, a separator and its description. Both texts are
 * decrypted once at class load into a static array. A small int table is built first to supply the
 * indexes, the array size and the cipher mode.
 */
package ixdaren.initclt.command.impl;

import ixdaren.initclt.Client;
import ixdaren.initclt.command.Command;
import ixdaren.initclt.command.api.CommandInfo;
import ixdaren.initclt.hack.Hack;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

@CommandInfo(name = "Hacks", description = "Give information about the hacks", syntax = ".hacks", aliases = "hacks")
public class Hacks extends Command {



    @Override
    public void onCommand(String input, String[] args) throws Exception {
        mc.thePlayer.addChatMessage(decodedStrings[intConstants7[0]]);
        for (Hack hack : Client.INSTANCE.moduleManager.modules) {
            mc.thePlayer.addChatMessage(hack.getModuleInfo().name() + decodedStrings[intConstants7[1]] + hack.getModuleInfo().description());
        }
    }

    private static boolean isZero5(int a) {
        return a == 0;
    }

    private static void initIntConstants7() {
        intConstants7 = new int[3];
        // Works out to 0, giving the table 0, 1, 2. Here 2 is both the string array length and
        // Cipher.DECRYPT_MODE in decrypt.
        intConstants7[0] = (0x92 ^ 0xb1) & ~(5 ^ 0x26);
        intConstants7[1] = " ".length();
        intConstants7[2] = "  ".length();
    }

    /**
     * Uses the digest of the key string as the cipher key and Base64-decodes the input before
     * decrypting. On any exception it prints the trace and returns null instead of throwing.
     */
    private static String decrypt(String encrypted, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants7[2], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void initStrings() {
        decodedStrings = new String[intConstants7[2]];
        decodedStrings[intConstants7[0]] = decrypt("", "");
        decodedStrings[intConstants7[1]] = decrypt("", "");
    }

    private static String[] decodedStrings;

    private static int[] intConstants7;

    static {
        // Must run before initStrings, which reads intConstants7.
        initIntConstants7();
        initStrings();
    }
}
