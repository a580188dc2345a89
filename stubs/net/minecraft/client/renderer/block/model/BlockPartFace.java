// Stand-in for Minecraft 1.8's BlockPartFace: only the members this project uses.
package net.minecraft.client.renderer.block.model;

import net.minecraft.util.EnumFacing;

public class BlockPartFace {

	public final int tintIndex;

	public BlockPartFace(EnumFacing cullFace, int tintIndex, String texture, BlockFaceUV blockFaceUV) {
		this.tintIndex = tintIndex;
	}
}
