package ixdaren.initclt.hack.implementation.render;

import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.HI;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hud.yawngui.YawnGUI;

import org.lwjgl.input.Keyboard;

@HI(name = "ClickGui", description = "Opens the module screen", category = Category.RENDER, defaultKey = Keyboard.KEY_RSHIFT)
public class ClickGui extends Hack {

	@Override
	protected void onEnable() {
		mc.displayGuiScreen(new YawnGUI());
		this.setEnabled(false);
	}
}
