// Stand-in for Minecraft 1.8's EmptyChunk: only the members this project uses.
package net.minecraft.world.chunk;

import net.minecraft.world.World;

public class EmptyChunk extends Chunk {

	public EmptyChunk(World worldObj, int x, int z) {
		super(worldObj, x, z);
	}
}
