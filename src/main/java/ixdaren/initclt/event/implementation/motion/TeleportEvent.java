package ixdaren.initclt.event.implementation.motion;

import ixdaren.initclt.event.Event;

import net.minecraft.network.play.client.C03PacketPlayer;

public final class TeleportEvent extends Event {

	public double getPosY() {
		return this.posY;
	}

	public void setResponse(final C03PacketPlayer.C06PacketPlayerPosLook response) {
		this.response = response;
	}

	public void setYaw(float yaw1) {
		this.yaw = yaw1;
	}

	public void setPosZ(double posZ1) {
		this.posZ = posZ1;
	}

	public void setPosX(double posX1) {
		this.posX = posX1;
	}

	public float getPitch() {
		return this.pitch;
	}

	public TeleportEvent(C03PacketPlayer.C06PacketPlayerPosLook response, double posX, double posY, double posZ, float yaw,
	                     float pitch) {
		this.response = response;
		this.posX = posX;
		this.posY = posY;
		this.posZ = posZ;
		this.yaw = yaw;
		this.pitch = pitch;
	}

	public C03PacketPlayer.C06PacketPlayerPosLook getResponse() {
		return this.response;
	}

	private double posX, posY, posZ;
	private C03PacketPlayer.C06PacketPlayerPosLook response;

	private float yaw, pitch;

	public void setPosY(double posY1) {
		this.posY = posY1;
	}

	public double getPosX() {
		return this.posX;
	}

	public float getYaw() {
		return this.yaw;
	}

	public void setPitch(float pitch1) {
		this.pitch = pitch1;
	}

	public double getPosZ() {
		return this.posZ;
	}
}
