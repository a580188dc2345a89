// Stand-in for Minecraft 1.8's FaceBakery: only the members this project uses.
package net.minecraft.client.renderer.block.model;

import org.lwjgl.util.vector.Vector3f;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.ModelRotation;
import net.minecraft.util.EnumFacing;

public class FaceBakery {

	public BakedQuad makeBakedQuad(Vector3f from, Vector3f to, BlockPartFace face, TextureAtlasSprite sprite, EnumFacing facing,
			ModelRotation rotation, BlockPartRotation partRotation, boolean uvLocked, boolean shade) {
		return new BakedQuad(facing, face.tintIndex);
	}
}
