// Stand-in for Minecraft 1.8's ThreadDownloadImageData: only the members this project uses.
package net.minecraft.client.renderer;

import java.io.File;

import net.minecraft.client.renderer.texture.SimpleTexture;
import net.minecraft.util.ResourceLocation;

/** An image to be fetched from an address. The stand-in has no network: nothing is fetched, imageFound stays null. */
public class ThreadDownloadImageData extends SimpleTexture {

	public Boolean imageFound;
	public boolean pipeline;

	public ThreadDownloadImageData(File cacheFile, String imageUrl, ResourceLocation textureResourceLocation,
			IImageBuffer imageBuffer) {
		super(textureResourceLocation);
	}
}
