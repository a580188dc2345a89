// Stand-in for Minecraft 1.8's SimpleBakedModel: only the members this project uses.
package net.minecraft.client.resources.model;

import java.util.List;

import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;

/** A model of fixed quads: the general ones and one list per side. */
public class SimpleBakedModel implements IBakedModel {

	public SimpleBakedModel(List<BakedQuad> generalQuads, List<List<BakedQuad>> faceQuads, boolean ambientOcclusion,
			boolean gui3d, TextureAtlasSprite texture, ItemCameraTransforms cameraTransforms) {
	}
}
