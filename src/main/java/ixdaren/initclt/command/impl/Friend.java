/*
 * Handles the friend command. After a guard on the argument count, it switches on the lowercased
 * first argument and either removes a name, adds one or lists the stored names, reporting each
 * outcome through the notification manager or chat. Friend data lives in the client-wide
 * collection returned by getFriends, which this class reads and changes in place. Message texts
 * come from a static string table built at class load by three decoders: key-cycling XOR, a
 * digest-keyed cipher and DES. The table is indexed through an int table that must be filled
 * first.
 */
package ixdaren.initclt.command.impl;

import ixdaren.initclt.Client;
import ixdaren.initclt.command.Command;
import ixdaren.initclt.command.api.CommandInfo;
import ixdaren.initclt.notifications.NotificationManager;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

@CommandInfo(name = "Friend", description = "Adds a player as a friend", syntax = ".friend <add/remove/list> <player>", aliases = {"friend", "friends", "f"})
public final class Friend extends Command {



    @Override
    public void onCommand(String input, String[] args) throws Exception {
        // Both argument checks must pass, otherwise error() runs and no action is read. The
        // ternaries turn each boolean into 1 or 0 so isNonZero5 can test it.
        if (isNonZero5(argsGreaterThan(args, intConstants6[0]) ? intConstants6[2] : intConstants6[0])
                && isNonZero5(argsLowerThan(args, intConstants6[1]) ? intConstants6[2] : intConstants6[0])) {
            String action = args[intConstants6[0]].toLowerCase();
            // Each case value is a String hash code, and every case re-checks the action with
            // equals before acting because different strings can share a hash. A mismatch returns
            // silently, and an action matching no case falls to default and does nothing.
            switch (action.hashCode()) {
                case -934610812: {
                    if (isZero4(action.equals(decodedStrings[intConstants6[0]]) ? intConstants6[2] : intConstants6[0])) {
                        return;
                    }
                    // A missing name becomes an empty string rather than an index error, which
                    // routes the flow to the usage notification below.
                    String name = argsGreaterThan(args, intConstants6[2]) ? args[intConstants6[2]] : "";
                    if (isZero4(name.isEmpty() ? intConstants6[2] : intConstants6[0])) {
                        // Matching ignores case, so typing Steve removes a stored steve. The
                        // message is formatted with the typed name, not the stored one.
                        for (String friend : Client.INSTANCE.getFriends()) {
                            if (isNonZero5(friend.equalsIgnoreCase(name) ? intConstants6[2] : intConstants6[0])) {
                                // Returning right after the removal keeps the loop from going on
                                // over a collection it has just changed, so only the first match
                                // is removed.
                                Client.INSTANCE.getFriends().remove(friend);
                                "".length();
                                NotificationManager notificationManager = Client.INSTANCE.getNotificationManager();
                                String format = decodedStrings[intConstants6[6]];
                                Object[] formatArgs = new Object[intConstants6[2]];
                                formatArgs[intConstants6[0]] = name;
                                notificationManager.registerNotification(String.format(format, formatArgs));
                                return;
                            }
                        }
                        // Reached only when no stored name matched the typed one.
                        Client.INSTANCE.getNotificationManager().registerNotification(decodedStrings[intConstants6[7]]);
                        return;
                    }
                    // The usage hint is a decoded prefix followed by the command's declared
                    // syntax.
                    Client.INSTANCE.getNotificationManager().registerNotification(String.valueOf(new StringBuilder(decodedStrings[intConstants6[8]]).append(commandInfo.syntax())));
                    return;
                }
                case 96417: {
                    if (isZero4(action.equals(decodedStrings[intConstants6[2]]) ? intConstants6[2] : intConstants6[0])) {
                        return;
                    }
                    String name = argsGreaterThan(args, intConstants6[2]) ? args[intConstants6[2]] : "";
                    if (isZero4(name.isEmpty() ? intConstants6[2] : intConstants6[0])) {
                        // A case-insensitive match means the name is already present, so the add
                        // is skipped and a formatted message is shown instead. This keeps out
                        // entries that differ only in case.
                        for (String friend : Client.INSTANCE.getFriends()) {
                            if (isNonZero5(friend.equalsIgnoreCase(name) ? intConstants6[2] : intConstants6[0])) {
                                NotificationManager notificationManager = Client.INSTANCE.getNotificationManager();
                                String format = decodedStrings[intConstants6[1]];
                                Object[] formatArgs = new Object[intConstants6[2]];
                                formatArgs[intConstants6[0]] = name;
                                notificationManager.registerNotification(String.format(format, formatArgs));
                                return;
                            }
                        }
                        // The name is stored exactly as typed, so that casing is what later
                        // listings show.
                        Client.INSTANCE.getFriends().add(name);
                        "".length();
                        NotificationManager notificationManager = Client.INSTANCE.getNotificationManager();
                        String format = decodedStrings[intConstants6[4]];
                        Object[] formatArgs = new Object[intConstants6[2]];
                        formatArgs[intConstants6[0]] = name;
                        notificationManager.registerNotification(String.format(format, formatArgs));
                        return;
                    }
                    Client.INSTANCE.getNotificationManager().registerNotification(String.valueOf(new StringBuilder(decodedStrings[intConstants6[5]]).append(commandInfo.syntax())));
                    return;
                }
                case 3322014: {
                    if (isZero4(action.equals(decodedStrings[intConstants6[3]]) ? intConstants6[2] : intConstants6[0])) {
                        return;
                    }
                    // An empty collection skips the header and gets a single notification instead.
                    // A non-empty one goes to chat as the header followed by one prefixed line per
                    // name.
                    if (isPositive(Client.INSTANCE.getFriends().size())) {
                        Client.addChatMessage(decodedStrings[intConstants6[9]]);
                        for (String friend : Client.INSTANCE.getFriends()) {
                            Client.addChatMessage(String.valueOf(new StringBuilder(decodedStrings[intConstants6[10]]).append(friend)));
                        }
                        return;
                    }
                    Client.INSTANCE.getNotificationManager().registerNotification(decodedStrings[intConstants6[11]]);
                    break;
                }
                default: {
                    break;
                }
            }
        } else {
            error();
        }
    }

