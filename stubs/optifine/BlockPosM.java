// Stand-in for OptiFine's BlockPosM: a BlockPos whose coordinates can be set again (one object reused in loops).
package optifine;

import net.minecraft.util.BlockPos;

public class BlockPosM extends BlockPos {
	private int mx;
	private int my;
	private int mz;

	public BlockPosM(int x, int y, int z) {
		super(0, 0, 0);
		setXyz(x, y, z);
	}

	public void setXyz(int x, int y, int z) {
		mx = x;
		my = y;
		mz = z;
	}

	public void setXyz(double x, double y, double z) {
		setXyz((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	@Override
	public int getX() {
		return mx;
	}

	@Override
	public int getY() {
		return my;
	}

	@Override
	public int getZ() {
		return mz;
	}
}
