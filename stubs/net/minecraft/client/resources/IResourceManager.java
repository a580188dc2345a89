// Stand-in for Minecraft 1.8's IResourceManager: only the members this project uses.
package net.minecraft.client.resources;

public interface IResourceManager {
}
