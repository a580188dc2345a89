// Stand-in for Minecraft 1.8's TextureMap: only the members this project uses.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

/** The block atlas: one blank sprite per name asked for. */
public class TextureMap {

	private final Map<String, TextureAtlasSprite> sprites = new HashMap<>();

	public TextureAtlasSprite getAtlasSprite(String iconName) {
		return sprites.computeIfAbsent(iconName, TextureAtlasSprite::new);
	}
}
