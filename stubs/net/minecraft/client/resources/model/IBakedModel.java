// Stand-in for Minecraft 1.8's IBakedModel: only the members this project uses.
package net.minecraft.client.resources.model;

public interface IBakedModel {
}
