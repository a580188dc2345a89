package ixdaren.initclt.hack.implementation.world;

import ixdaren.initclt.event.implementation.motion.PreMotionEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.HI;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.util.world.BlockUtil;
import ixdaren.initclt.util.world.EnumFacingOffset;

import net.minecraft.block.BlockAir;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.Vec3;

@HI(name = "Scaffold", description = "Places blocks under your feet", category = Category.WORLD)
public class Scaffold extends Hack {

	@Override
	public void onPreMotion(PreMotionEvent event) {
		BlockPos below = new BlockPos(mc.thePlayer.posX, mc.thePlayer.posY - 1, mc.thePlayer.posZ);
		if (!(mc.theWorld.getBlockState(below).getBlock() instanceof BlockAir)) {
			return;
		}
		int slot = BlockUtil.findBlock();
		EnumFacingOffset side = this.sideToPlaceAgainst(below);
		if (slot == -1 || side == null) {
			return;
		}
		// the neighbour to click, and the middle of its face that touches the cell below the feet
		BlockPos against = below.add(side.getOffset().xCoord, side.getOffset().yCoord, side.getOffset().zCoord);
		Vec3 hit = new Vec3(against.getX() + 0.5, against.getY() + 0.5, against.getZ() + 0.5).addVector(
				side.getEnumFacing().getDirectionVec().getX() * 0.5, side.getEnumFacing().getDirectionVec().getY() * 0.5,
				side.getEnumFacing().getDirectionVec().getZ() * 0.5);
		float[] rotations = BlockUtil.getDirectionToBlock(against.getX(), against.getY(), against.getZ(), side.getEnumFacing());
		event.setYaw(rotations[0]);
		event.setPitch(rotations[1]);
		mc.thePlayer.inventory.currentItem = slot - 36;
		if (mc.playerController.onPlayerRightClick(mc.thePlayer, mc.theWorld, mc.thePlayer.getCurrentEquippedItem(), against,
				side.getEnumFacing(), hit)) {
			mc.thePlayer.swingItem();
		}
	}

	/** A solid neighbour of the cell, as its offset from the cell and its face towards the cell; null when none. */
	private EnumFacingOffset sideToPlaceAgainst(BlockPos pos) {
		for (EnumFacing facing : EnumFacing.values()) {
			if (facing != EnumFacing.UP && !(mc.theWorld.getBlockState(pos.offset(facing)).getBlock() instanceof BlockAir)) {
				return new EnumFacingOffset(facing.getOpposite(), new Vec3(facing.getDirectionVec().getX(),
						facing.getDirectionVec().getY(), facing.getDirectionVec().getZ()));
			}
		}
		return null;
	}
}
