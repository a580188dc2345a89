/*
 * Tracks the last living entity the local player attacked and draws a small panel with its name, a
 * label chosen by PlayerUtil.isWinning and a health bar. Attacks set the target and reset a tick
 * counter. Each pre-motion event advances the counter and drops the target once it is dead, no
 * longer loaded, or more than 80 ticks have passed without a qualifying attack. Rendering reads
 * the shared target and keeps the smoothed health fraction in hp between frames.
 */
package ixdaren.initclt.hack.implementation.render;

import ixdaren.initclt.Client;
import ixdaren.initclt.event.implementation.motion.PreMotionEvent;
import ixdaren.initclt.event.implementation.other.AttackEvent;
import ixdaren.initclt.event.implementation.render.Render2DEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.HI;
import ixdaren.initclt.hack.HackDraggable;
import ixdaren.initclt.hud.yawngui.GuiModuleSettingsScreen;
import ixdaren.initclt.setting.impl.BooleanSetting;
import ixdaren.initclt.setting.impl.NumberSetting;
import ixdaren.initclt.util.player.PlayerUtil;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.gui.Gui;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

import util.minecraft.gui.Screen;

@HI(name = "TargetHUD", description = "Render player's stats", category = Category.RENDER)
public class TargetHUD extends HackDraggable {

    /**
     * When enabled, only attacks on an EntityPlayer replace the target.
     */
    BooleanSetting onlyPlayers = new BooleanSetting(strings[0], this, false);
    NumberSetting rate = new NumberSetting(strings[1], this, .1d, .05d, 1.d, .05d);

    EntityLivingBase target = null;

    /**
     * Pre-motion events counted since the last attack that passed the filter in onAttackEvent;
     * only that method resets it to zero.
     */
    int ticks = 0;

    @Override
    public void onPreMotion(PreMotionEvent event) {


        if(isNotNull(target)){
            // The target is cleared if it is dead or missing from the world's loaded entity list,
            // but the counter below still advances in this same call.
            if(!isZero(target.isDead ? 1 : 0) || !mc.theWorld.loadedEntityList.contains(target)){
                target = null;
            }

            ticks++;
            // The counter is zero after an attack, so the target lasts until the 81st pre-motion
            // event without a new attack.
            if(isGreaterThan(ticks, 80)){
                target = null;
                ticks = 0;
            }
        }
    }

    @Override
    public void onAttackEvent(AttackEvent event) {
        Entity attacked = event.getTarget();
        // Only living entities count, and the local player is skipped by comparing names through
        // isNotSame.
        if(isNonZero(attacked instanceof EntityLivingBase ? 1 : 0) && isNotSame(attacked.getName(), mc.thePlayer.getName())){
            // With onlyPlayers on, a hit on a non-player keeps the previous target, yet ticks is
            // still reset below, which extends that target's lifetime.
            if(isNonZero(onlyPlayers.enabled ? 1 : 0) && isNonZero(attacked instanceof EntityPlayer ? 1 : 0)){
                target = (EntityPlayer) attacked;
            }
            if(isZero(onlyPlayers.enabled ? 1 : 0)) {
                target = (EntityLivingBase) attacked;
            }

            ticks = 0;
        }
    }

    /**
     * Health fraction shown by the bar, usually between 0 and 1. It is not reset when the target
     * changes, so the bar moves from the old value toward the new one.
     */
    double hp = 0.d;

