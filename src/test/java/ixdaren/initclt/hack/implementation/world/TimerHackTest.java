package ixdaren.initclt.hack.implementation.world;

import static org.junit.jupiter.api.Assertions.assertEquals;

import ixdaren.initclt.GameTest;
import ixdaren.initclt.event.implementation.motion.PreMotionEvent;
import ixdaren.initclt.setting.impl.NumberSetting;

import me.coconut.open.stc.Instance;

import org.junit.jupiter.api.Test;

class TimerHackTest extends GameTest {

	@Test
	void setsTheGameSpeedUntilDisabled() {
		TimerHack timer = Instance.of(TimerHack.class);
		NumberSetting speed = (NumberSetting) timer.getSettings().get(0);
		speed.value = 2.5;
		timer.onPreMotion(new PreMotionEvent(0, 0, true, 0.5, 0, 0.5));
		assertEquals(2.5f, mc.timer.timerSpeed);
		timer.onDisable();
		assertEquals(1f, mc.timer.timerSpeed);
		speed.value = 1;
	}
}
