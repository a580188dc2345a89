package ixdaren.initclt.hack.implementation.player;

import ixdaren.initclt.event.implementation.motion.PreMotionEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.HI;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.setting.impl.NumberSetting;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

@HI(
        name = "FastBreak",
        description = "Breaks blocks faster",
        category = Category.PLAYER
)
public final class FastBreak extends Hack {
    private final NumberSetting speed = new NumberSetting(stringTable[intTable[0]], this, 0.5D, 0.0D, 0.9D, 0.1D);
    private static String[] stringTable;
    private static int[] intTable;

    static {
        initIntTable();
        initStringTable();
    }

    private static String decodeXor(String base64Input, String secretKey) {
        base64Input = new String(Base64.getDecoder().decode(base64Input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = secretKey.toCharArray();
        int keyIndex = intTable[0];
        char[] inputChars = base64Input.toCharArray();
        int inputLength = inputChars.length;
        for (int i = intTable[0]; lessThan(i, inputLength); ++i) {
            char inputChar = inputChars[i];
            char xorChar = (char) (inputChar ^ keyChars[keyIndex % keyChars.length]);
            result.append(xorChar);
            ++keyIndex;
        }

        return String.valueOf(result);
    }

    private static boolean isPositive(int value) {
        return value > 0;
    }

    private static int compareDoubles(double a, double b) {
        return a > b ? 1 : (a == b ? 0 : -1);
    }

    private static boolean lessThan(int a, int b) {
        return a < b;
    }

    @Override
    public String renderString() {
        return String.valueOf((new StringBuilder(String.valueOf(super.renderString()))).append(stringTable[intTable[1]]).append(this.speed.value));
    }

    @Override
    public void onPreMotion(PreMotionEvent event) {
        this.mc.playerController.blockHitDelay = intTable[0];
        if (isPositive(compareDoubles(this.mc.playerController.curBlockDamageMP, 1.0D - this.speed.getValue())))
            this.mc.playerController.curBlockDamageMP = 1.0F;

    }

    private static void initIntTable() {
        intTable = new int[3];
        intTable[0] = (0xFF ^ 0x94 ^ (0x12 ^ 0x69)) & (0x64 ^ 0x7F ^ (0xD ^ 0x6) ^ -" ".length());
        intTable[1] = " ".length();
        intTable[2] = "  ".length();
    }

    private static String decrypt(String encryptedData, String passphrase) {
        try {
            byte[] keyBytes = MessageDigest.getInstance("").digest(passphrase.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intTable[2], secretKey);
            byte[] decryptedBytes = cipher.doFinal(Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8)));
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void initStringTable() {
        stringTable = new String[intTable[2]];
        stringTable[intTable[0]] = decodeXor("", "");
        stringTable[intTable[1]] = decrypt("", "");
    }
}
