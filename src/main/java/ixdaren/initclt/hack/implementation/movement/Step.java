package ixdaren.initclt.hack.implementation.movement;

import ixdaren.initclt.event.implementation.other.UpdateEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.HI;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.setting.impl.NumberSetting;

@HI(name = "Step", description = "Step up higher blocks", category = Category.MOVEMENT)
public class Step extends Hack {
	private final NumberSetting height = new NumberSetting("Height", this, 1.0, 0.5, 2.5, 0.5);

	@Override
	public void onUpdate(UpdateEvent event) {
		mc.thePlayer.stepHeight = (float) this.height.getValue();
	}

	@Override
	protected void onDisable() {
		mc.thePlayer.stepHeight = 0.5F;
	}
}
