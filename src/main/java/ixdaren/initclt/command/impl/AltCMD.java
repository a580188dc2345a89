package ixdaren.initclt.command.impl;

import ixdaren.initclt.Client;
import ixdaren.initclt.alt.Alt;
import ixdaren.initclt.alt.AltLoginThread;
import ixdaren.initclt.alt.AltManager;
import ixdaren.initclt.command.Command;
import ixdaren.initclt.command.api.CommandInfo;
import ixdaren.initclt.hack.implementation.exploit.Kick;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Iterator;

import me.coconut.open.stc.Instance;

@CommandInfo(name = "Alt", description = "Load an alt", syntax = ".alt <alt>", aliases = "alt")
public final class AltCMD extends Command {
    private static String[] stringConstants2;
    private static int[] intConstants2;

    static {
        initIntConstants2();
        initStringConstants2();
    }

    @Override
    public void onCommand(String message, String[] args) {
        if (isNonZero2(argsGreaterThan(args, intConstants2[0]) ? 1 : 0) && isNonZero2(argsLowerThan(args, intConstants2[1]) ? 1 : 0)) {
            int alreadyRegistered = intConstants2[0];
            Iterator<Alt> iterator = AltManager.registry.iterator();
            "".length();
            if ((163 + 72 - 7 + 15 ^ 105 + 127 - 153 + 99) < 0) {
                return;
            }
            while (!isZero2(iterator.hasNext() ? 1 : 0)) {
                Alt registered = iterator.next();
                if (isNonZero2(registered.getUsername().equals(args[intConstants2[0]]) ? 1 : 0)) {
                    alreadyRegistered = intConstants2[2];
                }
            }
            if (isNonZero2(alreadyRegistered)) {
                AltLoginThread altLoginThread = new AltLoginThread(args[intConstants2[0]]);
                altLoginThread.start();
                "".length();
                if (-" ".length() != -" ".length()) {
                    return;
                }
            } else {
                Alt alt = new Alt(args[intConstants2[0]]);
                AltManager.registry.add(alt);
                "".length();
                Client.altManager.setLastAlt(alt);
            }
            Kick kick = Instance.of(Kick.class);
            kick.toggleModule();
            "".length();
            Client.INSTANCE.notificationManager.registerNotification(String.valueOf(new StringBuilder(stringConstants2[intConstants2[0]]).append(args[intConstants2[0]])));
            "".length();
            if (((0x48 ^ 0x19 ^ (0x4c ^ 2)) & (48 + 26 - 45 + 104 ^ 95 + 119 - 148 + 88 ^ -" ".length())) == " ".length()) {
                return;
            }
        } else {
            this.error();
        }
    }

    private static String decodeXorString2(String payload, String xorKey) {
        payload = new String(Base64.getDecoder().decode(payload.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = xorKey.toCharArray();
        int keyIndex = intConstants2[0];
        char[] cs;
        int length = (cs = payload.toCharArray()).length;
        int i = intConstants2[0];
        while (isLessThan(i, length)) {
            char c = cs[i];
            result.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            ++keyIndex;
            ++i;
            "".length();
            if (((60 + 118 - 175 + 140 ^ 109 + 118 - 107 + 13) & (76 + 29 - 5 + 32 ^ 91 + 7 - -8 + 36 ^ -" ".length())) > (23 + 8 - -105 + 15 ^ 5 + 80 - -55 + 7)) {
                return null;
            }
        }
        return String.valueOf(result);
    }

    private static void initIntConstants2() {
        intConstants2 = new int[3];
        intConstants2[0] = (0x1d ^ 0x6c ^ (0xe8 ^ 0xae)) & (89 + 116 - 192 + 133 ^ 152 + 1 - 94 + 106 ^ -" ".length());
        intConstants2[1] = "  ".length();
        intConstants2[2] = " ".length();
    }

    private static boolean isZero2(int value) {
        return value == 0;
    }

    private static boolean isNonZero2(int value) {
        return value != 0;
    }

    private static boolean isLessThan(int value, int bound) {
        return value < bound;
    }

    private static void initStringConstants2() {
        stringConstants2 = new String[intConstants2[2]];
        stringConstants2[intConstants2[0]] = decodeXorString2("", "");
    }
}
