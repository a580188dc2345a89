// Stand-in for Minecraft 1.8's BlockLeavesBase: only the members this project uses.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockLeavesBase extends Block {

	public BlockLeavesBase(int id) {
		super(id, Material.leaves, false);
		lightOpacity = 1;
	}

	public static void setLightOpacity(Block block, int opacity) {
		block.lightOpacity = opacity;
	}
}
