// Stand-in for Minecraft 1.8's RenderChunk: only the members this project uses.
package net.minecraft.client.renderer.chunk;

import net.minecraft.util.BlockPos;

/** A 16x16x16 section of the world to draw, by its lowest corner. */
public class RenderChunk {

	private final BlockPos position;

	public RenderChunk(BlockPos position) {
		this.position = position;
	}

	public BlockPos getPosition() {
		return position;
	}
}
