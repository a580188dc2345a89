/*
 * Mutable carrier for the player's yaw, pitch, ground flag and x, y, z position, built with
 * starting values. Handlers can overwrite any of them, and whoever fired the event then reads the
 * edited values back. Nothing checks or clamps the values, so angles and coordinates pass through
 * exactly as they were set.
 */
package ixdaren.initclt.event.implementation.motion;

import ixdaren.initclt.event.Event;

public final class PreMotionEvent extends Event {

	public boolean isGround() {
		return this.ground;
	}

	public double getX() {
		return this.x;
	}

	public double getY() {
		return this.y;
	}

	public void setZ(double z) {
		this.z = z;
	}

	public double getZ() {
		return this.z;
	}

	public void setPitch(float pitch) {
		this.pitch = pitch;
	}

	public void setYaw(float yaw) {
		this.yaw = yaw;
	}

	public void setX(double x) {
		this.x = x;
	}

	public float getYaw() {
		return this.yaw;
	}

	public float getPitch() {
		return this.pitch;
	}

	public void setGround(boolean ground) {
		this.ground = ground;
	}

	/**
	 * The arguments come as yaw, pitch, ground, x, y, z, which differs from the order the fields
	 * are declared in, so callers must follow the parameter order.
	 */
	public PreMotionEvent(float yaw, float pitch, boolean ground, double x, double y, double z) {
		this.yaw = yaw;
		this.pitch = pitch;
		this.ground = ground;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	private float yaw;
	private float pitch;
	private boolean ground;
	private double x, y, z;

	public void setY(double y) {
		this.y = y;
	}
}
