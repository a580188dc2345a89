// Stand-in for Minecraft 1.8's BlockFaceUV: only the members this project uses.
package net.minecraft.client.renderer.block.model;

public class BlockFaceUV {

	public final float[] uvs;
	public final int rotation;

	public BlockFaceUV(float[] uvs, int rotation) {
		this.uvs = uvs;
		this.rotation = rotation;
	}
}
