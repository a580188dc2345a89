package ixdaren.initclt.hack.implementation.player;

import ixdaren.initclt.event.implementation.other.EventChat;
import ixdaren.initclt.event.implementation.other.EventReceiveChat;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.HI;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.setting.impl.BooleanSetting;
import ixdaren.initclt.setting.impl.ModeSetting;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.coconut.open.hnd.handler.StringHandler;

@HI(name = "Censore",
    description = "Filter the chat messages you send",
    category = Category.PLAYER)
public class Censore extends Hack {

    private static String[] stringTable;
    private static int[] intTable;

    static {
        initIntTable();
        initStringTable();
    }

    ModeSetting mode = new ModeSetting(stringTable[intTable[0]], this, stringTable[intTable[1]], new String[] {stringTable[intTable[3]], stringTable[intTable[2]], stringTable[intTable[4]]});
    BooleanSetting toxicity = new BooleanSetting(stringTable[intTable[5]], this, isTrue(intTable[1]));
    BooleanSetting lag = new BooleanSetting(stringTable[intTable[6]], this, isTrue(intTable[1]));

    @Override
    public void onChatSent(EventChat event) {
        event.setMessage(handle(event.getMessage()));
    }

    private static boolean lessThan(int a, int b) {
        return a < b;
    }

    @Override
    public void onReceiveChat(EventReceiveChat event) {
        event.setMessage(handle(event.getMessage()));
    }

    private static boolean greaterOrEqual(int a, int b) {
        return a >= b;
    }

    String handle(String message) {
        if (isTrue(mode.is(stringTable[intTable[7]]) ? 1 : 0)) {
            String replacedMessage = StringHandler.replaceIgnoreCase(message, stringTable[intTable[8]], mode.getMode());
            replacedMessage = StringHandler.replaceIgnoreCase(replacedMessage, stringTable[intTable[9]], mode.getMode());
            replacedMessage = StringHandler.replaceIgnoreCase(replacedMessage, stringTable[intTable[10]], mode.getMode());
            replacedMessage = StringHandler.replaceIgnoreCase(replacedMessage, stringTable[intTable[11]], mode.getMode());
            replacedMessage = StringHandler.replaceIgnoreCase(replacedMessage, stringTable[intTable[12]], mode.getMode());
            replacedMessage = StringHandler.replaceIgnoreCase(replacedMessage, stringTable[intTable[13]], mode.getMode());

            if (isTrue(toxicity.enabled ? 1 : 0)) {
                replacedMessage = StringHandler.replaceIgnoreCase(replacedMessage, stringTable[intTable[14]], stringTable[intTable[15]]);
            }

            if (isTrue(lag.enabled ? 1 : 0)) {
                replacedMessage = StringHandler.replaceIgnoreCase(replacedMessage, stringTable[intTable[16]], stringTable[intTable[17]]);
            }

            return replacedMessage;
        } else {
            String replacedMessage = StringHandler.replaceIgnoreCase(message, stringTable[intTable[18]], createString(stringTable[intTable[19]], mode.getMode()));
            replacedMessage = StringHandler.replaceIgnoreCase(replacedMessage, stringTable[intTable[20]], createString(stringTable[intTable[21]], mode.getMode()));
            replacedMessage = StringHandler.replaceIgnoreCase(replacedMessage, stringTable[intTable[22]], createString(stringTable[intTable[23]], mode.getMode()));
            replacedMessage = StringHandler.replaceIgnoreCase(replacedMessage, stringTable[intTable[24]], createString(stringTable[intTable[25]], mode.getMode()));
            replacedMessage = StringHandler.replaceIgnoreCase(replacedMessage, stringTable[intTable[26]], createString(stringTable[intTable[27]], mode.getMode()));
            replacedMessage = StringHandler.replaceIgnoreCase(replacedMessage, stringTable[intTable[28]], createString(stringTable[intTable[29]], mode.getMode()));

            if (isTrue(toxicity.enabled ? 1 : 0)) {
                replacedMessage = StringHandler.replaceIgnoreCase(replacedMessage, stringTable[intTable[30]], stringTable[intTable[31]]);
            }

            if (isTrue(lag.enabled ? 1 : 0)) {
                replacedMessage = StringHandler.replaceIgnoreCase(replacedMessage, stringTable[intTable[32]], stringTable[intTable[33]]);
            }

            return replacedMessage;
        }
    }

    private static boolean isTrue(int value) {
        return value != 0;
    }

