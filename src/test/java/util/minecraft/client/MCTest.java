package util.minecraft.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.Test;

class MCTest {

	@Test
	void setTimerSpeedSetsTheGamesTimerSpeed() throws Exception {
		Minecraft mc = Minecraft.getMinecraft();
		float old = mc.timer.timerSpeed;
		try {
			MC.setTimerSpeed(2.5F);
			assertEquals(2.5F, mc.timer.timerSpeed);
		} finally {
			mc.timer.timerSpeed = old;
		}
	}
}
