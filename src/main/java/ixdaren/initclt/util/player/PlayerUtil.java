package ixdaren.initclt.util.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockPos;

public class PlayerUtil {

	private static final Minecraft mc = Minecraft.getMinecraft();

	/** Counted by EventHandler on the first tick of each world. */
	public static int worldChanges;
	/** Cleared with sentEmail on the first tick of each world. */
	public static final List<Object> serverResponses = new ArrayList<>();
	public static boolean sentEmail;

	/** The container slot (36 to 44, the hotbar) that holds a golden apple, or -1. */
	public static int findGap() {
		for (int slot = 36; slot < 45; slot++) {
			ItemStack stack = mc.thePlayer.inventoryContainer.getSlot(slot).getStack();
			if (stack != null && stack.getItem() == Items.golden_apple) {
				return slot;
			}
		}
		return -1;
	}

	public static Block getBlock(double x, double y, double z) {
		return mc.theWorld.getBlockState(new BlockPos(x, y, z)).getBlock();
	}

	/** Whether the player has more health than the target. */
	public static boolean isWinning(EntityLivingBase target) {
		return mc.thePlayer.getHealth() > target.getHealth();
	}
}
