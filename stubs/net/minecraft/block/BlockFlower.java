// Stand-in for Minecraft 1.8's BlockFlower: only the members this project uses.
package net.minecraft.block;

public abstract class BlockFlower extends BlockBush {

	public BlockFlower(int id) {
		super(id);
	}
}
