// Stand-in for Minecraft 1.8's AbstractClientPlayer (with OptiFine's cape members): only the members this project uses.
package net.minecraft.client.entity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public abstract class AbstractClientPlayer extends EntityPlayer {

	public ResourceLocation locationOfCape;

	public AbstractClientPlayer(World world, String name) {
		super(world, name);
	}

	/** The name without formatting codes. */
	public String getNameClear() {
		return getName().replaceAll("\u00a7.", "");
	}

	public void setLocationOfCape(ResourceLocation location) {
		this.locationOfCape = location;
	}
}
