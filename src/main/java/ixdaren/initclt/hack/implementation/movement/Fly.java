package ixdaren.initclt.hack.implementation.movement;

import ixdaren.initclt.event.implementation.other.MoveEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.HI;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.setting.impl.NumberSetting;

@HI(name = "Fly", description = "Lets you fly: up with jump, down with sneak", category = Category.MOVEMENT)
public class Fly extends Hack {
	private final NumberSetting speed = new NumberSetting("Speed", this, 0.5, 0.1, 3.0, 0.1);

	@Override
	public void onMove(MoveEvent event) {
		double y = mc.gameSettings.keyBindJump.isKeyDown() ? this.speed.getValue()
				: mc.gameSettings.keyBindSneak.isKeyDown() ? -this.speed.getValue() : 0.0;
		mc.thePlayer.motionY = y;
		event.setY(y);
	}

	@Override
	protected void onDisable() {
		mc.thePlayer.motionY = 0.0;
	}
}
