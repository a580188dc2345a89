// Stand-in for Minecraft 1.8's PlayerCapabilities: only the members this project uses.
package net.minecraft.entity.player;

public class PlayerCapabilities {

	public boolean isFlying;
}
