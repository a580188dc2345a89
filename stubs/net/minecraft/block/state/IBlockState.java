// Stand-in for Minecraft 1.8's IBlockState: only the members this project uses.
package net.minecraft.block.state;

import net.minecraft.block.Block;

public interface IBlockState {

	Block getBlock();
}
