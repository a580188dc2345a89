// Stand-in for Minecraft 1.8's BlockStateBase: only the members this project uses (a block's one state).
package net.minecraft.block.state;

import net.minecraft.block.Block;

public class BlockStateBase implements IBlockState {

	private final Block block;

	public BlockStateBase(Block block) {
		this.block = block;
	}

	@Override
	public Block getBlock() {
		return block;
	}
}
