/*
 * Answers the help command by writing a header line to the player's chat, then one line per
 * registered command made from its declared name, a separator and its syntax. Both texts come from
 * a static string table filled once at class load. An int table is built first, and the strings
 * are then decoded with the key-cycling XOR routine, using those ints as indexes and as the array
 * size.
 */
package ixdaren.initclt.command.impl;

import ixdaren.initclt.Client;
import ixdaren.initclt.command.Command;
import ixdaren.initclt.command.api.CommandInfo;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

@CommandInfo(name = "Commands", description = "Give information about the commands", syntax = ".commands", aliases = {"commands", "c", "help", "h"})
public class Commands extends Command {



    @Override
    public void onCommand(String input, String[] args) throws Exception {
        // The header goes out before the loop, so it appears even when the command list is empty.
        mc.thePlayer.addChatMessage(decodedStrings[intConstants5[0]]);
        for (Command command : Client.INSTANCE.cmdManager.COMMANDS) {
            mc.thePlayer.addChatMessage(command.getCommandInfo().name() + decodedStrings[intConstants5[1]] + command.getCommandInfo().syntax());
        }
    }

    private static void initIntConstants5() {
        // The three expressions work out to 0, 1 and 2, used as string indexes and as the string
        // array length.
        intConstants5 = new int[3];
        intConstants5[0] = (0xb8 ^ 0x8b ^ (0x31 ^ 0x1a)) & (0x30 ^ 0x3a ^ (0x2d ^ 0x3f) ^ -" ".length());
        intConstants5[1] = " ".length();
        intConstants5[2] = "  ".length();
    }

    private static boolean isGreaterOrEqual(int a, int b) {
        return a >= b;
    }

    private static boolean isLessThan(int a, int b) {
        return a < b;
    }

    // Base64-decodes the input, then XORs it with the key, repeating the key as needed
    private static String decode2(String encrypted, String key) {
        encrypted = new String(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] chars = key.toCharArray();
        // j walks the key while index walks the text, and j % chars.length wraps the key: with a
        // 3-char key, the text char at index 4 is XORed with key char 1. The XOR works on the
        // UTF-8-decoded chars, not on raw bytes.
        int j = intConstants5[0];
        char[] array = encrypted.toCharArray();
        int length = array.length;
        int index = intConstants5[0];
        while (isLessThan(index, length)) {
            char c = array[index];
            stringBuilder.append((char) (c ^ chars[j % chars.length]));
            "".length();
            ++j;
            ++index;
            "".length();
            if (null != null) {
                return null;
            }
        }
        return String.valueOf(stringBuilder);
    }

    private static void initStrings() {
        decodedStrings = new String[intConstants5[2]];
        decodedStrings[intConstants5[0]] = decode2("", "");
        decodedStrings[intConstants5[1]] = decode2("", "");
    }

    private static String[] decodedStrings;

    private static int[] intConstants5;

    static {
        // Must run before initStrings, since it and decode2 index into intConstants5.
        initIntConstants5();
        initStrings();
    }
}
