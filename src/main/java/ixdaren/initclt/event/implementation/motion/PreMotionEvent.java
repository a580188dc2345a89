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

	public void setZ(double z1) {
		this.z = z1;
	}

	public double getZ() {
		return this.z;
	}

	public void setPitch(float pitch1) {
		this.pitch = pitch1;
	}

	public void setYaw(float yaw1) {
		this.yaw = yaw1;
	}

	public void setX(double x1) {
		this.x = x1;
	}

	public float getYaw() {
		return this.yaw;
	}

	public float getPitch() {
		return this.pitch;
	}

	public void setGround(boolean ground1) {
		this.ground = ground1;
	}

	public PreMotionEvent(float yaw1, float pitch1, boolean ground1, double x1, double y1, double z1) {
		this.yaw = yaw1;
		this.pitch = pitch1;
		this.ground = ground1;
		this.x = x1;
		this.y = y1;
		this.z = z1;
	}

	private float yaw;
	private float pitch;
	private boolean ground;
	private double x, y, z;

	public void setY(double y1) {
		this.y = y1;
	}
}
