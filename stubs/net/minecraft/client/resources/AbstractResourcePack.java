// Stand-in for Minecraft 1.8's AbstractResourcePack: only the members this project uses.
package net.minecraft.client.resources;

import java.io.File;

/** A resource pack kept in a folder or a zip file. */
public abstract class AbstractResourcePack implements IResourcePack {

	public final File resourcePackFile;

	public AbstractResourcePack(File resourcePackFile) {
		this.resourcePackFile = resourcePackFile;
	}
}
