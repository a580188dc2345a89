/*
 * Moves a small point through the world using a position vector, a per-step delta and a timer that
 * is reset at construction and exposed through getRemoveTimer. update checks the block one step
 * ahead on each axis and reverses the delta against anything that is not air, bush or liquid, then
 * moves. updateWithoutPhysics only moves the point and applies drag and gravity.
 */
package ixdaren.initclt.hud;

import ixdaren.initclt.util.math.TimeUtil;
import ixdaren.initclt.util.player.PlayerUtil;

import net.minecraft.block.Block;
import net.minecraft.block.BlockAir;
import net.minecraft.block.BlockBush;
import net.minecraft.block.BlockLiquid;
import net.minecraft.util.Vec3;

public class Particle {

	private final TimeUtil removeTimer = new TimeUtil();
	public final Vec3 position;
	private final Vec3 delta;

	public Vec3 getPosition() {
		return position;
	}

	public TimeUtil getRemoveTimer() {
		return removeTimer;
	}

	public Particle(Vec3 origin) {
		// The given vector is kept by reference and updates write into its fields, so the caller's
		// Vec3 moves as well.
		position = origin;
		// x and z start in [-0.0025, 0.0025) and y in [0, 0.0025), so a new particle drifts slowly
		// and never starts out moving downward.
		delta = new Vec3((Math.random() * .5 - .25) * .01, Math.random() * .25 * .01, (Math.random() * .5 - .25) * .01);
		removeTimer.reset();
	}

	public void updateWithoutPhysics() {
		position.xCoord = position.xCoord + delta.xCoord;
		position.yCoord = position.yCoord + delta.yCoord;
		position.zCoord = position.zCoord + delta.zCoord;

		// Dividing by a factor just under 1 makes horizontal speed grow very slightly each step. y
		// loses 0.0000015 per step, so a y speed of 0.0015 reaches zero after 1000 steps.
		delta.xCoord = delta.xCoord / 0.9999979734420776;
		delta.yCoord = delta.yCoord - 0.000003 / 2;
		delta.zCoord = delta.zCoord / 0.9999979734420776;
	}

	public Particle(Vec3 origin, Vec3 speed) {
		position = origin;
		// Speed is scaled by 0.01, so a speed of (1, 2, 0) gives a delta of (0.01, 0.02, 0).
		delta = new Vec3(speed.xCoord * .01, speed.yCoord * .01, speed.zCoord * .01);
		removeTimer.reset();
	}

	public Vec3 getDelta() {
		return delta;
	}

	// Bounces the particle off solid blocks on each axis, then moves it
	public void update() {
		// Each axis is probed on its own from the current position. A hit on z reverses z at 80
		// percent, so 0.01 becomes -0.008.
		Block blockZ = PlayerUtil.getBlock(position.xCoord, position.yCoord, position.zCoord + delta.zCoord);

		if (isZero(blockZ instanceof BlockAir ? 1 : 0) && isZero(blockZ instanceof BlockBush ? 1 : 0)
				&& isZero(blockZ instanceof BlockLiquid ? 1 : 0)) {
			delta.zCoord = delta.zCoord * -0.8;
		}

		Block blockY = PlayerUtil.getBlock(position.xCoord, position.yCoord + delta.yCoord, position.zCoord);

		if (isZero(blockY instanceof BlockAir ? 1 : 0) && isZero(blockY instanceof BlockBush ? 1 : 0)
				&& isZero(blockY instanceof BlockLiquid ? 1 : 0)) {
			// A floor or ceiling hit flips y at 60 percent and also trims both horizontal
			// components by 0.1 percent.
			delta.xCoord = delta.xCoord * 0.999f;
			delta.zCoord = delta.zCoord * 0.999f;
			delta.yCoord = delta.yCoord * -0.6;
		}

		Block blockX = PlayerUtil.getBlock(position.xCoord + delta.xCoord, position.yCoord, position.zCoord);

		if (isZero(blockX instanceof BlockAir ? 1 : 0) && isZero(blockX instanceof BlockBush ? 1 : 0)
				&& isZero(blockX instanceof BlockLiquid ? 1 : 0)) {
			delta.xCoord = delta.xCoord * -0.8;
		}
		updateWithoutPhysics();
	}

	private static boolean isZero(int paramInt) {

		return (paramInt == 0);
	}
}
