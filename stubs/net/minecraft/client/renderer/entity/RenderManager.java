// Stand-in for Minecraft 1.8's RenderManager: only the members this project uses.
package net.minecraft.client.renderer.entity;

/** Where the camera stands this frame and which way it looks; the frame sets it before the world pass. */
public class RenderManager {

	public double renderPosX, renderPosY, renderPosZ;
	public float playerViewX, playerViewY;
}
