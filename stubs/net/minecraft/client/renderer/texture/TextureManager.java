// Stand-in for Minecraft 1.8's TextureManager: only the members this project uses.
package net.minecraft.client.renderer.texture;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.ResourceLocation;

/** The loaded textures by location. Minecraft's own art is not carried: an unknown location binds no texture (0). */
public class TextureManager {

	private final Map<ResourceLocation, ITextureObject> textures = new HashMap<>();

	public void bindTexture(ResourceLocation location) {
		ITextureObject texture = textures.get(location);
		GlStateManager.bindTexture(texture == null ? 0 : texture.getGlTextureId());
	}

	public ITextureObject getTexture(ResourceLocation location) {
		return textures.get(location);
	}

	public boolean loadTexture(ResourceLocation location, ITextureObject texture) {
		try {
			texture.loadTexture(null);
		} catch (IOException e) {
			return false;
		}
		textures.put(location, texture);
		return true;
	}
}
