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

@CommandInfo(name = "Phase", description = "Clips you on the vertical axis", syntax = ".phase <distance>", aliases = "phase")
public class PhaseCMD extends Command {
    private static String[] stringTable;
    private static int[] intConstants;

    static {
        initIntConstants();
        initStringTable();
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

    private static int compareDoubles(double a, double b) {
        return a > b ? 1 : a == b ? 0 : -1;
    }

    // The DES key is the digest of the key string, cut to its first bytes
    private static String decryptDes(String input, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[6]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[2], keySpec);

            return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static void initIntConstants() {
        intConstants = new int[7];
        intConstants[0] = ((0x1F ^ 0x42) & ~(0x67 ^ 0x3A));
        intConstants[1] = " ".length();
        intConstants[2] = "  ".length();
        intConstants[3] = "   ".length();
        intConstants[4] = ((84 + 70 - 115 + 130) ^ (94 + 86 - 10 + 3));
        intConstants[5] = (3 ^ 6);
        intConstants[6] = (0x77 ^ 0x7F);
    }

    @Override
    public void onCommand(String message, String[] args) throws Exception {
        if (isPositive(args.length)) {
            double distance = Double.parseDouble(args[intConstants[0]]);
            String direction = isPositive(compareDoubles(distance, 0.0)) ? stringTable[intConstants[0]] : stringTable[intConstants[1]];

            mc.thePlayer.setPosition(mc.thePlayer.posX, mc.thePlayer.posY + distance, mc.thePlayer.posZ);
            Client.INSTANCE.getNotificationManager().registerNotification(stringTable[intConstants[2]] + direction + stringTable[intConstants[3]] + Math.abs(distance) + stringTable[intConstants[4]]);
        }
    }

    private static boolean isPositive(int i) {
        return i > 0;
    }

    private static void initStringTable() {
        stringTable = new String[intConstants[5]];
        stringTable[intConstants[0]] = decryptDes("", "");
        stringTable[intConstants[1]] = decryptDes("", "");
        stringTable[intConstants[2]] = xorDecode("", "");
        stringTable[intConstants[3]] = xorDecode("", "");
        stringTable[intConstants[4]] = xorDecode("", "");
    }
}
