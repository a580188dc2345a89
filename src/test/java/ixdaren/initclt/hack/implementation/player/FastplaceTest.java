package ixdaren.initclt.hack.implementation.player;

import static org.junit.jupiter.api.Assertions.*;

import ixdaren.initclt.GameTest;
import ixdaren.initclt.event.implementation.motion.PreMotionEvent;

import me.coconut.open.stc.Instance;

import org.junit.jupiter.api.Test;

class FastplaceTest extends GameTest {

	@Test
	void clearsTheRightClickDelay() {
		Fastplace fastplace = Instance.of(Fastplace.class);
		mc.rightClickDelayTimer = 4;
		fastplace.onPreMotion(new PreMotionEvent(0, 0, true, 0.5, 0, 0.5));
		assertEquals(0, mc.rightClickDelayTimer);
	}
}
