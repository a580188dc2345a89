// Stand-in for Minecraft 1.8's IImageBuffer: only the members this project uses.
package net.minecraft.client.renderer;

import java.awt.image.BufferedImage;

public interface IImageBuffer {

	BufferedImage parseUserSkin(BufferedImage image);

	void skinAvailable();
}
