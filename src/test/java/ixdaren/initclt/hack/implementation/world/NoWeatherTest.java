package ixdaren.initclt.hack.implementation.world;

import static org.junit.jupiter.api.Assertions.assertEquals;

import ixdaren.initclt.GameTest;
import ixdaren.initclt.event.implementation.other.UpdateEvent;

import me.coconut.open.stc.Instance;

import org.junit.jupiter.api.Test;

class NoWeatherTest extends GameTest {

	@Test
	void clearsRainAndThunder() {
		mc.theWorld.setRainStrength(1);
		mc.theWorld.setThunderStrength(0.5f);
		Instance.of(NoWeather.class).onUpdate(new UpdateEvent());
		assertEquals(0, mc.theWorld.getRainStrength());
		assertEquals(0, mc.theWorld.getThunderStrength());
	}
}
