// Stand-in for Minecraft 1.8's BlockPos: only the members this project uses.
package net.minecraft.util;

public class BlockPos extends Vec3i {

	public static final BlockPos ORIGIN = new BlockPos(0, 0, 0);

	public BlockPos(int x, int y, int z) {
		super(x, y, z);
	}

	public BlockPos(double x, double y, double z) {
		super(x, y, z);
	}

	public BlockPos add(double x, double y, double z) {
		return new BlockPos(getX() + x, getY() + y, getZ() + z);
	}

	public BlockPos add(int x, int y, int z) {
		return new BlockPos(getX() + x, getY() + y, getZ() + z);
	}

	public BlockPos offset(EnumFacing facing) {
		Vec3i d = facing.getDirectionVec();
		return add(d.getX(), d.getY(), d.getZ());
	}

	public BlockPos down() {
		return add(0, -1, 0);
	}
}
