// Stand-in for Minecraft 1.8's WorldClient: only the members this project uses.
package net.minecraft.client.multiplayer;

import net.minecraft.world.World;

/** The client's world: the flat stand-in world. */
public class WorldClient extends World {

	/** The sun's angle: 0 at noon, pi at midnight; a day lasts 24000 ticks and starts at sunrise. */
	public float getCelestialAngleRadians(float partialTicks) {
		float day = ((getWorldTime() % 24000L) + partialTicks) / 24000.0F - 0.25F;
		return (day < 0.0F ? day + 1.0F : day) * (float) Math.PI * 2.0F;
	}

	/** Leaving the world. The stand-in has no server connection to close. */
	public void sendQuittingDisconnectingPacket() {
	}
}
