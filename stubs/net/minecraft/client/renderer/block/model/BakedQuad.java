// Stand-in for Minecraft 1.8's BakedQuad: only the members this project uses.
package net.minecraft.client.renderer.block.model;

import net.minecraft.util.EnumFacing;

/** One face of a block model; the stand-in keeps its side and tint, not its vertices (the art is blank). */
public class BakedQuad {

	public final EnumFacing face;
	public final int tintIndex;

	public BakedQuad(EnumFacing face, int tintIndex) {
		this.face = face;
		this.tintIndex = tintIndex;
	}
}
