package ixdaren.initclt.hack.implementation.movement;

import ixdaren.initclt.event.implementation.other.UpdateEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.HI;
import ixdaren.initclt.hack.Hack;

import net.minecraft.client.settings.GameSettings;

@HI(name = "AutoRun", description = "Holds the forward key for you", category = Category.MOVEMENT)
public class AutoRun extends Hack {

	@Override
	public void onUpdate(UpdateEvent event) {
		mc.gameSettings.keyBindForward.setKeyPressed(true);
	}

	@Override
	protected void onDisable() {
		// let go unless the key itself is held
		if (!GameSettings.isKeyDown(mc.gameSettings.keyBindForward)) {
			mc.gameSettings.keyBindForward.setKeyPressed(false);
		}
	}
}
