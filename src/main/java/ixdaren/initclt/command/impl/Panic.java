package ixdaren.initclt.command.impl;

import ixdaren.initclt.Client;
import ixdaren.initclt.command.Command;
import ixdaren.initclt.command.api.CommandInfo;
import ixdaren.initclt.hack.Hack;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

@CommandInfo(name = "Panic", description = "Disables all modules", syntax = ".panic", aliases = "panic")
public final class Panic extends Command {
    private static String[] stringTable;
    private static int[] intConstants;

    static {
        initIntConstants();
        initStringTable();
    }

    @Override
    public void onCommand(String message, String[] args) throws Exception {
        Client.INSTANCE.getNotificationManager().registerNotification(stringTable[intConstants[0]]);
        Iterator<Hack> iterator = Client.INSTANCE.getModuleManager().getModuleList().iterator();

        while (!isZero(iterator.hasNext() ? 1 : 0)) {
            Hack hack = iterator.next();

            if (isNonZero(hack.isEnabled() ? 1 : 0)) {
                hack.toggleModule();
            }
        }
        mc.timer.timerSpeed = 1.0F;
        mc.thePlayer.speedInAir = 0.02F;
    }

    private static void initIntConstants() {
        intConstants = new int[4];
        intConstants[0] = ((0xB3 ^ 0xC2 ^ (0xD9 ^ 0x9A)) & (0x71 ^ 0x5E ^ (0x19 ^ 0x4) ^ -" ".length()));
        intConstants[1] = " ".length();
        intConstants[2] = (0x31 ^ 0x39);
        intConstants[3] = "  ".length();
    }

    private static boolean isZero(int i) {
        return i == 0;
    }

    // The DES key is the digest of the key string, cut to its first bytes
    private static String decryptDes(String input, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[2]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[3], keySpec);

            return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    private static void initStringTable() {
        stringTable = new String[intConstants[1]];
        stringTable[intConstants[0]] = decryptDes("", "");
    }
}