    @Override
    public void onRender2DEvent(Render2DEvent event) {
        // On the settings screen only the label text is drawn, at the draggable position.
        if(isNonZero(mc.currentScreen instanceof GuiModuleSettingsScreen ? 1 : 0)){
            fontRenderer.drawString(this.getText(), this.getRenderX(), this.getRenderY(), -1);
        } else {
            float renderX = this.getRenderX();
            float renderY = this.getRenderY();

            if(isNotNull(target)){
                String condition = PlayerUtil.isWinning(target) ? strings[2] : strings[3];
                String name = target.getName();
                float xOffset = 2.f;
                float nameWidth = xOffset + fontRenderer.getWidth(name) + xOffset;
                float conditionWidth = xOffset + fontRenderer.getWidth(condition) + xOffset;
                // Each text width gets 2 units of padding on both sides, and the box takes the
                // wider of the two, so both lines fit.
                float width = Math.max(conditionWidth, nameWidth);
                float height = fontRenderer.getHeight() + 23.f;
                // The fraction passed in is health over max health, e.g. 10 of 20 gives 0.5. It is
                // blended with the previous hp using rate, so the bar moves over several frames.
                hp = lerp(hp, (target.getHealth()/target.getMaxHealth()), rate.value);

                Screen.rect(renderX, renderY, width, height, Client.BACKGROUND);
                fontRenderer.drawString(name, renderX + xOffset, renderY + (fontRenderer.getHeight() / 2.f + 1.f), -1);
                fontRenderer.drawString(condition, renderX + xOffset, renderY + (fontRenderer.getHeight() / 2.f + 12.f), Client.getThemeColor());
                // The bar is 2 units tall at the bottom of the box, e.g. a box 60 wide with hp 0.5
                // gives a bar 30 wide.
                Gui.rect(renderX, renderY + height - 2.f, width * hp, 2.d, Client.getThemeColor());
            }
        }
    }

    @Override
    public String getText() {
        return isNotNull(target) ? target.getName() : strings[4];
    }


    /**
     * Compares references with !=, not String.equals.
     */
    private static boolean isNotSame(Object a, Object b) {
        boolean bl = a != b ;



        return bl ;
    }


    private static boolean isZero(int a) {
        boolean bl = a == 0 ;



        return bl ;
    }


    private static boolean isNonZero(int a) {
        boolean bl = a != 0 ;



        return bl ;
    }


    private static boolean isGreaterThan(int a , int b) {
        boolean bl = a > b ;



        return bl ;
    }


    private static boolean isNotNull(Object a) {
        boolean bl = a != null ;



        return bl ;
    }

    /**
     * Hashes the passphrase, keeps the first constants[8] (8) bytes as the DES key, and decrypts
     * the Base64-decoded input in mode constants[3] (2, Cipher.DECRYPT_MODE). Any exception is
     * printed and null is returned.
     */
    private static String decryptDes(String encodedString, String passphrase) {
        try {
            MessageDigest md = MessageDigest.getInstance("");
            SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(md.digest(passphrase.getBytes(StandardCharsets.UTF_8)), constants[8]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[3], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encodedString.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same steps as decryptDes, but the whole digest is used as the Blowfish key.
     */
    private static String decryptBlowfish(String encodedString, String passphrase) {
        try {
            MessageDigest md = MessageDigest.getInstance("");
            SecretKeySpec key = new SecretKeySpec(md.digest(passphrase.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(constants[3], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encodedString.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Slot 0 names onlyPlayers, 1 names rate, 2 and 3 are the two condition labels, and 4 is the
     * text getText shows when there is no target.
     */
    private static String[] strings;

    private static int[] constants;
    static {
        // initConstants must run first, because initStrings takes both the array size and every
        // index from constants.
        initConstants();
        initStrings();
    }
    private static void initConstants() {
        constants = new int[9];
        constants[0] = 0;
        constants[1] = 1;
        constants[2] = -1;
        constants[3] = 2;
        constants[4] = 3;
        constants[5] = 80;
        constants[6] = 4;
        constants[7] = 5;
        constants[8] = 8;
    }
    // Decrypts the string table used for setting names and labels
    private static void initStrings() {
        // constants[7] is 5, one slot for each entry filled below at indexes 0 through 4.
        strings = new String[constants[7]];
        strings[constants[0]] = decryptBlowfish("", "");

        strings[constants[1]] = decryptDes("", "");

        strings[constants[3]] = decryptDes("", "");

        strings[constants[4]] = decryptBlowfish("", "");

        strings[constants[6]] = decryptDes("", "");

    }
}
