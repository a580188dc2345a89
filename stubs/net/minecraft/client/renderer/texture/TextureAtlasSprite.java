// Stand-in for Minecraft 1.8's TextureAtlasSprite: only the members this project uses.
package net.minecraft.client.renderer.texture;

/** A named picture on the block atlas; blank in the stand-in. */
public class TextureAtlasSprite {

	public TextureAtlasSprite(String iconName) {
	}
}
