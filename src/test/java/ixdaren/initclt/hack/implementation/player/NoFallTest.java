package ixdaren.initclt.hack.implementation.player;

import static org.junit.jupiter.api.Assertions.*;

import ixdaren.initclt.GameTest;
import ixdaren.initclt.event.implementation.motion.PreMotionEvent;

import me.coconut.open.stc.Instance;

import org.junit.jupiter.api.Test;

class NoFallTest extends GameTest {

	@Test
	void reportsTheGroundOnlyWhileFalling() {
		NoFall noFall = Instance.of(NoFall.class);
		PreMotionEvent event = new PreMotionEvent(0, 0, false, 0.5, 5, 0.5);
		mc.thePlayer.fallDistance = 1;
		noFall.onPreMotion(event);
		assertFalse(event.isGround());
		mc.thePlayer.fallDistance = 5;
		noFall.onPreMotion(event);
		assertTrue(event.isGround());
	}
}
