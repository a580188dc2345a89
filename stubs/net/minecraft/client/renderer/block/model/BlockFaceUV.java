// Stand-in for Minecraft 1.8's BlockFaceUV: only the members this project uses.
package net.minecraft.client.renderer.block.model;

public class BlockFaceUV {

	public BlockFaceUV(float[] uvs, int rotation) {
	}
}
