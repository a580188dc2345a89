// Stand-in for Minecraft 1.8's Item: only the members this project uses.
package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;

public class Item {

	private static final Map<Block, Item> blockItems = new HashMap<>();

	private final int id;

	public Item(int id) {
		this.id = id;
	}

	public static int getIdFromItem(Item item) {
		return item.id;
	}

	/** The block's one ItemBlock. */
	public static Item getItemFromBlock(Block block) {
		return blockItems.computeIfAbsent(block, ItemBlock::new);
	}
}
