// Stand-in for Minecraft 1.8's TileEntity: only the members this project uses.
package net.minecraft.tileentity;

import net.minecraft.util.BlockPos;

/** What a block holds beyond its state (a chest's contents...), at the block's place. */
public abstract class TileEntity {

	private BlockPos pos = BlockPos.ORIGIN;

	public BlockPos getPos() {
		return pos;
	}

	public void setPos(BlockPos pos) {
		this.pos = pos;
	}
}
