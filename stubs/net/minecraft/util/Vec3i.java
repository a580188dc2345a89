// Stand-in for Minecraft 1.8's Vec3i: only the members this project uses.
package net.minecraft.util;

public class Vec3i {

	private final int x, y, z;

	public Vec3i(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Vec3i(double x, double y, double z) {
		this((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getZ() {
		return z;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof Vec3i v && v.getX() == getX() && v.getY() == getY() && v.getZ() == getZ();
	}

	@Override
	public int hashCode() {
		return (getY() + getZ() * 31) * 31 + getX();
	}

	@Override
	public String toString() {
		return getX() + ", " + getY() + ", " + getZ();
	}
}
