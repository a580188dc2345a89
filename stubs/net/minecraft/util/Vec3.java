// Stand-in for Minecraft 1.8's Vec3: only the members this project uses.
package net.minecraft.util;

public class Vec3 {

	public double xCoord, yCoord, zCoord;

	public Vec3(double x, double y, double z) {
		xCoord = x;
		yCoord = y;
		zCoord = z;
	}

	public Vec3 addVector(double x, double y, double z) {
		return new Vec3(xCoord + x, yCoord + y, zCoord + z);
	}
}
