package ixdaren.initclt.hack.implementation.movement;

import ixdaren.initclt.event.implementation.motion.PreMotionEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.HI;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.setting.impl.ModeSetting;
import ixdaren.initclt.util.player.MoveUtil;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.block.BlockAir;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.util.BlockPos;

/**
 * @purpose Shift at the edge of blocks
 */

@HI(name = "Eagle", description = "Shift at the edge of blocks", category = Category.MOVEMENT)
public class Eagle extends Hack {
    private static int[] intConstants16;
    private static String[] stringConstants6;
    public ModeSetting mode = new ModeSetting(stringConstants6[0], this, stringConstants6[1], new String[]{stringConstants6[2], stringConstants6[3], stringConstants6[4]});
    private boolean sneaking;
    static {
        initInts();
        initStrings();
    }

    private static boolean toBoolean2(int n) {
        return n != 0;
    }

    @Override
    protected void onDisable() {
        if (isZero18(GameSettings.isKeyDown(mc.gameSettings.keyBindSneak) ? 1 : 0)) {
            mc.gameSettings.keyBindSneak.setKeyPressed(false);
        }
    }

    @Override
    public void onPreMotion(PreMotionEvent event) {
        if (toBoolean2(mc.theWorld.getBlockState(new BlockPos(mc.thePlayer.posX, mc.thePlayer.posY - intConstants16[1], mc.thePlayer.posZ)).getBlock() instanceof BlockAir ? 1 : 0) && toBoolean2(mc.thePlayer.onGround ? 1 : 0)) {
            sneaking = true;
            sneak(true);
        } else if (toBoolean2(sneaking ? 1 : 0)) {
            sneak(false);
            sneaking = false;
        }
    }

    private void sendKey(boolean pressed) {
        KeyBinding.setKeyBindState(mc.gameSettings.keyBindJump.getKeyCode(), pressed);
        if (toBoolean2(pressed ? 1 : 0)) {
            KeyBinding.onTick(mc.gameSettings.keyBindJump.getKeyCode());
        }
    }

    private static void initInts() {
        intConstants16 = new int[9];
        intConstants16[0] = (0x97 ^ 0x8E) & ~(0x45 ^ 0x5C);
        intConstants16[1] = " ".length();
        intConstants16[2] = "   ".length();
        intConstants16[3] = "  ".length();
        intConstants16[4] = 0x3E ^ 0x3A;
        intConstants16[5] = 0xB5 ^ 0xB0;
        intConstants16[6] = 0x52 ^ 0x75 ^ (0x7B ^ 0x5A);
        intConstants16[7] = 0x39 ^ 0x3E;
        intConstants16[8] = 0x84 ^ 0x8C;
    }

    // Base64-decodes the text and decrypts it with a key hashed from the second argument
    private static String decryptString(String string, String string2) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("");
            SecretKeySpec secretKeySpec = new SecretKeySpec(messageDigest.digest(string2.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants16[3], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void initStrings() {
        stringConstants6 = new String[intConstants16[7]];
        Eagle.stringConstants6[intConstants16[0]] = Eagle.decryptString("", "");
        Eagle.stringConstants6[intConstants16[1]] = Eagle.decryptString("", "");
        Eagle.stringConstants6[intConstants16[3]] = Eagle.decryptDes10("", "");
        Eagle.stringConstants6[intConstants16[2]] = Eagle.decryptDes10("", "");
        Eagle.stringConstants6[intConstants16[4]] = Eagle.decryptDes10("", "");
        Eagle.stringConstants6[intConstants16[5]] = Eagle.decryptString("", "");
        Eagle.stringConstants6[intConstants16[6]] = Eagle.decryptDes10("", "");
    }

    // Same as decryptString, but with a DES key cut from the hash
    private static String decryptDes10(String string, String string2) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("");
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(messageDigest.digest(string2.getBytes(StandardCharsets.UTF_8)), intConstants16[8]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants16[3], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private void sneak(boolean atEdge) {
        if (toBoolean2(this.mode.is(stringConstants6[intConstants16[5]]) ? 1 : 0)) {
            mc.gameSettings.keyBindSneak.setKeyPressed(atEdge);
        } else if (toBoolean2(this.mode.is(stringConstants6[intConstants16[6]]) ? 1 : 0)) {
            if (toBoolean2(atEdge ? 1 : 0)) {
                MoveUtil.stop();
            }
        } else if (toBoolean2(atEdge ? 1 : 0)) {
            mc.thePlayer.jump();
        }
    }

    private static boolean isZero18(int n) {
        return n == 0;
    }
}
