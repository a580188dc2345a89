/*
 * Carries forward and strafe inputs plus a friction value. It offers helpers that derive friction
 * from a target speed while scaling or stopping mc.thePlayer's horizontal motion. Because these
 * helpers touch the live player, they need a player to be present, which Event.call checks before
 * it dispatches.
 */
package ixdaren.initclt.event.implementation.other;

import ixdaren.initclt.MCInstances;
import ixdaren.initclt.event.Event;
import ixdaren.initclt.util.player.MoveUtil;

public final class StrafeEvent extends Event implements MCInstances {

	public void setFriction(final float friction) {
		this.friction = friction;
	}

	public float getFriction() {
		return this.friction;
	}

	public float getStrafe() {
		return this.strafe;
	}

	public StrafeEvent(final float forward, final float strafe, final float friction) {
		this.forward = forward;
		this.strafe = strafe;
		this.friction = friction;
	}

	/**
	 * When both forward and strafe are nonzero, speed is cut by 1% to form the friction: speed 0.2
	 * with both inputs set gives 0.198. motionX and motionZ are then multiplied by modifier, so 1
	 * keeps them and 0 clears them.
	 */
	public void setSpeed(float speed, double modifier) {
		float subtle = speed;

		if (getForward() != 0 && getStrafe() != 0) {
			subtle = speed * 0.99f;
		}

		this.setFriction(subtle);
		mc.thePlayer.motionX *= (modifier);
		mc.thePlayer.motionZ *= (modifier);
	}

	/**
	 * Applies the same friction rule as the two-argument form, but then calls MoveUtil.stop
	 * instead of scaling the motion.
	 */
	public void setSpeed(float speed) {
		float subtle = speed;

		if (getForward() != 0 && getStrafe() != 0) {
			subtle = speed * 0.99f;
		}

		this.setFriction(subtle);
		MoveUtil.stop();
	}

	/**
	 * When both inputs are nonzero, speed first drops to 91%. On ground the method goes through
	 * setSpeed, which may cut a further 1%. In the air, motion keeps strafePercent of its value
	 * and friction is speed times the rest: speed 0.3, strafePercent 0.25 and one input give
	 * 0.225.
	 */
	public void setSpeedPartialStrafe(float speed, float strafePercent) {
		float friction = 1f - strafePercent;

		if (getForward() != 0 && getStrafe() != 0) {
			speed = (float) (speed * 0.91);
		}

		if (mc.thePlayer.onGround) {
			this.setSpeed(speed);
		} else {
			mc.thePlayer.motionX *= strafePercent;
			mc.thePlayer.motionZ *= strafePercent;

			// Subtle control over the friction
			this.setFriction(speed * friction);
		}
	}

	public void setForward(final float forward) {
		this.forward = forward;
	}

	public void setStrafe(final float strafe) {
		this.strafe = strafe;
	}

	public float getForward() {
		return this.forward;
	}

	private float strafe;

	private float forward;

	private float friction;
}
