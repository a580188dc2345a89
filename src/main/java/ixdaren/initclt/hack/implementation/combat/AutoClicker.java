package ixdaren.initclt.hack.implementation.combat;

import ixdaren.initclt.event.implementation.render.Render3DEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.HI;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.setting.impl.BooleanSetting;
import ixdaren.initclt.setting.impl.NumberSetting;
import ixdaren.initclt.util.math.MathUtil;
import ixdaren.initclt.util.math.RandomUtil;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.coconut.open.stc.Instance;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.util.MovingObjectPosition;

import org.lwjgl.input.Mouse;

@HI(name = "AutoClicker", description = "Automatically Click", category = Category.COMBAT)
public class AutoClicker extends Hack {
    private static int[] intTable;
    static {
        AutoClicker.initIntTable();
    }
    private static String[] stringTable;
    static {
        AutoClicker.initStringTable();
    }
    private final NumberSetting minCps;
    private final NumberSetting maxCps;
    private final NumberSetting jitterAmount;
    BooleanSetting jitter = new BooleanSetting(stringTable[AutoClicker.intTable[0]], this, AutoClicker.intTable[1] != 0);
    BooleanSetting ncd;

    public AutoClicker() {
        this.jitterAmount = new NumberSetting(stringTable[AutoClicker.intTable[1]], this, 1.0, 0.1, 4.0, 0.05);
        this.minCps = new NumberSetting(stringTable[AutoClicker.intTable[2]], this, 8.0, 1.0, 20.0, 1.0);
        this.maxCps = new NumberSetting(stringTable[AutoClicker.intTable[3]], this, 18.0, 1.0, 20.0, 1.0);
        this.ncd = new BooleanSetting(stringTable[AutoClicker.intTable[4]], this, AutoClicker.intTable[1] != 0);
    }

    @Override
    public void onRender3DEvent(Render3DEvent event) {
        // While aiming at a block, just hold the attack key so blocks can be broken
        if (isNonZero15(Mouse.isButtonDown(AutoClicker.intTable[0]) ? 1 : 0) && isNotNull(this.mc.objectMouseOver) && isSameReference(this.mc.objectMouseOver.typeOfHit, MovingObjectPosition.MovingObjectType.BLOCK)) {
            this.mc.gameSettings.keyBindAttack.setKeyPressed(AutoClicker.intTable[1] != 0);
            return;
        }
        if (isNull(this.mc.currentScreen) && isZero13(this.mc.thePlayer.isBlocking() ? 1 : 0)) {
            Mouse.poll();
            if (isNonZero15(Mouse.isButtonDown(AutoClicker.intTable[0]) ? 1 : 0) && isNonPositive(AutoClicker.compareDoubles(Math.random() * 50.0, this.minCps.getValue() + MathUtil.RANDOM.nextDouble() * (this.maxCps.getValue() - this.minCps.getValue())))) {
                this.sendClick(AutoClicker.intTable[0], AutoClicker.intTable[1] != 0);
                double yawOffset = RandomUtil.randomRange(-this.jitterAmount.value, this.jitterAmount.value);
                double pitchOffset = RandomUtil.randomRange(-this.jitterAmount.value, this.jitterAmount.value);
                if (isNonZero15(this.jitter.enabled ? 1 : 0)) {
                    this.mc.thePlayer.rotationYaw = (float)(this.mc.thePlayer.rotationYaw + yawOffset);
                    this.mc.thePlayer.rotationPitch = (float)(this.mc.thePlayer.rotationPitch + pitchOffset);
                }
                this.sendClick(AutoClicker.intTable[0], AutoClicker.intTable[0] != 0);
            }
        }
    }

    private static String xorDecode(String s, String key) {
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        int i = AutoClicker.intTable[0];
        char[] keyArray = key.toCharArray();
        char[] charArray = s.toCharArray();
        int s_length = charArray.length;
        int pos = AutoClicker.intTable[0];
        while (isLessThan3(pos, s_length)) {
            char ch = charArray[pos];
            builder.append((char)(ch ^ keyArray[i % keyArray.length]));
            ++i;
            ++pos;
        }
        return String.valueOf(builder);
    }