    private static String decodeXor(String base64Input, String secretKey) {
        base64Input = new String(Base64.getDecoder().decode(base64Input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = secretKey.toCharArray();
        int keyIndex = intTable[0];
        char[] inputChars = base64Input.toCharArray();
        int inputLength = inputChars.length;
        for (int i = intTable[0]; lessThan(i, inputLength); i++) {
            char inputChar = inputChars[i];
            char xorChar = (char) (inputChar ^ keyChars[keyIndex % keyChars.length]);
            result.append(xorChar);
            keyIndex++;
        }
        return String.valueOf(result);
    }

    private static String decrypt(String encryptedData, String passphrase) {
        try {
            byte[] keyBytes = MessageDigest.getInstance("").digest(passphrase.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intTable[3], secretKey);
            byte[] decryptedBytes = cipher.doFinal(Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8)));
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void initStringTable() {
        stringTable = new String[intTable[35]];
        stringTable[intTable[0]] = decrypt("", "");
        stringTable[intTable[1]] = decryptDes("", "");
        stringTable[intTable[3]] = decodeXor("", "");
        stringTable[intTable[2]] = decrypt("", "");
        stringTable[intTable[4]] = decrypt("", "");
        stringTable[intTable[5]] = decrypt("", "");
        stringTable[intTable[6]] = decodeXor("", "");
        stringTable[intTable[7]] = decodeXor("", "");
        stringTable[intTable[8]] = decodeXor("", "");
        stringTable[intTable[9]] = decrypt("", "");
        stringTable[intTable[10]] = decryptDes("", "");
        stringTable[intTable[11]] = decodeXor("", "");
        stringTable[intTable[12]] = decodeXor("", "");
        stringTable[intTable[13]] = decodeXor("", "");
        stringTable[intTable[14]] = decodeXor("", "");
        stringTable[intTable[15]] = decryptDes("", "");
        stringTable[intTable[16]] = decrypt("", "");
        stringTable[intTable[17]] = decryptDes("", "");
        stringTable[intTable[18]] = decryptDes("", "");
        stringTable[intTable[19]] = decrypt("", "");
        stringTable[intTable[20]] = decodeXor("", "");
        stringTable[intTable[21]] = decodeXor("", "");
        stringTable[intTable[22]] = decodeXor("", "");
        stringTable[intTable[23]] = decryptDes("", "");
        stringTable[intTable[24]] = decryptDes("", "");
        stringTable[intTable[25]] = decryptDes("", "");
        stringTable[intTable[26]] = decodeXor("", "");
        stringTable[intTable[27]] = decodeXor("", "");
        stringTable[intTable[28]] = decrypt("", "");
        stringTable[intTable[29]] = decrypt("", "");
        stringTable[intTable[30]] = decryptDes("", "");
        stringTable[intTable[31]] = decryptDes("", "");
        stringTable[intTable[32]] = decrypt("", "");
        stringTable[intTable[33]] = decrypt("", "");
        stringTable[intTable[34]] = decryptDes("", "");
    }

    private static String decryptDes(String encryptedData, String passphrase) {
        try {
            byte[] keyBytes = MessageDigest.getInstance("").digest(passphrase.getBytes(StandardCharsets.UTF_8));
            byte[] desKeyBytes = Arrays.copyOf(keyBytes, intTable[8]);
            SecretKeySpec secretKey = new SecretKeySpec(desKeyBytes, "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intTable[3], secretKey);
            byte[] decryptedBytes = cipher.doFinal(Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8)));
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void initIntTable() {
        intTable = new int[36];
        intTable[0] = (0x8E ^ 0x90) & ~(0x79 ^ 0x67);
        intTable[1] = " ".length();
        intTable[2] = "   ".length();
        intTable[3] = "  ".length();
        intTable[4] = 0x64 ^ 0x60;
        intTable[5] = 0xA1 ^ 0xA4;
        intTable[6] = (98 + 109 - 137 + 66) ^ (11 + 21 - -46 + 64);
        intTable[7] = (0xC6 ^ 0xB0) ^ (0x48 ^ 0x39);
        intTable[8] = 0x16 ^ 0x1E;
        intTable[9] = (0x56 ^ 0x4E) ^ (0x17 ^ 0x6);
        intTable[10] = (0x13 ^ 0x56) ^ (0x4A ^ 0x5);
        intTable[11] = (0x78 ^ 0x16) ^ (0x24 ^ 0x41);
        intTable[12] = 0x5B ^ 0x57;
        intTable[13] = (0x78 ^ 0x68) ^ (0x23 ^ 0x3E);
        intTable[14] = 0xD ^ 0x3;
        intTable[15] = 0x6C ^ 0x63;
        intTable[16] = 0x24 ^ 0x34;
        intTable[17] = (0x4F ^ 0x1) ^ (0x9B ^ 0xC4);
        intTable[18] = (0xC9 ^ 0xAC) ^ (0xF5 ^ 0x82);
        intTable[19] = (108 + 71 - 92 + 71) ^ (89 + 8 - -4 + 40);
        intTable[20] = 0xB2 ^ 0xA6;
        intTable[21] = (103 + 53 - 15 + 21) ^ (159 + 82 - 136 + 78);
        intTable[22] = (0xF0 ^ 0xBB) ^ (0x57 ^ 0xA);
        intTable[23] = 0x82 ^ 0x95;
        intTable[24] = (28 + 7 - -117 + 27) ^ (113 + 120 - 111 + 49);
        intTable[25] = 0x6 ^ 0x1F;
        intTable[26] = (0xFC ^ 0xBA) ^ (0x5A ^ 0x6);
        intTable[27] = (0x19 ^ 0x1C) ^ (0x21 ^ 0x3F);
        intTable[28] = (0x62 ^ 0x5B) ^ (0xE5 ^ 0xC0);
        intTable[29] = 0x6B ^ 0x76;
        intTable[30] = 0x82 ^ 0x9C;
        intTable[31] = (0x2C ^ 0x61) ^ (0xCC ^ 0x9E);
        intTable[32] = (24 + 158 - 75 + 81) ^ (70 + 100 - 135 + 121);
        intTable[33] = 0x2C ^ 0xD;
        intTable[34] = (25 + 89 - 7 + 43) ^ (146 + 76 - 154 + 112);
        intTable[35] = (0x72 ^ 0x5D) ^ (0x75 ^ 0x79);
    }

    // Appends 'filler' once for every character of 'word'
    String createString(String word, String filler) {
        String result = stringTable[intTable[34]];
        int i = intTable[0];
        while (!greaterOrEqual(i, word.length())) {
            result = String.valueOf(new StringBuilder(String.valueOf(result)).append(filler));
            i++;
        }
        return result;
    }
}
