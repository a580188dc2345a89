package ixdaren.initclt.hack.implementation.render;

import static org.junit.jupiter.api.Assertions.*;

import ixdaren.initclt.GameTest;

import me.coconut.open.stc.Instance;

import org.junit.jupiter.api.Test;

class AutoPerspectiveTest extends GameTest {

	@Test
	void thirdPersonWhileEnabled() {
		AutoPerspective autoPerspective = Instance.of(AutoPerspective.class);
		autoPerspective.onEnable();
		assertEquals(1, mc.gameSettings.thirdPersonView);
		autoPerspective.onDisable();
		assertEquals(0, mc.gameSettings.thirdPersonView);
	}
}
