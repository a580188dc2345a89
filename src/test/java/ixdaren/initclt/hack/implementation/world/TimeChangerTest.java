package ixdaren.initclt.hack.implementation.world;

import static org.junit.jupiter.api.Assertions.*;

import ixdaren.initclt.GameTest;
import ixdaren.initclt.event.implementation.packet.PacketReceiveEvent;
import ixdaren.initclt.event.implementation.render.Render3DEvent;

import me.coconut.open.stc.Instance;

import net.minecraft.network.play.server.S03PacketTimeUpdate;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class TimeChangerTest extends GameTest {
	private final TimeChanger timeChanger = Instance.of(TimeChanger.class);

	@AfterEach
	void reset() {
		timeChanger.time.value = 0;
		timeChanger.timeSpeed.value = 0;
	}

	@Test
	void setsTheWorldTimeFromItsStartAndSpeed() {
		timeChanger.time.value = 6000;
		timeChanger.timeSpeed.value = 2;
		long start = System.currentTimeMillis();
		timeChanger.timer.lastMilliSeconds = start - 1000;
		timeChanger.onRender3DEvent(new Render3DEvent());
		long late = System.currentTimeMillis() - start, time = mc.theWorld.getWorldTime();
		// the set time plus two a millisecond for the second since the timer started
		assertTrue(time >= 8000 && time <= 8000 + 2 * late, "world time " + time);
	}

	@Test
	void dropsTheServersTimeUpdates() {
		PacketReceiveEvent event = new PacketReceiveEvent(new S03PacketTimeUpdate(18000, 18000));
		timeChanger.onPacketReceive(event);
		assertTrue(event.isCancelled());
	}
}
