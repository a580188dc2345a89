// Stand-in for Minecraft 1.8's AxisAlignedBB: only the members this project uses.
package net.minecraft.util;

public class AxisAlignedBB {

	public final double minX, minY, minZ, maxX, maxY, maxZ;

	public AxisAlignedBB(double x1, double y1, double z1, double x2, double y2, double z2) {
		minX = Math.min(x1, x2);
		minY = Math.min(y1, y2);
		minZ = Math.min(z1, z2);
		maxX = Math.max(x1, x2);
		maxY = Math.max(y1, y2);
		maxZ = Math.max(z1, z2);
	}

	public AxisAlignedBB offset(double x, double y, double z) {
		return new AxisAlignedBB(minX + x, minY + y, minZ + z, maxX + x, maxY + y, maxZ + z);
	}

	/** Stretches the box towards the move (x, y, z), so it covers the way there. */
	public AxisAlignedBB addCoord(double x, double y, double z) {
		return new AxisAlignedBB(minX + Math.min(x, 0), minY + Math.min(y, 0), minZ + Math.min(z, 0),
				maxX + Math.max(x, 0), maxY + Math.max(y, 0), maxZ + Math.max(z, 0));
	}

	public boolean intersectsWith(AxisAlignedBB other) {
		return other.maxX > minX && other.minX < maxX && other.maxY > minY && other.minY < maxY && other.maxZ > minZ
				&& other.minZ < maxZ;
	}

	/** How far the box {@code mover} may go on y, up to {@code offsetY}, before it meets this box. */
	public double calculateYOffset(AxisAlignedBB mover, double offsetY) {
		if (mover.maxX <= minX || mover.minX >= maxX || mover.maxZ <= minZ || mover.minZ >= maxZ) {
			return offsetY;
		}
		if (offsetY > 0 && mover.maxY <= minY) {
			return Math.min(offsetY, minY - mover.maxY);
		}
		if (offsetY < 0 && mover.minY >= maxY) {
			return Math.max(offsetY, maxY - mover.minY);
		}
		return offsetY;
	}
}
