package ixdaren.initclt.hack.implementation.combat;

import ixdaren.initclt.event.implementation.motion.PreMotionEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.HI;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.setting.impl.BooleanSetting;
import ixdaren.initclt.setting.impl.NumberSetting;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MathHelper;

import org.lwjgl.input.Mouse;

@HI(name = "AimAssist", description = "Aim at entities", category = Category.COMBAT)
public class AimAssist extends Hack {

/// Fields
    private
    NumberSetting
    speed = new NumberSetting(lookupStrings[constants[0]], this, 3, 1, 400, 0.1);
    private
    NumberSetting
    distance = new NumberSetting(lookupStrings[constants[1]], this, 4.2, 0.1, 6, 0.1);
    private
    BooleanSetting targetInvisibles = new BooleanSetting(lookupStrings[constants[2]], this, false);
    private
    BooleanSetting onClick = new BooleanSetting(lookupStrings[constants[3]], this, true);
    private EntityPlayer currentEntity;

    // Setting names, decrypted once when the class is loaded
    private static String[] lookupStrings;
    private static int[] constants;

    static {
        initConstants();
        initStrings();
    }

/// Methods
    @Override
    public void onPreMotion(PreMotionEvent event) {
        currentEntity = null;

        if (!isNotNull(currentEntity) || isPositive(compareDoublesGreater(mc.thePlayer.getDistanceToEntity(currentEntity), distance.value))) {
            currentEntity = findEntity();
        }

        if (isNotNull(currentEntity)) {
            if (isNonZero(onClick.enabled ? 1 : 0) && isNonZero(Mouse.isButtonDown(0) ? 1 : 0)) {
                faceEntity(currentEntity, Math.min(2 * speed.value, speed.value * 2 * Math.max(0.2, getDistanceFromMouse(currentEntity) / mc.gameSettings.fovSetting)));
            } else if (isZero(onClick.enabled ? 1 : 0)) {
                faceEntity(currentEntity, Math.min(2 * speed.value, speed.value * 2 * Math.max(0.2, getDistanceFromMouse(currentEntity) / mc.gameSettings.fovSetting)));
            }
        }
    }

    private boolean hasArmor(EntityPlayer player) {
        ItemStack[] stacks = player.inventory.armorInventory;
        if (isNotNull(stacks) && (!isNull(stacks[0]) || !isNull(stacks[1]) || !isNull(stacks[2]) || isNotNull(stacks[3]))) {
            return true;
        }
        return false;
    }

    private int getDistanceFromMouse(Entity entity) {
        float[] neededRotations = getRotationsNeeded(entity);

        if (isNotNull(neededRotations)) {
            float yawOffsetSquared = (mc.thePlayer.rotationYaw - neededRotations[0]) * (mc.thePlayer.rotationYaw - neededRotations[0]);
            float pitchOffsetSquared = (mc.thePlayer.rotationPitch - neededRotations[1]) * (mc.thePlayer.rotationPitch - neededRotations[1]);
            return (int) MathHelper.sqrt_float(yawOffsetSquared + pitchOffsetSquared);
        }

        return -1;
    }

    private double limitAngleChange(final double current, final double intended, final double maxChange) {
        double change = intended - current;

        if (isPositive(compareDoublesReversed(change, maxChange))) {
            change = maxChange;
        } else if (isNegative(compareDoubles(change, -maxChange))) {
            change = -maxChange;
        }

        return current + change;
    }

    private boolean shouldRotate(EntityPlayer player) {
        if (isNonZero(player.isEntityAlive() ? 1 : 0) && !isZero(mc.thePlayer.isEntityAlive() ? 1 : 0)) {
            if ((isZero(player.isInvisibleToPlayer(mc.thePlayer) ? 1 : 0) && !isNonZero(player.isInvisible() ? 1 : 0)) || !isZero(targetInvisibles.enabled ? 1 : 0)) {
                if (isZero(player.canEntityBeSeen(mc.thePlayer) ? 1 : 0)) {
                    return false;
                } else return true;
            }
        } else {
            return false;
        }
        return false;
    }

