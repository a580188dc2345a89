// Stand-in for Minecraft 1.8's RenderGlobal: only the members this project uses.
package net.minecraft.client.renderer;

import org.lwjgl.opengl.GL11;

import net.minecraft.client.renderer.chunk.RenderChunk;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.EnumFacing;

public class RenderGlobal {

	/** Draws the box's 12 edges as lines in the current colour. */
	public static void drawSelectionBoundingBox(AxisAlignedBB box) {
		double[] xs = { box.minX, box.maxX }, ys = { box.minY, box.maxY }, zs = { box.minZ, box.maxZ };
		GL11.glBegin(GL11.GL_LINES);
		for (int a = 0; a < 2; a++) {
			for (int b = 0; b < 2; b++) {
				GL11.glVertex3d(xs[0], ys[a], zs[b]);
				GL11.glVertex3d(xs[1], ys[a], zs[b]);
				GL11.glVertex3d(xs[a], ys[0], zs[b]);
				GL11.glVertex3d(xs[a], ys[1], zs[b]);
				GL11.glVertex3d(xs[a], ys[b], zs[0]);
				GL11.glVertex3d(xs[a], ys[b], zs[1]);
			}
		}
		GL11.glEnd();
	}

	/** A chunk to draw, the side it was reached from and its step count in the search. */
	public static class ContainerLocalRenderInformation {

		public ContainerLocalRenderInformation(RenderChunk renderChunk, EnumFacing facing, int counter) {
		}
	}
}
