package ixdaren.initclt.command.impl;

import ixdaren.initclt.Client;
import ixdaren.initclt.command.Command;
import ixdaren.initclt.command.api.CommandInfo;
import ixdaren.initclt.hack.Hack;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.lwjgl.input.Keyboard;

@CommandInfo(name = "Bind", description = "Binds the given module to the given key", syntax = ".bind <<module> <key>/list>", aliases = "bind")
public final class Bind extends Command {
    private static String[] stringConstants3;
    private static int[] intConstants3;

    static {
        initIntConstants3();
        initStringConstants3();
    }

    private static void initStringConstants3() {
        stringConstants3 = new String[intConstants3[7]];
        stringConstants3[intConstants3[0]] = decryptDesEmptyKey("", "");
        stringConstants3[intConstants3[2]] = decryptDesEmptyKey("", "");
        stringConstants3[intConstants3[3]] = decryptDesEmptyKey("", "");
        stringConstants3[intConstants3[1]] = decodeXorString3("", "");
        stringConstants3[intConstants3[4]] = decryptDesString2("", "");
        stringConstants3[intConstants3[5]] = decryptDesEmptyKey("", "");
        stringConstants3[intConstants3[6]] = decodeXorString3("", "");
    }

    private static void initIntConstants3() {
        intConstants3 = new int[9];
        intConstants3[0] = (0x47 ^ 0x14) & ~(0xd1 ^ 0x82);
        intConstants3[1] = "   ".length();
        intConstants3[2] = " ".length();
        intConstants3[3] = "  ".length();
        intConstants3[4] = 0x53 ^ 0x57;
        intConstants3[5] = 0xb8 ^ 0xbd;
        intConstants3[6] = 0x5d ^ 0x5b;
        intConstants3[7] = 0x61 ^ 0x66;
        intConstants3[8] = 89 + 166 - 84 + 7 ^ 71 + 61 - 129 + 183;
    }

    private static String decryptDesString2(String encrypted, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants3[8]), "DES");
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("DES");
            cipher.init(intConstants3[3], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static boolean isNonZero3(int value) {
        return value != 0;
    }

    @Override
    public void onCommand(String message, String[] params) {
        if (isNonZero3(argsGreaterThan(params, intConstants3[0]) ? 1 : 0) && isNonZero3(argsLowerThan(params, intConstants3[1]) ? 1 : 0)) {
            ArrayList<Hack> hackList = Client.INSTANCE.getModuleManager().getModuleList();
            if (isNonZero3(params[intConstants3[0]].equalsIgnoreCase(stringConstants3[intConstants3[0]]) ? 1 : 0)) {
                addMessage(stringConstants3[intConstants3[2]]);
                Iterator<Hack> iterator = hackList.iterator();
                "".length();
                if (((0x75 ^ 0x65) & ~(0xd ^ 0x1d)) <= -" ".length()) {
                    return;
                }
                while (!isZero3(iterator.hasNext() ? 1 : 0)) {
                    Hack hack = iterator.next();
                    if (isNonZero3(hack.getKeyBind())) {
                        addMessage(String.valueOf(new StringBuilder(String.valueOf(hack.getModuleInfo().name())).append(stringConstants3[intConstants3[3]]).append(Keyboard.getKeyName(hack.getKeyBind()))));
                    }
                }
            } else {
                Iterator<Hack> iterator = hackList.iterator();
                "".length();
                if ("   ".length() == 0) {
                    return;
                }
                Hack hack;
                // Search for the named module; notify and stop if none matches
                do {
                    if (isZero3(iterator.hasNext() ? 1 : 0)) {
                        Client.INSTANCE.getNotificationManager().registerNotification(stringConstants3[intConstants3[6]]);
                        "".length();
                        if (-" ".length() > "  ".length()) {
                            return;
                        }
                        return;
                    }
                    hack = iterator.next();
                } while (!isNonZero3(params[intConstants3[0]].equalsIgnoreCase(hack.getModuleInfo().name()) ? 1 : 0));
                params[intConstants3[2]] = params[intConstants3[2]].toUpperCase();
                int keyIndex = Keyboard.getKeyIndex(params[intConstants3[2]]);
                hack.setKeyBind(keyIndex);
                Client.INSTANCE.getNotificationManager().registerNotification(String.valueOf(new StringBuilder(stringConstants3[intConstants3[1]]).append(hack.getModuleInfo().name()).append(stringConstants3[intConstants3[4]]).append(Keyboard.getKeyName(keyIndex)).append(stringConstants3[intConstants3[5]])));
            }
        } else {
            this.error();
        }
    }

    private static String decryptDesEmptyKey(String encrypted, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("");
            cipher.init(intConstants3[3], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static boolean isZero3(int value) {
        return value == 0;
    }

    private static String decodeXorString3(String payload, String xorKey) {
        payload = new String(Base64.getDecoder().decode(payload.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = xorKey.toCharArray();
        int keyIndex = intConstants3[0];
        char[] chars;
        int length = (chars = payload.toCharArray()).length;
        int i = intConstants3[0];
        while (isLessThan(i, length)) {
            char c = chars[i];
            result.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            ++keyIndex;
            ++i;
            "".length();
            if (" ".length() > 0) continue;
            return null;
        }
        return String.valueOf(result);
    }

    private static boolean isLessThan(int value, int bound) {
        return value < bound;
    }
}
