// Stand-in for Minecraft 1.8's ImageBufferDownload: only the members this project uses.
package net.minecraft.client.renderer;

import java.awt.image.BufferedImage;

public class ImageBufferDownload implements IImageBuffer {

	@Override
	public BufferedImage parseUserSkin(BufferedImage image) {
		return image;
	}

	@Override
	public void skinAvailable() {
	}
}
