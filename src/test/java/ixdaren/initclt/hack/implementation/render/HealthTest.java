package ixdaren.initclt.hack.implementation.render;

import static org.junit.jupiter.api.Assertions.*;

import ixdaren.initclt.Client;
import ixdaren.initclt.Frame;
import ixdaren.initclt.GameTest;
import ixdaren.initclt.event.implementation.render.Render2DEvent;
import ixdaren.initclt.font.CustomFont;

import me.coconut.open.stc.Instance;

import org.junit.jupiter.api.Test;

class HealthTest extends GameTest {

	@Test
	void showsTheHealthEasedByItsRateInABoxAsWideAsTheText() {
		Health health = Instance.of(Health.class);
		int background = Client.BACKGROUND;
		Client.BACKGROUND = 0xFF0000FF;
		health.hp = 0;
		health.rate.value = 0.1;
		health.smartColor.enabled = false;
		health.setRenderX(10);
		health.setRenderY(10);
		mc.thePlayer.setHealth(18.75f);

		// a tenth of the way from 0 to 18.75, to one decimal place
		Frame frame = new Frame(() -> health.onRender2DEvent(new Render2DEvent()));
		Client.BACKGROUND = background;
		assertEquals("18.8", health.getText());
		int[] ink = frame.ink();
		assertEquals(2 * 9, ink[0]);
		assertEquals(2 * 9, ink[1]);
		assertEquals(2 * (10 + CustomFont.getWidth("1.9")), ink[2] + 1, 1);
		assertEquals(2 * (10 + CustomFont.getHeight()), ink[3] + 1, 1);
		// the box is filled to its (rounded) corners
		assertEquals(0x0000FF, frame.rgb(ink[0] + 3, ink[1] + 3));
		assertEquals(0x0000FF, frame.rgb(ink[2] - 3, ink[3] - 3));
		int theme = Client.getThemeColor() & 0xFFFFFF, text = 0;
		for (int x = ink[0]; x <= ink[2]; x++) {
			for (int y = ink[1]; y <= ink[3]; y++) {
				text += frame.rgb(x, y) == theme ? 1 : 0;
			}
		}
		assertTrue(text > 0, "no text in the theme colour");
		health.hp = 0;
	}
}
