package ixdaren.initclt.event.implementation.other;

import ixdaren.initclt.event.Event;

public final class MoveEvent extends Event {

	public MoveEvent(double x1, double y1, double z1) {
		this.x = x1;
		this.y = y1;
		this.z = z1;
	}

	public double getZ() {
		return this.z;
	}

	public void setZ(double z1) {
		this.z = z1;
	}

	public double getY() {
		return this.y;
	}

	public void setY(double y1) {
		this.y = y1;
	}

	public double getX() {
		return this.x;
	}

	public void setX(double x1) {
		this.x = x1;
	}

	private double x, y, z;
}
