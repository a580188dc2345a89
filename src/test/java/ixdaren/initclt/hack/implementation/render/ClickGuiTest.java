package ixdaren.initclt.hack.implementation.render;

import static org.junit.jupiter.api.Assertions.*;

import ixdaren.initclt.GameTest;
import ixdaren.initclt.hud.yawngui.YawnGUI;

import me.coconut.open.stc.Instance;

import org.junit.jupiter.api.Test;

class ClickGuiTest extends GameTest {

	@Test
	void opensTheModuleScreenAndSwitchesItselfOff() {
		ClickGui clickGui = Instance.of(ClickGui.class);
		clickGui.setEnabled(true);
		clickGui.onEnable();
		assertInstanceOf(YawnGUI.class, mc.currentScreen);
		assertFalse(clickGui.isEnabled());
		mc.displayGuiScreen(null);
	}
}
