// Stand-in for Minecraft 1.8's ItemBlock: only the members this project uses.
package net.minecraft.item;

import net.minecraft.block.Block;

/** The item of a block; it has the block's id. */
public class ItemBlock extends Item {

	private final Block block;

	public ItemBlock(Block block) {
		super(Block.getIdFromBlock(block));
		this.block = block;
	}

	public Block getBlock() {
		return block;
	}
}