    private static boolean isLessThan(int a, int b) {
        return a < b;
    }

    private static boolean isPositive(int a) {
        return a > 0;
    }

    private static boolean isZero4(int a) {
        return a == 0;
    }

    private static void initIntConstants6() {
        intConstants6 = new int[13];
        // Working the expressions through, entry i equals i for every slot except 1 and 3, which
        // hold 3 and 2. So onCommand reads args at indexes 0 and 1, and initStrings sizes its
        // array to 12.
        intConstants6[0] = (0x43 ^ 0x1D ^ (0x60 ^ 0x7E)) & ~(0x58 ^ 0x1C);
        intConstants6[1] = "   ".length();
        intConstants6[2] = " ".length();
        intConstants6[3] = "  ".length();
        intConstants6[4] = 86 + 152 - 223 + 154 ^ 67 + 122 - 177 + 161;
        intConstants6[5] = 0xb3 ^ 0xc6 ^ (0x75 ^ 5);
        intConstants6[6] = 0x93 ^ 0x95;
        intConstants6[7] = 0x78 ^ 0x7f;
        intConstants6[8] = 0x11 ^ 0x19;
        intConstants6[9] = 0xba ^ 0xaa ^ (0x9c ^ 0x85);
        intConstants6[10] = 4 ^ 0x4d ^ (0xf3 ^ 0xb0);
        intConstants6[11] = 0x6e ^ 0x65;
        intConstants6[12] = 98 + 66 - 132 + 119 ^ 105 + 106 - 183 + 127;
    }

    // Keys the cipher with the full digest of the key string. It decrypts the Base64-decoded input
    // in mode 2 (Cipher.DECRYPT_MODE) and reads the result as UTF-8. Any failure prints the stack
    // trace and yields null.
    private static String decrypt(String encrypted, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants6[3], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Base64-decodes the input, then XORs it with the key, repeating the key as needed
    private static String decode3(String encrypted, String key) {
        encrypted = new String(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] chars = key.toCharArray();
        // j indexes the key and index the text, and j % chars.length wraps the key: with a 4-char
        // key, the text char at 5 uses key char 1. The XOR applies to UTF-8-decoded chars, not raw
        // bytes.
        int j = intConstants6[0];
        char[] array = encrypted.toCharArray();
        int length = array.length;
        int index = intConstants6[0];
        while (isLessThan(index, length)) {
            char c = array[index];
            stringBuilder.append((char) (c ^ chars[j % chars.length]));
            "".length();
            ++j;
            ++index;
            "".length();
            if (((0x43 ^ 0x60 ^ (0x50 ^ 0x6e)) & (0x3e ^ 0x4b ^ (0x36 ^ 0x5e) ^ -" ".length())) > "  ".length()) {
                return null;
            }
        }
        return String.valueOf(stringBuilder);
    }

    private static boolean isNonZero5(int a) {
        return a != 0;
    }

    // DES key is the first 8 bytes of the digest of the key string
    private static String decryptDes(String encrypted, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), intConstants6[8]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            // Slot 3 holds 2, Cipher.DECRYPT_MODE, the same mode decrypt uses.
            cipher.init(intConstants6[3], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void initStrings() {
        // Slot 12 holds 12, one past the highest index filled below. Slots are chosen through the
        // int table, so the order of the lines here differs from the numeric order.
        decodedStrings = new String[intConstants6[12]];
        decodedStrings[intConstants6[0]] = decode3("", "");
        decodedStrings[intConstants6[2]] = decode3("", "");
        decodedStrings[intConstants6[3]] = decode3("", "");
        decodedStrings[intConstants6[1]] = decode3("", "");
        decodedStrings[intConstants6[4]] = decode3("", "");
        decodedStrings[intConstants6[5]] = decryptDes("", "");
        decodedStrings[intConstants6[6]] = decode3("", "");
        decodedStrings[intConstants6[7]] = decrypt("", "");
        decodedStrings[intConstants6[8]] = decryptDes("", "");
        decodedStrings[intConstants6[9]] = decrypt("", "");
        decodedStrings[intConstants6[10]] = decode3("", "");
        decodedStrings[intConstants6[11]] = decrypt("", "");
    }

    private static String[] decodedStrings;

    private static int[] intConstants6;

    static {
        // Order matters: initStrings and every decoder read intConstants6, which would still be
        // null if the two calls were swapped.
        initIntConstants6();
        initStrings();
    }
}
