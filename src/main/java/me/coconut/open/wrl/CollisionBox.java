/*
 * Holds eight 3D corner points. The constructor arguments one to eight are returned by getA
 * through getH in letter order, so getA gives the first corner and getH the eighth. There are no
 * setters, so the stored references are fixed after construction.
 */
package me.coconut.open.wrl;

import me.coconut.open.wrl.pos.at.Point3D;

public class CollisionBox {
	private Point3D corner5;
	private Point3D corner2;
	private Point3D corner6;
	private Point3D corner1;
	private Point3D corner4;
	private Point3D corner7;
	private Point3D corner3;
	private Point3D corner8;

	public Point3D getH() {
		return corner8;
	}

	public Point3D getD() {
		return corner4;
	}

	public Point3D getF() {
		return corner6;
	}

	public Point3D getC() {
		return corner3;
	}

	public Point3D getA() {
		return corner1;
	}

	public Point3D getE() {
		return corner5;
	}

	public Point3D getG() {
		return corner7;
	}

	public Point3D getB() {
		return corner2;
	}

	/**
	 * References are stored exactly as passed, with no null, order or geometry checks.
	 */
	public CollisionBox(Point3D corner1, Point3D corner2, Point3D corner3, Point3D corner4,
			Point3D corner5, Point3D corner6, Point3D corner7, Point3D corner8) {
		this.corner1 = corner1;
		this.corner2 = corner2;
		this.corner3 = corner3;
		this.corner4 = corner4;
		this.corner5 = corner5;
		this.corner6 = corner6;
		this.corner7 = corner7;
		this.corner8 = corner8;
	}
}
