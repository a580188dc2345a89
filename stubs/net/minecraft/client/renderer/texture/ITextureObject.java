// Stand-in for Minecraft 1.8's ITextureObject: only the members this project uses.
package net.minecraft.client.renderer.texture;

import java.io.IOException;

import net.minecraft.client.resources.IResourceManager;

public interface ITextureObject {

	void loadTexture(IResourceManager resourceManager) throws IOException;

	int getGlTextureId();
}
