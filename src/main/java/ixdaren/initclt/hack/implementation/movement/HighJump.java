package ixdaren.initclt.hack.implementation.movement;

import ixdaren.initclt.event.implementation.other.MoveEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.HI;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.setting.impl.NumberSetting;

@HI(name = "HighJump", description = "Jump higher", category = Category.MOVEMENT)
public class HighJump extends Hack {
	private final NumberSetting boost = new NumberSetting("Boost", this, 0.3, 0.1, 2.0, 0.1);

	@Override
	public void onMove(MoveEvent event) {
		// a jump: the move leaves the ground upwards
		if (mc.thePlayer.onGround && event.getY() > 0) {
			mc.thePlayer.motionY += this.boost.getValue();
			event.setY(event.getY() + this.boost.getValue());
		}
	}
}
