package ixdaren.initclt.hack.implementation.movement;

import ixdaren.initclt.event.implementation.other.UpdateEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.HI;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.util.player.PlayerUtil;

import net.minecraft.block.BlockAir;

@HI(name = "Phase", description = "Walk through the block in front of you", category = Category.MOVEMENT)
public class Phase extends Hack {

	@Override
	public void onUpdate(UpdateEvent event) {
		if (!mc.gameSettings.keyBindForward.isKeyDown()) {
			return;
		}
		double yaw = Math.toRadians(mc.thePlayer.rotationYaw);
		double x = -Math.sin(yaw), z = Math.cos(yaw);
		double posX = mc.thePlayer.posX, posY = mc.thePlayer.posY, posZ = mc.thePlayer.posZ;
		// a block in front, room for the player behind it
		if (!isAir(posX + x, posY, posZ + z) && isAir(posX + 2 * x, posY, posZ + 2 * z)
				&& isAir(posX + 2 * x, posY + 1, posZ + 2 * z)) {
			mc.thePlayer.setPosition(posX + 2 * x, posY, posZ + 2 * z);
		}
	}

	private static boolean isAir(double x, double y, double z) {
		return PlayerUtil.getBlock(x, y, z) instanceof BlockAir;
	}
}