    public static boolean isNcdEnabled() {
        AutoClicker clicker = Instance.of(AutoClicker.class);
        return isNonZero15(clicker.isEnabled() ? 1 : 0) ? clicker.ncd.enabled : AutoClicker.intTable[0] != 0;
    }

    int round(double d) {
        return (int)Math.round(d);
    }

    private void sendClick(int button, boolean state) {
        Minecraft minecraft = Minecraft.getMinecraft();
        int keyCode = isZero13(button) ? minecraft.gameSettings.keyBindAttack.getKeyCode() : minecraft.gameSettings.keyBindUseItem.getKeyCode();
        int stateCode = isZero13(button) ? minecraft.gameSettings.keyBindAttack.getKeyCode() : minecraft.gameSettings.keyBindUseItem.getKeyCode();
        KeyBinding.setKeyBindState(stateCode, state);
        if (isNonZero15(state ? 1 : 0)) {
            KeyBinding.onTick(keyCode);
        }
    }

    private static boolean isLessThan3(int n, int n2) {
        return n < n2;
    }

    @Override
    public String renderString() {
        return String.valueOf(new StringBuilder(String.valueOf(super.renderString())).append(stringTable[AutoClicker.intTable[5]]).append(this.round(this.minCps.value)).append(stringTable[AutoClicker.intTable[6]]).append(this.round(this.maxCps.value)));
    }

    private static boolean isNonPositive(int n) {
        return n <= 0;
    }

    private static String desDecryptDefault(String desHex, String password) {
        try {
            SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(AutoClicker.intTable[2], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(desHex.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch(Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean isNonZero15(int n) {
        return n != 0;
    }

    private static int compareDoubles(double d, double d2) {
        return d < d2 ? -1 : (d == d2 ? 0 : 1);
    }

    private static boolean isZero13(int n) {
        return n == 0;
    }

    private static String desDecrypt(String desHex, String password) {
        try {
            SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), AutoClicker.intTable[8]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(AutoClicker.intTable[2], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(desHex.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch(Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean isSameReference(Object object, Object object2) {
        return object == object2;
    }

    private static void initIntTable() {
        AutoClicker.intTable = new int[9];
        AutoClicker.intTable[0] = (103 + 141 - 230 + 189 ^ 105 + 46 - 136 + 142) & (0x96 ^ 0x92 ^ (5 ^ 0x57) ^ -" ".length());
        AutoClicker.intTable[1] = " ".length();
        AutoClicker.intTable[2] = "  ".length();
        AutoClicker.intTable[3] = "   ".length();
        AutoClicker.intTable[4] = 0x9B ^ 0xA6 ^ (6 ^ 0x3F);
        AutoClicker.intTable[5] = 0xAD ^ 0x94 ^ (0xB6 ^ 0x8A);
        AutoClicker.intTable[6] = 0x92 ^ 0x95 ^ " ".length();
        AutoClicker.intTable[7] = 9 + 56 - 59 + 143 ^ 114 + 16 - 67 + 83;
        AutoClicker.intTable[8] = 0x82 ^ 0x8A;
    }

    private static void initStringTable() {
        AutoClicker.stringTable = new String[AutoClicker.intTable[7]];
        AutoClicker.stringTable[AutoClicker.intTable[0]] = AutoClicker.desDecryptDefault("", "");
        AutoClicker.stringTable[AutoClicker.intTable[1]] = AutoClicker.desDecrypt("", "");
        AutoClicker.stringTable[AutoClicker.intTable[2]] = AutoClicker.xorDecode("", "");
        AutoClicker.stringTable[AutoClicker.intTable[3]] = AutoClicker.xorDecode("", "");
        AutoClicker.stringTable[AutoClicker.intTable[4]] = AutoClicker.desDecryptDefault("", "");
        AutoClicker.stringTable[AutoClicker.intTable[5]] = AutoClicker.desDecryptDefault("", "");
        AutoClicker.stringTable[AutoClicker.intTable[6]] = AutoClicker.xorDecode("", "");
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }
}
