package ixdaren.initclt.hack.implementation.movement;

import ixdaren.initclt.event.implementation.other.MoveEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.HI;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.setting.impl.NumberSetting;

@HI(name = "Speed", description = "Move faster on the ground", category = Category.MOVEMENT)
public class Speed extends Hack {
	private final NumberSetting speed = new NumberSetting("Speed", this, 1.5, 1.0, 3.0, 0.1);

	@Override
	public void onMove(MoveEvent event) {
		if (mc.thePlayer.onGround) {
			event.setX(event.getX() * this.speed.getValue());
			event.setZ(event.getZ() * this.speed.getValue());
		}
	}
}
