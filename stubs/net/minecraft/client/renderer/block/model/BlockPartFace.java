// Stand-in for Minecraft 1.8's BlockPartFace: only the members this project uses.
package net.minecraft.client.renderer.block.model;

import net.minecraft.util.EnumFacing;

public class BlockPartFace {

	public final EnumFacing cullFace;
	public final int tintIndex;
	public final String texture;
	public final BlockFaceUV blockFaceUV;

	public BlockPartFace(EnumFacing cullFace, int tintIndex, String texture, BlockFaceUV blockFaceUV) {
		this.cullFace = cullFace;
		this.tintIndex = tintIndex;
		this.texture = texture;
		this.blockFaceUV = blockFaceUV;
	}
}
