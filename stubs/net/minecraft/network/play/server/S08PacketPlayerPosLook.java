// Stand-in for Minecraft 1.8's S08PacketPlayerPosLook: only the members this project uses.
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;

/** The server sets the player's position and look. */
public class S08PacketPlayerPosLook implements Packet<Object> {

	private final double x, y, z;
	private final float yaw, pitch;

	public S08PacketPlayerPosLook(double x, double y, double z, float yaw, float pitch) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.yaw = yaw;
		this.pitch = pitch;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public float getYaw() {
		return yaw;
	}

	public float getPitch() {
		return pitch;
	}
}
