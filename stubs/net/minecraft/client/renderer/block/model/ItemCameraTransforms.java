// Stand-in for Minecraft 1.8's ItemCameraTransforms: only the members this project uses.
package net.minecraft.client.renderer.block.model;

public class ItemCameraTransforms {

	public static final ItemCameraTransforms DEFAULT = new ItemCameraTransforms();
}
