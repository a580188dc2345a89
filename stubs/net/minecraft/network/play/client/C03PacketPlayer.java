// Stand-in for Minecraft 1.8's C03PacketPlayer: only the members this project uses.
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;

/** The player's move as sent: ground state, position (C04), look (C05) or both (C06); the stand-in keeps the pitch. */
public class C03PacketPlayer implements Packet<Object> {

	protected float pitch;

	public C03PacketPlayer() {
	}

	public C03PacketPlayer(boolean onGround) {
	}

	public float getPitch() {
		return pitch;
	}

	public static class C04PacketPlayerPosition extends C03PacketPlayer {

		public C04PacketPlayerPosition(double x, double y, double z, boolean onGround) {
			super(onGround);
		}
	}

	public static class C05PacketPlayerLook extends C03PacketPlayer {

		public C05PacketPlayerLook(float yaw, float pitch, boolean onGround) {
			super(onGround);
			this.pitch = pitch;
		}
	}

	public static class C06PacketPlayerPosLook extends C03PacketPlayer {

		public C06PacketPlayerPosLook(double x, double y, double z, float yaw, float pitch, boolean onGround) {
			super(onGround);
			this.pitch = pitch;
		}
	}
}
