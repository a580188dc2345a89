// Stand-in for Minecraft 1.8's Blocks: only the members this project uses.
package net.minecraft.init;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.BlockAir;
import net.minecraft.block.BlockLiquid;
import net.minecraft.block.material.Material;

public class Blocks {

	private static final Map<String, Block> blocksByName = new HashMap<>();

	public static final Block air = register("air", new BlockAir());
	public static final Block stone = register("stone", new Block(1, Material.rock, true));
	public static final Block flowing_water = register("flowing_water", new BlockLiquid(8, Material.water));
	public static final Block water = register("water", new BlockLiquid(9, Material.water));
	public static final Block redstone_block = register("redstone_block", new Block(152, Material.iron, true));

	private static Block register(String name, Block block) {
		blocksByName.put(name, block);
		return block;
	}

	/** The block of the name, or null. */
	public static Block byName(String name) {
		return blocksByName.get(name);
	}
}
