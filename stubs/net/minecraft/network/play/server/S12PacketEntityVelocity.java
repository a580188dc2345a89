// Stand-in for Minecraft 1.8's S12PacketEntityVelocity: only the members this project uses.
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;

/** The server sets an entity's motion. */
public class S12PacketEntityVelocity implements Packet<Object> {

	private final int entityID;
	private final double motionX, motionY, motionZ;

	public S12PacketEntityVelocity(int entityID, double motionX, double motionY, double motionZ) {
		this.entityID = entityID;
		this.motionX = motionX;
		this.motionY = motionY;
		this.motionZ = motionZ;
	}

	public int getEntityID() {
		return entityID;
	}

	public double getMotionX() {
		return motionX;
	}

	public double getMotionY() {
		return motionY;
	}

	public double getMotionZ() {
		return motionZ;
	}
}
