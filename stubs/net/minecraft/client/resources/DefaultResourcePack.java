// Stand-in for Minecraft 1.8's DefaultResourcePack: only the members this project uses.
package net.minecraft.client.resources;

import net.minecraft.util.ResourceLocation;

/** The game's own resources, read from the class path under assets/. */
public class DefaultResourcePack implements IResourcePack {

	@Override
	public boolean resourceExists(ResourceLocation location) {
		return DefaultResourcePack.class.getResource(
				"/assets/" + location.getResourceDomain() + "/" + location.getResourcePath()) != null;
	}
}