    private EntityPlayer findEntity() {
        List<Entity> loadedEntities = mc.theWorld.loadedEntityList;
        for (Object object : loadedEntities) {
            if (isZero(object instanceof EntityPlayer ? 1 : 0)) {
                continue;
            }
            EntityPlayer player = (EntityPlayer) object;
            if (isSame(object, mc.thePlayer)) {
                continue;
            }
            if (isPositive(compareDoublesGreater(mc.thePlayer.getDistanceToEntity(player), distance.value))) {
                continue;
            }
            if (isNonZero(shouldRotate(player) ? 1 : 0)) {
                return player;
            }
        }

        return null;
    }

    private void faceEntity(Entity entity, double speed) {
        float[] rotations = getRotationsNeeded(entity);

        if (isNotNull(rotations)) {
            mc.thePlayer.rotationYaw = (float) limitAngleChange(mc.thePlayer.prevRotationYaw, rotations[0], speed);
            mc.thePlayer.rotationPitch = (float) limitAngleChange(mc.thePlayer.prevRotationPitch, rotations[1], speed);
        }
    }

    private float[] getRotationsNeeded(Entity entity) {

        if (isNull(entity)) {
            return null;
        }

        double xDiff = entity.posX - mc.thePlayer.posX;
        double yDiff;
        if (isNonZero(entity instanceof EntityLivingBase ? 1 : 0)) {
            EntityLivingBase entityLivingBase = (EntityLivingBase) entity;
            yDiff = entityLivingBase.posY + entityLivingBase.getEyeHeight() * 0.9 - (mc.thePlayer.posY + mc.thePlayer.getEyeHeight());
        } else {
            yDiff = (entity.boundingBox.minY + entity.boundingBox.maxY) / 2.0 - (mc.thePlayer.posY + mc.thePlayer.getEyeHeight());
        }
        double zDiff = entity.posZ - mc.thePlayer.posZ;
        double diff = MathHelper.sqrt_double(xDiff * xDiff + zDiff * zDiff);
        float yaw = (float) (Math.atan2(zDiff, xDiff) * 180.0 / Math.PI) - 90.0F;
        float pitch = (float) (-(Math.atan2(yDiff, diff) * 180.0 / Math.PI));

        float[] finalOut = new float[2];

        finalOut[0] = mc.thePlayer.rotationYaw + MathHelper.wrapAngleTo180_float(yaw - mc.thePlayer.rotationYaw);
        finalOut[1] = mc.thePlayer.rotationPitch + MathHelper.wrapAngleTo180_float(pitch - mc.thePlayer.rotationPitch);

        return finalOut;
    }

    private static boolean isNull(Object p) {
        return p == null;
    }

    private static boolean isNotNull(Object p) {
        return p != null;
    }

    private static boolean isNegative(int p) {
        return p < 0;
    }

    private static boolean isPositive(int p) {
        return p > 0;
    }

    private static boolean isSame(Object p1, Object p2) {
        return p1 == p2;
    }

    private static boolean isNonZero(int p) {
        return p != 0;
    }

    private static boolean isZero(int p) {
        return p == 0;
    }

    private static int compareDoubles(double p1, double p2) {
        return p1 < p2 ? -1 : p1 == p2 ? 0 : 1;
    }

    private static int compareDoublesGreater(double p1, double p2) {
        return p1 > p2 ? 1 : p1 == p2 ? 0 : -1;
    }

    private static int compareDoublesReversed(double p1, double p2) {
        return p1 > p2 ? 1 : p1 == p2 ? 0 : -1;
    }

    private static void initConstants() {
        constants = new int[7];
        constants[0] = 2 & ~2;
        constants[1] = 1;
        constants[2] = 2;
        constants[3] = 3;
        constants[4] = -1;
        constants[5] = 0x95 ^ 0x91;
        constants[6] = 0x3c ^ 0x34;
    }

    private static void initStrings() {
        lookupStrings = new String[constants[5]];
        lookupStrings[constants[0]] = decryptDes("", "");
        lookupStrings[constants[1]] = decryptDes("", "");
        lookupStrings[constants[2]] = decryptBlowfish("", "");
        lookupStrings[constants[3]] = decryptDes("", "");
    }

    private static String decryptDes(String encrypted, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), constants[6]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptBlowfish(String encrypted, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
