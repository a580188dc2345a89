// Stand-in for Minecraft 1.8's SimpleTexture: only the members this project uses.
package net.minecraft.client.renderer.texture;

import net.minecraft.client.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;

public class SimpleTexture extends AbstractTexture {

	public SimpleTexture(ResourceLocation textureLocation) {
	}

	/** Minecraft's images are art the stand-in does not carry: the texture stays blank. */
	@Override
	public void loadTexture(IResourceManager resourceManager) {
	}
}
