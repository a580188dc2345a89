// Stand-in for Minecraft 1.8's BlockLiquid: only the members this project uses.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockLiquid extends Block {

	public BlockLiquid(int id, Material material) {
		super(id, material, false);
		lightOpacity = 3;
	}
}
