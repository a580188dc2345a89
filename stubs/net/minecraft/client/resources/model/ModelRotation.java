// Stand-in for Minecraft 1.8's ModelRotation: only the members this project uses.
package net.minecraft.client.resources.model;

public enum ModelRotation {
	X0_Y0
}
