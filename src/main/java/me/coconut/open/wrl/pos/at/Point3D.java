package me.coconut.open.wrl.pos.at;

/**
 * A point in space, such as a corner of a CollisionBox.
 */
public class Point3D {
	private final float x, y, z;

	public Point3D(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public float getZ() {
		return z;
	}
}
