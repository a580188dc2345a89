/*
 * Holds four 3D corner points. The constructor arguments one to four are returned by getA to getD
 * in that order, and they are stored without any checks.
 */
package me.coconut.open.wrl;

import me.coconut.open.wrl.pos.at.Point3D;

public class CollisionSquare {
	private Point3D corner4;
	private Point3D corner2;
	private Point3D corner3;
	private Point3D corner1;

	public CollisionSquare(Point3D corner1, Point3D corner2, Point3D corner3, Point3D corner4) {
		this.corner1 = corner1;
		this.corner2 = corner2;
		this.corner3 = corner3;
		this.corner4 = corner4;
	}

	public Point3D getA() {
		return corner1;
	}

	public Point3D getC() {
		return corner3;
	}

	public Point3D getD() {
		return corner4;
	}

	public Point3D getB() {
		return corner2;
	}
}
