// Stand-in for Minecraft 1.8's Chunk: only the members this project uses.
package net.minecraft.world.chunk;

import net.minecraft.world.World;

/** The 16 x 16 column of blocks at chunk coordinates (xPosition, zPosition). */
public class Chunk {

	public final World worldObj;
	public final int xPosition, zPosition;

	public Chunk(World worldObj, int x, int z) {
		this.worldObj = worldObj;
		xPosition = x;
		zPosition = z;
	}
}
