/*
 * Carries a movement vector x, y, z that handlers may overwrite one component at a time before the
 * firing code reads it back.
 */
package ixdaren.initclt.event.implementation.other;

import ixdaren.initclt.event.Event;

public final class MoveEvent extends Event {

	public MoveEvent(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double getZ() {
		return this.z;
	}

	public void setZ(double z) {
		this.z = z;
	}

	public double getY() {
		return this.y;
	}

	public void setY(double y) {
		this.y = y;
	}

	public double getX() {
		return this.x;
	}

	public void setX(double x) {
		this.x = x;
	}

	private double x, y, z;
}
