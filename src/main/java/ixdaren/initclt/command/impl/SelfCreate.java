package ixdaren.initclt.command.impl;

import ixdaren.initclt.Client;
import ixdaren.initclt.command.Command;
import ixdaren.initclt.command.api.CommandInfo;
import ixdaren.initclt.hud.GuiCMenu;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.lwjgl.opengl.Display;

@CommandInfo(name = "SelfCreate", description = "Make the destructed client look like yawn again", syntax = ".create", aliases = "create")
public class SelfCreate extends Command {
    private static String[] strings;

    private static int[] intConstants;

    static {
        initIntConstants();
        initStrings();
    }

    private static String decryptCipher(final String string, final String string2) {
        try {
            MessageDigest digest = MessageDigest.getInstance("");
            byte[] key = digest.digest(string2.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec hash = new SecretKeySpec(key, "");
            Cipher instance = Cipher.getInstance("");
            instance.init(intConstants[2], hash);
            byte[] cipherText = instance.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)));
            return new String(cipherText, StandardCharsets.UTF_8);
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static void initIntConstants() {
        intConstants = new int[8];
        intConstants[0] = 0;
        intConstants[1] = 1;
        intConstants[2] = 2;
        intConstants[3] = 3;
        intConstants[4] = 4;
        intConstants[5] = 5;
        intConstants[6] = 6;
        intConstants[7] = 8;
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    @Override
    public void onCommand(String message, String[] args) throws Exception {
        Client.customIP = Client.WEBSITE;

        mc.thePlayer.addChatMessage(mc.gameSettings.fovSetting);
        // Mark the client as no longer broken
        Client.broken = intConstants[0] != 0;

        // Update the window's title
        Display.setTitle((isNonZero(Client.RELEASE.equalsIgnoreCase(strings[intConstants[0]]) ? 1 : 0) ? strings[intConstants[1]] : strings[intConstants[2]]) + Client.CLIENT_NAME + strings[intConstants[3]] + Client.AUTHOR);

        // Refresh the menu
        Client.menu = new GuiCMenu();

        if (isZero(Client.INSTANCE.moduleManager.getModule(strings[intConstants[4]]).isEnabled() ? 1 : 0)) {
            Client.INSTANCE.moduleManager.getModule(strings[intConstants[5]]).toggleModule();
        }
    }

    private static void initStrings() {
        strings = new String[intConstants[6]];

        strings[intConstants[0]] = decryptCipher("", "");

        strings[intConstants[1]] = decryptCipher("", "");

        strings[intConstants[2]] = decryptCipher("", "");

        strings[intConstants[3]] = decryptDes(
                "",
                "");

        strings[intConstants[4]] = decryptCipher("", "");

        strings[intConstants[5]] = decryptCipher("", "");
    }

    private static String decryptDes(String string, String string2) {
        try {
            MessageDigest digest = MessageDigest.getInstance("");
            byte[] key = digest.digest(string2.getBytes(StandardCharsets.UTF_8));
            byte[] k = Arrays.copyOf(key, intConstants[7]);
            SecretKeySpec hash = new SecretKeySpec(k, "DES");
            Cipher instance = Cipher.getInstance("DES");
            instance.init(intConstants[2], hash);
            byte[] cipherText = instance.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)));
            return new String(cipherText, StandardCharsets.UTF_8);
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
