package ixdaren.initclt.hack.implementation.player;

import static org.junit.jupiter.api.Assertions.*;

import ixdaren.initclt.GameTest;
import ixdaren.initclt.event.implementation.motion.PreMotionEvent;

import me.coconut.open.stc.Instance;

import net.minecraft.network.play.client.C0CPacketInput;

import org.junit.jupiter.api.Test;

class DisablerTest extends GameTest {

	@Test
	void sendsAnInputEveryTick() {
		Disabler disabler = Instance.of(Disabler.class);
		disabler.onPreMotion(new PreMotionEvent(0, 0, true, 0.5, 0, 0.5));
		disabler.onPreMotion(new PreMotionEvent(0, 0, true, 0.5, 0, 0.5));
		assertEquals(2, mc.getNetHandler().sentPackets.stream().filter(p -> p instanceof C0CPacketInput).count());
	}
}
