// Stand-in for Minecraft 1.8's BlockBush: only the members this project uses.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockBush extends Block {

	public BlockBush(int id) {
		super(id, Material.plants, false);
	}
}
