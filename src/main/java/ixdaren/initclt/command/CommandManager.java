package ixdaren.initclt.command;

import ixdaren.initclt.Client;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.setting.Setting;
import ixdaren.initclt.setting.impl.BooleanSetting;
import ixdaren.initclt.setting.impl.ModeSetting;
import ixdaren.initclt.setting.impl.NumberSetting;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

@SuppressWarnings("all")
public final class CommandManager {
    public static Command[] COMMANDS;

    public void callCommand(final String input) {
        final String[] split = input.split(strings[constants[0]]);
        final String command = split[constants[0]];
        final String message = input.substring(command.length()).trim();

        for (final Command c : CommandManager.COMMANDS) {
            for (final String alias : c.getCommandInfo().aliases()) {
                if (alias.equalsIgnoreCase(command)) {
                    try {
                        c.onCommand(message, message.split(strings[constants[1]]));
                    } catch (Exception e) {
                        e.printStackTrace();
                        Client.INSTANCE.getNotificationManager().registerNotification(String.valueOf(new StringBuilder(strings[constants[2]]).append(c.getCommandInfo().syntax()).append(strings[constants[3]])));
                    }
                    return;
                }
            }
        }

        for (final Hack hack : Client.INSTANCE.getModuleManager().getModuleList()) {
            if (hack.getModuleInfo().name().equalsIgnoreCase(command) && split.length > constants[1]) {
                if (hack.getSettingAlternative(split[constants[1]]) != null) {
                    final Setting setting = hack.getSettingAlternative(split[constants[1]]);
                    try {
                        if (setting instanceof BooleanSetting) {
                            ((BooleanSetting) setting).setEnabled(Boolean.parseBoolean(split[constants[2]]));
                        } else if (setting instanceof NumberSetting) {
                            ((NumberSetting) setting).setValue(Double.parseDouble(split[constants[2]]));
                        } else if (setting instanceof ModeSetting) {
                            ((ModeSetting) setting).set(split[constants[2]]);
                        }
                    } catch (NumberFormatException e) {
                        Client.INSTANCE.getNotificationManager().registerNotification(strings[constants[4]]);
                    } catch (ArrayIndexOutOfBoundsException e) {
                        Client.INSTANCE.getNotificationManager().registerNotification(strings[constants[5]]);
                    }
                } else {
                    Client.INSTANCE.getNotificationManager().registerNotification(String.valueOf(new StringBuilder(strings[constants[6]]).append(split[constants[1]].toLowerCase()).append(strings[constants[7]]).append(command.toLowerCase()).append(strings[constants[8]])));
                }
                return;
            }
        }
        Client.INSTANCE.getNotificationManager().registerNotification(String.valueOf(new StringBuilder(strings[constants[9]]).append(command.toLowerCase()).append(strings[constants[10]])));
    }

    private static int[] constants;

    private static String[] strings;

    static {
        initConstants();
        initStrings();
    }

    private static boolean isZero(int i) {
        return i == 0;
    }

    private static boolean isGreaterOrEqual(int i, int i2) {
        return i >= i2;
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    private static boolean isLess(int i, int i2) {
        return i < i2;
    }

    private static boolean isGreater(int i, int i2) {
        return i > i2;
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    private static void initStrings() {
        strings = new String[constants[11]];
        strings[constants[0]] = decryptDes("", "");
        strings[constants[1]] = decryptCipher("", "");
        strings[constants[2]] = decryptCipher("", "");
        strings[constants[3]] = decodeXor("", "");
        strings[constants[4]] = decryptCipher("", "");
        strings[constants[5]] = decryptDes("", "");
        strings[constants[6]] = decodeXor("", "");
        strings[constants[7]] = decryptCipher("", "");
        strings[constants[8]] = decryptDes("", "");
        strings[constants[9]] = decryptDes("", "");
        strings[constants[10]] = decryptCipher("", "");
    }

    private static String decodeXor(String encodedString, String key) {
        encodedString = new String(Base64.getDecoder().decode(encodedString.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decodedString = new StringBuilder();
        char[] keyChars = key.toCharArray();

        int keyIndex = constants[0];
        for (char c : encodedString.toCharArray()) {
            decodedString.append((char) (c ^ keyChars[keyIndex++ % keyChars.length]));
        }

        return decodedString.toString();
    }

    private static String decryptDes(String encodedData, String key) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[8]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encodedData.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String decryptCipher(String encodedData, String key) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encodedData.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static void initConstants() {
        constants = new int[12];
        constants[0] = ((0x34 ^ 6) & ~(0xaf ^ 0x9d));
        constants[1] = (" ".length());
        constants[2] = ("  ".length());
        constants[3] = ("   ".length());
        constants[4] = (0x1d ^ 0x19);
        constants[5] = (0x9b ^ 0x9e);
        constants[6] = (0x1b ^ 0x33 ^ (0x39 ^ 0x17));
        constants[7] = (3 ^ 0x57 ^ (0x3d ^ 0x6e));
        constants[8] = (0x76 ^ 0x37 ^ (0x6a ^ 0x23));
        constants[9] = (0x8c ^ 0x85);
        constants[10] = (0x22 ^ 0xb ^ (0x3c ^ 0x1f));
        constants[11] = (0x5c ^ 0x57);
    }

}
