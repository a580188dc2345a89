package me.coconut.open.wrl.pos.at;

/**
 * A point on a plane.
 */
public class Point2D {
	private final float x, y;

	public Point2D(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}
}
