// Stand-in for Minecraft 1.8's BlockPartRotation: only the members this project uses.
package net.minecraft.client.renderer.block.model;

public class BlockPartRotation {
}
