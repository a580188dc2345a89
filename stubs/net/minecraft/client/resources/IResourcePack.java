// Stand-in for Minecraft 1.8's IResourcePack: only the members this project uses.
package net.minecraft.client.resources;

import net.minecraft.util.ResourceLocation;

public interface IResourcePack {

	boolean resourceExists(ResourceLocation location);
}
