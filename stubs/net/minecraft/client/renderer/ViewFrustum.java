// Stand-in for Minecraft 1.8's ViewFrustum: only the members this project uses.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.chunk.RenderChunk;

/** The chunks around the camera; the stand-in draws no blocks, so it holds none. */
public class ViewFrustum {

	public RenderChunk[] renderChunks = new RenderChunk[0];
}
