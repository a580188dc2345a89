/*
 * Mutable carrier for a teleport: a target position, a rotation, and the C06PacketPlayerPosLook
 * stored as response. All of them can be replaced through setters, so handlers can change what the
 * firing code uses afterwards.
 */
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

	public void setYaw(float yaw) {
		this.yaw = yaw;
	}

	public void setPosZ(double posZ) {
		this.posZ = posZ;
	}

	public void setPosX(double posX) {
		this.posX = posX;
	}

	public float getPitch() {
		return this.pitch;
	}

	/**
	 * The arguments come as the response packet, then x, y, z, then yaw and pitch. The packet is
	 * stored as given, so a null response stays null until setResponse replaces it.
	 */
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
	/**
	 * Only the reference is kept. setResponse swaps the whole packet, and no value is taken from
	 * it into posX, posY, posZ, yaw or pitch.
	 */
	private C03PacketPlayer.C06PacketPlayerPosLook response;

	private float yaw, pitch;

	public void setPosY(double posY) {
		this.posY = posY;
	}

	public double getPosX() {
		return this.posX;
	}

	public float getYaw() {
		return this.yaw;
	}

	public void setPitch(float pitch) {
		this.pitch = pitch;
	}

	public double getPosZ() {
		return this.posZ;
	}
}
