// Stand-in for Minecraft 1.8's SimpleBakedModel: only the members this project uses.
package net.minecraft.client.resources.model;

import java.util.List;

import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;

/** A model of fixed quads: the general ones and one list per side. */
public class SimpleBakedModel implements IBakedModel {

	public final List<BakedQuad> generalQuads;
	public final List<List<BakedQuad>> faceQuads;
	public final boolean ambientOcclusion, gui3d;
	public final TextureAtlasSprite texture;
	public final ItemCameraTransforms cameraTransforms;

	public SimpleBakedModel(List<BakedQuad> generalQuads, List<List<BakedQuad>> faceQuads, boolean ambientOcclusion,
			boolean gui3d, TextureAtlasSprite texture, ItemCameraTransforms cameraTransforms) {
		this.generalQuads = generalQuads;
		this.faceQuads = faceQuads;
		this.ambientOcclusion = ambientOcclusion;
		this.gui3d = gui3d;
		this.texture = texture;
		this.cameraTransforms = cameraTransforms;
	}
}
