/*
 * Static helpers for choosing and aiming at blocks from the client player's point of view.
 * findBlock scans the hotbar for a full-cube block stack that stackIsImportant accepts.
 * getDirectionToBlock moves a point to the centre of a block face, and getRotations turns that
 * point into a yaw/pitch pair. lookingAtBlock ray-traces with a given yaw and pitch and checks
 * that the hit lands inside a block's unit cube. Most methods read the player or world through the
 * cached Minecraft instance, and the integer settings come from the constants table filled in the
 * static initializer.
 */
package ixdaren.initclt.util.world;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.block.Block;
import net.minecraft.block.BlockFlower;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.entity.projectile.EntityEgg;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemAxe;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemBow;
import net.minecraft.item.ItemEnderPearl;
import net.minecraft.item.ItemFlintAndSteel;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemMonsterPlacer;
import net.minecraft.item.ItemPickaxe;
import net.minecraft.item.ItemPotion;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;

public final class BlockUtil {

	/**
	 * Filled by initStrings from decrypt's results; index 0 is the message for the private
	 * constructor's exception.
	 */
	private static String[] messages;
	private static final Minecraft mc;
	/**
	 * Small integers used as array indices, slot bounds, item ids and the -1 "not found" result;
	 * initConstants sets the values.
	 */
	private static int[] constants;

	static {
		// Order matters: initStrings sizes and indexes messages through constants, so
		// initConstants must run first.
		initConstants();
		initStrings();
		mc = Minecraft.getMinecraft();
	}

	private static boolean greaterOrEqual(final int a, final int b) {
		return a >= b;
	}
	
	private static boolean notSame(final Object a, final Object b) {
		return a != b;
	}
	
	private static boolean equal(final int a, final int b) {
		return a == b;
	}

	/**
	 * Returns 1, 0 or -1. For example, compareDescending(1.2, 1.0) is 1, so lookingAtBlock rejects
	 * a hit 1.2 past the block origin. A NaN input gives -1 here but 1 from compareAscending.
	 */
	private static int compareDescending(final double a, final double b) {
		return (a > b) ? 1 : ((a == b) ? 0 : -1);
	}

	private static boolean isNegative(final int a) {
		return a < 0;
	}
	
	/**
	 * Walks container slots 36 to 44 in order and returns the first slot that passes every test,
	 * or -1 if none does. The result is a container slot index, so the hotbar position is slot -
	 * 36.
	 */
	public static int findBlock() {
		for (int slot = constants[7]; !greaterOrEqual(slot, constants[8]); ++slot) {
			final ItemStack stack = BlockUtil.mc.thePlayer.inventoryContainer.getSlot(slot).getStack();
			// The stackSize check skips stacks that are still in a slot but have no items left.
			if (isNotNull(stack) && isNonZero((stack.getItem() instanceof ItemBlock) ? 1 : 0) && isPositive(stack.stackSize)) {
				final ItemBlock itemBlock = (ItemBlock) stack.getItem();
				final Block block = itemBlock.getBlock();
				if (isNonZero(block.isFullCube() ? 1 : 0) && isNonZero(stackIsImportant(stack) ? 1 : 0)) {
					return slot;
				}
			}
		}
		return constants[9];
	}
	
	private static boolean isZero(final int a) {
		return a == 0;
	}

	private BlockUtil() {
		throw new UnsupportedOperationException(messages[constants[0]]);
	}

	private static boolean isNonNegative(final int a) {
		return a >= 0;
	}
	
	private static boolean isNonZero(final int a) {
		return a != 0;
	}
	
	private static boolean isPositive(final int a) {
		return a > 0;
	}

