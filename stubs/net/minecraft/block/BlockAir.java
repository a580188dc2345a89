// Stand-in for Minecraft 1.8's BlockAir: only the members this project uses.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockAir extends Block {

	public BlockAir() {
		super(0, Material.air, false);
	}
}
