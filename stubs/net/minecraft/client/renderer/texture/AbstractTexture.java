// Stand-in for Minecraft 1.8's AbstractTexture: only the members this project uses.
package net.minecraft.client.renderer.texture;

import org.lwjgl.opengl.GL11;

import wellevia.client.MultiTexID;

public abstract class AbstractTexture implements ITextureObject {

	protected int glTextureId = -1;
	private MultiTexID multiTex;

	/** The GL texture's name, made on first use. */
	@Override
	public int getGlTextureId() {
		if (glTextureId == -1) {
			glTextureId = GL11.glGenTextures();
		}
		return glTextureId;
	}

	/** The shaders' textures of this texture: its own as the base, no normal or specular map. */
	public MultiTexID getMultiTexID() {
		if (multiTex == null) {
			multiTex = new MultiTexID(getGlTextureId(), 0, 0);
		}
		return multiTex;
	}
}