	/**
	 * Returns {yaw, pitch} in degrees from the player's eyes to the point. For a target one block
	 * toward +Z at eye height, atan2(1, 0) gives 90°, and subtracting 90 gives yaw 0 with pitch 0.
	 * Pitch is negative when the target is above the eyes.
	 */
	public static float[] getRotations(final double posX, final double posY, final double posZ) {
		final EntityPlayerSP player = BlockUtil.mc.thePlayer;
		final double x = posX - player.posX;
		final double y = posY - (player.posY + player.getEyeHeight());
		final double z = posZ - player.posZ;
		final double dist = MathHelper.sqrt_double(x * x + z * z);
		final float yaw = (float) (Math.atan2(z, x) * 180.0 / Math.PI) - 90.0f;
		final float pitch = (float) (-(Math.atan2(y, dist) * 180.0 / Math.PI));
		// constants[6] is 2, giving one slot for yaw and one for pitch.
		final float[] rotations = new float[constants[6]];
		rotations[constants[0]] = yaw;
		rotations[constants[1]] = pitch;
		return rotations;
	}
	
	private static boolean isNull(final Object a) {
		return a == null;
	}
	
	private static boolean isNotNull(final Object a) {
		return a != null;
	}
	
	/**
	 * Hashes key as UTF-8, keeps the first 8 bytes (constants[10], the DES key length) and
	 * Base64-decodes then decrypts text with mode 2 (Cipher.DECRYPT_MODE). Any exception is
	 * printed and null is returned, so callers can receive null.
	 */
	private static String decrypt(final String text, final String key) {
		try {
			final SecretKeySpec spec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[10]), "DES");
			final Cipher instance = Cipher.getInstance("DES");
			instance.init(constants[6], spec);
			return new String(instance.doFinal(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	private static int compareAscending(final double a, final double b) {
		return (a < b) ? -1 : ((a == b) ? 0 : 1);
	}

	/**
	 * Traces at block reach distance using the supplied yaw and pitch rather than the player's
	 * own. Returns true only if the hit point is within 0 to 1 of blockPos on each axis and, when
	 * strict is set, the face hit is facing. A null trace or null hitVec gives false.
	 */
	public static boolean lookingAtBlock(final BlockPos blockPos, final float yaw, final float pitch, final EnumFacing facing, final boolean strict) {
		final MovingObjectPosition rayTraceCustom = BlockUtil.mc.thePlayer.rayTraceCustom(BlockUtil.mc.playerController.getBlockReachDistance(), BlockUtil.mc.timer.renderPartialTicks, yaw, pitch);
		if (isNull(rayTraceCustom)) {
			return constants[0] != 0;
		}
		final Vec3 hitVec = rayTraceCustom.hitVec;
		if (isNull(hitVec)) {
			return constants[0] != 0;
		}
		// The block exits normally only when 0 <= dx <= 1; any other value falls through to return
		// false. For example, a hit at x 10.3 against block x 10 gives dx 0.3 and passes.
		xInRange: {
			if (isNonPositive(compareDescending(hitVec.xCoord - blockPos.getX(), 1.0))) {
				if (!isNegative(compareAscending(hitVec.xCoord - blockPos.getX(), 0.0))) {
					break xInRange;
				}
			}
			return constants[0] != 0;
		}
		if ((!isNonPositive(compareDescending(hitVec.yCoord - blockPos.getY(), 1.0))) || isNegative(compareAscending(hitVec.yCoord - blockPos.getY(), 0.0))) {
			return constants[0] != 0;
		}
		// When strict is false, the face test is skipped. Enum constants are compared by identity.
		if ((isNonPositive(compareDescending(hitVec.zCoord - blockPos.getZ(), 1.0)) && isNonNegative(compareAscending(hitVec.zCoord - blockPos.getZ(), 0.0))) && (!notSame(rayTraceCustom.sideHit, facing) || isZero(strict ? 1 : 0))) {
			return constants[1] != 0;
		}
		return constants[0] != 0;
	}
	
	private static boolean isNonPositive(final int a) {
		return a <= 0;
	}
	
	private static void initConstants() {
		(BlockUtil.constants = new int[11])[0] = 0;
		// Indices 1 and 6 become 1 and 2 through string lengths, and index 9 becomes -1.
		BlockUtil.constants[1] = " ".length();
		// item ids: fishing rod, lava bucket, water bucket, arrow
		BlockUtil.constants[2] = 346;
		BlockUtil.constants[3] = 327;
		BlockUtil.constants[4] = 326;
		BlockUtil.constants[5] = 262;
		BlockUtil.constants[6] = "  ".length();
		// hotbar slot range in the player's inventory container
		BlockUtil.constants[7] = 36;
		BlockUtil.constants[8] = 45;
		BlockUtil.constants[9] = (-" ".length());
		BlockUtil.constants[10] = 8;
	}

	/**
	 * Aims at the centre of the given face: the block centre is pushed half a block along the
	 * face's direction vector. For example, block (0, 64, 0) with UP gives (0.5, 65.0, 0.5). The
	 * egg only holds the coordinates here.
	 */
	public static float[] getDirectionToBlock(final double x, final double y, final double z, final EnumFacing facing) {
		final EntityEgg egg = new EntityEgg(BlockUtil.mc.theWorld);
		egg.posX = x + 0.5;
		egg.posY = y + 0.5;
		egg.posZ = z + 0.5;
		egg.posX += facing.getDirectionVec().getX() * 0.5;
		egg.posY += facing.getDirectionVec().getY() * 0.5;
		egg.posZ += facing.getDirectionVec().getZ() * 0.5;
		return getRotations(egg.posX, egg.posY, egg.posZ);
	}

	private static void initStrings() {
		BlockUtil.messages = new String[BlockUtil.constants[1]];
		BlockUtil.messages[BlockUtil.constants[0]] = decrypt("", "");
	}

	/**
	 * stack must be non-null. The result is true if any check matches, and no check resets it to
	 * false, so the order of the checks does not change the result. When findBlock calls this, the
	 * stack is already an ItemBlock, so the flower exclusion decides.
	 */
	public static boolean stackIsImportant(final ItemStack stack) {
		boolean important = false;
		if (isNonZero((stack.getItem() instanceof ItemMonsterPlacer) ? 1 : 0)) {
			important = (BlockUtil.constants[1] != 0);
		}
		if (isNonZero((stack.getItem() instanceof ItemSword) ? 1 : 0)) {
			important = (BlockUtil.constants[1] != 0);
		}
		if (isNonZero((stack.getItem() instanceof ItemAxe) ? 1 : 0)) {
			important = (BlockUtil.constants[1] != 0);
		}
		if (isNonZero((stack.getItem() instanceof ItemArmor) ? 1 : 0)) {
			important = (BlockUtil.constants[1] != 0);
		}
		if (isNonZero((stack.getItem() instanceof ItemPotion) ? 1 : 0)) {
			important = (BlockUtil.constants[1] != 0);
		}
		if (isNonZero((stack.getItem() instanceof ItemPickaxe) ? 1 : 0)) {
			important = (BlockUtil.constants[1] != 0);
		}
		if (isNonZero((stack.getItem() instanceof ItemFood) ? 1 : 0)) {
			important = (BlockUtil.constants[1] != 0);
		}
		if (isNonZero((stack.getItem() instanceof ItemBow) ? 1 : 0)) {
			important = (BlockUtil.constants[1] != 0);
		}
		if (isNonZero((stack.getItem() instanceof ItemFlintAndSteel) ? 1 : 0)) {
			important = (BlockUtil.constants[1] != 0);
		}
		if (isNonZero((stack.getItem() instanceof ItemEnderPearl) ? 1 : 0)) {
			important = (BlockUtil.constants[1] != 0);
		}
		if (isNonZero((stack.getItem() instanceof ItemBlock) ? 1 : 0)) {
			final Block block = ((ItemBlock) stack.getItem()).getBlock();
			if (isZero((block instanceof BlockFlower) ? 1 : 0)) {
				important = (BlockUtil.constants[1] != 0);
			}
		}
		// These match the four numeric item ids listed in initConstants.
		if (equal(Item.getIdFromItem(stack.getItem()), BlockUtil.constants[2])) {
			important = (BlockUtil.constants[1] != 0);
		}
		if (equal(Item.getIdFromItem(stack.getItem()), BlockUtil.constants[3])) {
			important = (BlockUtil.constants[1] != 0);
		}
		if (equal(Item.getIdFromItem(stack.getItem()), BlockUtil.constants[4])) {
			important = (BlockUtil.constants[1] != 0);
		}
		if (equal(Item.getIdFromItem(stack.getItem()), BlockUtil.constants[5])) {
			important = (BlockUtil.constants[1] != 0);
		}
		return important;
	}
}
