package ixdaren.initclt.hack.implementation.movement;

import ixdaren.initclt.event.implementation.other.AttackEvent;
import ixdaren.initclt.event.implementation.other.SuccessfullAttackEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.HI;
import ixdaren.initclt.hack.Hack;

@HI(name = "KeepSprint", description = "Keeps your sprint and speed when you hit", category = Category.MOVEMENT)
public class KeepSprint extends Hack {
	private boolean sprinting;
	private double motionX, motionZ;

	@Override
	public void onAttackEvent(AttackEvent event) {
		this.sprinting = mc.thePlayer.isSprinting();
		this.motionX = mc.thePlayer.motionX;
		this.motionZ = mc.thePlayer.motionZ;
	}

	@Override
	public void onSuccessfullAttackEvent(SuccessfullAttackEvent event) {
		// the hit slowed the sprinting player down and ended its sprint: undo that
		if (this.sprinting) {
			mc.thePlayer.setSprinting(true);
			mc.thePlayer.motionX = this.motionX;
			mc.thePlayer.motionZ = this.motionZ;
		}
	}
}
