// Stand-in for Minecraft 1.8's ItemStack: only the members this project uses.
package net.minecraft.item;

import net.minecraft.block.Block;

public class ItemStack {

	private final Item item;
	public int stackSize;
	/** The damage value: the kind of a potion, the wear of a tool. */
	private final int metadata;

	public ItemStack(Item item, int stackSize, int metadata) {
		this.item = item;
		this.stackSize = stackSize;
		this.metadata = metadata;
	}

	public ItemStack(Item item, int stackSize) {
		this(item, stackSize, 0);
	}

	public ItemStack(Item item) {
		this(item, 1);
	}

	public ItemStack(Block block, int stackSize) {
		this(Item.getItemFromBlock(block), stackSize);
	}

	public Item getItem() {
		return item;
	}

	public int getMetadata() {
		return metadata;
	}
}
