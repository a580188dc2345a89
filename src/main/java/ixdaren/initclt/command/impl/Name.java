package ixdaren.initclt.command.impl;

import ixdaren.initclt.Client;
import ixdaren.initclt.command.Command;
import ixdaren.initclt.command.api.CommandInfo;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.lwjgl.opengl.Display;

@CommandInfo(name = "Name", description = "Change client name", syntax = ".name <name>", aliases = "name")
public class Name extends Command {
    private static String[] stringTable;
    private static int[] intConstants;

    static {
        initIntConstants();
        initStringTable();
    }

    // The DES key is the digest of the key string, cut to its first bytes
    private static String decryptDes(String input, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[5]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[1], keySpec);

            return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    private static String decryptWithHashedKey(String input, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[1], keySpec);

            return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // Base64-decodes the input, then XORs it with the repeating key
    private static String xorDecode(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);

        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = intConstants[0];
        for (char c : encoded.toCharArray()) {
            sb.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }

        return String.valueOf(sb);
    }

    @Override
    public void onCommand(String message, String[] args) throws Exception {
        if (isNonZero(argsGreaterThan(args, intConstants[0]) ? 1 : 0) && isNonZero(argsLowerThan(args, intConstants[1]) ? 1 : 0)) {
            Client.CLIENT_NAME = args[intConstants[0]];
            Display.setTitle(stringTable[isNonZero(Client.RELEASE.equalsIgnoreCase(stringTable[intConstants[0]]) ? 1 : 0) ? intConstants[2] : intConstants[1]] + Client.CLIENT_NAME + stringTable[intConstants[3]] + Client.AUTHOR);
        } else {
            error();
        }
    }

    private static void initIntConstants() {
        intConstants = new int[6];
        intConstants[0] = ((0x6C ^ 0x28 ^ (0xD ^ 0x4E)) & (0x37 ^ 0x78 ^ (0x4 ^ 0x4C) ^ -" ".length()));
        intConstants[1] = "  ".length();
        intConstants[2] = " ".length();
        intConstants[3] = "   ".length();
        intConstants[4] = (0xC3 ^ 0xC7);
        intConstants[5] = (0xBE ^ 0xB6);
    }

    private static void initStringTable() {
        stringTable = new String[intConstants[4]];
        stringTable[intConstants[0]] = xorDecode("", "");
        stringTable[intConstants[2]] = decryptWithHashedKey("", "");
        stringTable[intConstants[1]] = decryptDes("", "");
        stringTable[intConstants[3]] = xorDecode("", "");
    }
}
