package ixdaren.initclt.hack.implementation.cosmetic;

import static org.junit.jupiter.api.Assertions.*;

import ixdaren.initclt.GameTest;
import ixdaren.initclt.event.implementation.render.Render3DEvent;
import ixdaren.initclt.hack.implementation.Drawn;

import me.coconut.open.stc.Instance;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ChinaHatTest extends GameTest {
	private final ChinaHat chinaHat = Instance.of(ChinaHat.class);

	@AfterEach
	void firstPerson() {
		mc.gameSettings.thirdPersonView = 0;
	}

	@Test
	void drawsTheHatInThirdPersonOnly() {
		assertFalse(Drawn.anything(() -> chinaHat.onRender3DEvent(new Render3DEvent())));
		mc.gameSettings.thirdPersonView = 1;
		assertTrue(Drawn.anything(() -> chinaHat.onRender3DEvent(new Render3DEvent())));
	}
}
