package ixdaren.initclt.hack.implementation.render;

import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.HI;
import ixdaren.initclt.hack.Hack;

@HI(name = "AutoPerspective", description = "Third person view while enabled", category = Category.RENDER)
public class AutoPerspective extends Hack {

	@Override
	protected void onEnable() {
		mc.gameSettings.thirdPersonView = 1;
	}

	@Override
	protected void onDisable() {
		mc.gameSettings.thirdPersonView = 0;
	}
}
