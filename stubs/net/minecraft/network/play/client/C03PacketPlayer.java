// Stand-in for Minecraft 1.8's C03PacketPlayer: only the members this project uses.
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;

/** The player's ground state; the subclasses add its position (C04), look (C05) or both (C06). */
public class C03PacketPlayer implements Packet<Object> {

	protected double x, y, z;
	protected float yaw, pitch;
	protected boolean onGround;

	public C03PacketPlayer() {
	}

	public C03PacketPlayer(boolean onGround) {
		this.onGround = onGround;
	}

	public double getPositionX() {
		return x;
	}

	public double getPositionY() {
		return y;
	}

	public double getPositionZ() {
		return z;
	}

	public float getYaw() {
		return yaw;
	}

	public float getPitch() {
		return pitch;
	}

	public boolean isOnGround() {
		return onGround;
	}

	public static class C04PacketPlayerPosition extends C03PacketPlayer {

		public C04PacketPlayerPosition(double x, double y, double z, boolean onGround) {
			super(onGround);
			this.x = x;
			this.y = y;
			this.z = z;
		}
	}

	public static class C05PacketPlayerLook extends C03PacketPlayer {

		public C05PacketPlayerLook(float yaw, float pitch, boolean onGround) {
			super(onGround);
			this.yaw = yaw;
			this.pitch = pitch;
		}
	}

	public static class C06PacketPlayerPosLook extends C03PacketPlayer {

		public C06PacketPlayerPosLook(double x, double y, double z, float yaw, float pitch, boolean onGround) {
			super(onGround);
			this.x = x;
			this.y = y;
			this.z = z;
			this.yaw = yaw;
			this.pitch = pitch;
		}
	}
}
