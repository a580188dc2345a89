// Stand-in for Minecraft 1.8's RendererLivingEntity: only the members this project uses.
package net.minecraft.client.renderer.entity;

public abstract class RendererLivingEntity {

	/** The colour a hurt entity flashes in (the modded game's settable hit colour). */
	public static float dmgRed = 1.0F, dmgGreen = 0.0F, dmgBlue = 0.0F, dmgAlpha = 0.3F;
}
