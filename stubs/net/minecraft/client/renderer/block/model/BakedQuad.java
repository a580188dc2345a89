// Stand-in for Minecraft 1.8's BakedQuad: only the members this project uses.
package net.minecraft.client.renderer.block.model;

import net.minecraft.util.EnumFacing;

/** One face of a block model; the stand-in keeps none of it (the art is blank). */
public class BakedQuad {

	public BakedQuad(EnumFacing face, int tintIndex) {
	}
}
