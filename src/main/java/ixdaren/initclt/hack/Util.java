package ixdaren.initclt.hack;

import ixdaren.initclt.event.implementation.render.Render2DEvent;
import ixdaren.initclt.hud.yawngui.GuiModuleSettingsScreen;
import ixdaren.initclt.setting.impl.BooleanSetting;
import ixdaren.initclt.setting.impl.ModeSetting;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.coconut.open.stc.Instance;

@HI(name = "Util", description = "Configurate hacks", category = Category.PLAYER)
public class Util extends HackDraggable {
    // Constant tables filled in by the static initializer
    private static int[] intConsts;
    private static String[] strings;
    public BooleanSetting hackInfo;
    public BooleanSetting strictRendering;
    public BooleanSetting playTogSounds;
    public ModeSetting clientNameMode;
    public BooleanSetting renderGUI;

    static {
        initIntTable();
        initStringTable();
    }

    private static String decryptBlowfish(String encrypted, String key) {
        try {
            Cipher cipher = Cipher.getInstance("");
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            cipher.init(intConsts[2], keySpec);
            String decrypted = new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            return decrypted;
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean isTrue(int value) {
        return value != 0;
    }

    @Override
    public String getText() {
        return strings[intConsts[12]];
    }

    private static String decryptDes5(String encrypted, String key) {
        try {
            Cipher cipher = Cipher.getInstance("DES");
            // DES keys are 8 bytes, so the digest is truncated
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConsts[8]), "DES");
            cipher.init(intConsts[2], keySpec);
            String decrypted = new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            return decrypted;
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public Util() {
        this.playTogSounds = new BooleanSetting(strings[intConsts[0]], this, intConsts[1] != 0);
        this.hackInfo = new BooleanSetting(strings[intConsts[1]], this, intConsts[1] != 0);
        this.renderGUI = new BooleanSetting(strings[intConsts[2]], this, intConsts[1] != 0);
        this.strictRendering = new BooleanSetting(strings[intConsts[3]], this, intConsts[1] != 0);
        String name = strings[intConsts[4]];
        String defaultMode = strings[intConsts[5]];
        String[] modes = new String[intConsts[4]];
        modes[intConsts[0]] = strings[intConsts[6]];
        modes[intConsts[1]] = strings[intConsts[7]];
        modes[intConsts[2]] = strings[intConsts[8]];
        modes[intConsts[3]] = strings[intConsts[9]];
        this.clientNameMode = new ModeSetting(name, this, defaultMode, modes);
    }

    private static boolean isLessThan2(int left, int right) {
        return left < right;
    }

    private static void initStringTable() {
        Util.strings = new String[intConsts[13]];
        Util.strings[intConsts[0]] = Util.decryptDes5("", "");
        Util.strings[intConsts[1]] = Util.xorDecode("", "");
        Util.strings[intConsts[2]] = Util.decryptBlowfish("", "");
        Util.strings[intConsts[3]] = Util.decryptDes5("", "");
        Util.strings[intConsts[4]] = Util.decryptBlowfish("", "");
        Util.strings[intConsts[5]] = Util.decryptBlowfish("", "");
        Util.strings[intConsts[6]] = Util.decryptBlowfish("", "");
        Util.strings[intConsts[7]] = Util.decryptDes5("", "");
        Util.strings[intConsts[8]] = Util.xorDecode("", "");
        Util.strings[intConsts[9]] = Util.decryptDes5("", "");
        Util.strings[intConsts[10]] = Util.decryptBlowfish("", "");
        Util.strings[intConsts[12]] = Util.xorDecode("", "");
    }

    public static Util getInst() {
        return Instance.of(Util.class);
    }

    @Override
    public void onFullRender2DEvent(Render2DEvent event) {
        if (!Util.isTrue(this.mc.currentScreen instanceof GuiModuleSettingsScreen ? 1 : 0)) return;
        GuiModuleSettingsScreen settingsScreen = (GuiModuleSettingsScreen)this.mc.currentScreen;
        boolean matches = settingsScreen.hack.getModuleInfo().name().equalsIgnoreCase(strings[intConsts[10]]);
        if (!Util.isTrue(matches ? 1 : 0)) return;
        this.fontRenderer.drawString(this.getText(), this.getRenderX(), this.getRenderY(), intConsts[11]);
    }

    private static void initIntTable() {
        Util.intConsts = new int[14];
        Util.intConsts[0] = (0x24 ^ 0x15 ^ (0x2c ^ 0)) & (11 + 32 - 16 + 131 ^ 29 + 75 - 40 + 67 ^ -" ".length());
        Util.intConsts[1] = " ".length();
        Util.intConsts[2] = "  ".length();
        Util.intConsts[3] = "   ".length();
        Util.intConsts[4] = 0x62 ^ 0x28 ^ (0x1b ^ 0x55);
        Util.intConsts[5] = 0x47 ^ 0xc ^ (0xc6 ^ 0x88);
        Util.intConsts[6] = 0x4e ^ 0x14 ^ (0x75 ^ 0x29);
        Util.intConsts[7] = 0xb8 ^ 0xbf;
        Util.intConsts[8] = 0x96 ^ 0x9e;
        Util.intConsts[9] = 87 + 116 - 191 + 120 ^ 17 + 109 - 111 + 126;
        Util.intConsts[10] = 0x53 ^ 0x59;
        Util.intConsts[11] = -" ".length();
        Util.intConsts[12] = 0x61 ^ 0x4e ^ (0x9a ^ 0xbe);
        Util.intConsts[13] = 0x42 ^ 0x51 ^ (0xdc ^ 0xc3);
    }

    @Override
    protected void onEnable() {
        this.toggleNoEvent();
        "".length();
    }

    // Base64-decodes the input, then XORs it with the repeating key
    private static String xorDecode(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = intConsts[0];
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int index = intConsts[0];
        while (Util.isLessThan2(index, length)) {
            char current = chars[index];
            result.append((char)(current ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            ++keyIndex;
            ++index;
            "".length();
            if (" ".length() <= -" ".length()) {
                return null;
            }
        }
        return String.valueOf(result);
    }
}
