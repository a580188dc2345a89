package ixdaren.initclt.command.impl;

import ixdaren.initclt.command.Command;
import ixdaren.initclt.command.api.CommandInfo;
import ixdaren.initclt.hud.GuiCMenu;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

@CommandInfo(name = "Changelog", description = "Give information about the changes", syntax = ".changelog", aliases = "changelog")
public class Changelog extends Command {
    private static int[] intConstants4;
    private static String[] stringConstants4;

    static {
        initIntConstants4();
        initStringConstants4();
    }

    private static String decryptDesString3(String encrypted, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants4[6]), "DES");
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("DES");
            cipher.init(intConstants4[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static boolean isGreaterOrEqual(int value, int bound) {
        return value >= bound;
    }

    private static boolean isLessThan(int value, int bound) {
        return value < bound;
    }

    private static void initIntConstants4() {
        intConstants4 = new int[7];
        intConstants4[0] = (0xc4 ^ 0x9f) & ~(0x99 ^ 0xc2);
        intConstants4[1] = " ".length();
        intConstants4[2] = "  ".length();
        intConstants4[3] = "   ".length();
        intConstants4[4] = 0xfe ^ 0xbf ^ (0x69 ^ 0x2c);
        intConstants4[5] = 18 + 95 - 63 + 80 ^ 12 + 105 - 66 + 84;
        intConstants4[6] = 0x78 ^ 0x7c ^ (0x8d ^ 0x81);
    }

    private static boolean isNonZero4(int value) {
        return value != 0;
    }

    private static void initStringConstants4() {
        stringConstants4 = new String[intConstants4[5]];
        stringConstants4[intConstants4[0]] = decryptDesString3("", "");
        stringConstants4[intConstants4[1]] = decodeXorString4("", "");
        stringConstants4[intConstants4[2]] = decryptDesString3("", "");
        stringConstants4[intConstants4[3]] = decryptDesEmptyKey("", "");
        stringConstants4[intConstants4[4]] = decryptDesEmptyKey("", "");
    }

    private static String decodeXorString4(String payload, String xorKey) {
        payload = new String(Base64.getDecoder().decode(payload.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = xorKey.toCharArray();
        int keyIndex = intConstants4[0];
        char[] chars;
        int length = (chars = payload.toCharArray()).length;
        int i = intConstants4[0];
        while (isLessThan(i, length)) {
            char c = chars[i];
            result.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            ++keyIndex;
            ++i;
            "".length();
            if ("   ".length() >= "   ".length()) continue;
            return null;
        }
        return String.valueOf(result);
    }

    private static String decryptDesEmptyKey(String encrypted, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("");
            cipher.init(intConstants4[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    @Override
    public void onCommand(String message, String[] args) throws Exception {
        mc.thePlayer.addChatMessage(stringConstants4[intConstants4[0]]);
        String[] changelog;
        int length = (changelog = GuiCMenu.changelog).length;
        int i = intConstants4[0];
        "".length();
        if ((6 ^ 2) == 0) {
            return;
        }
        for (; !isGreaterOrEqual(i, length); i++) {
            String line = changelog[i];
            if (isNonZero4(line.startsWith(stringConstants4[intConstants4[1]]) ? 1 : 0)) {
                mc.thePlayer.addChatMessage(String.valueOf(new StringBuilder(stringConstants4[intConstants4[2]]).append(line.replace(stringConstants4[intConstants4[3]], stringConstants4[intConstants4[4]]))));
                "".length();
                if ("  ".length() < -" ".length()) {
                    return;
                }
            } else {
                mc.thePlayer.addChatMessage(line);
            }
        }
    }
}
