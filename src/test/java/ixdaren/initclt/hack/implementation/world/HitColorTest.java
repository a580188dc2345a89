package ixdaren.initclt.hack.implementation.world;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import ixdaren.initclt.Client;
import ixdaren.initclt.GameTest;
import ixdaren.initclt.event.implementation.motion.PreMotionEvent;
import ixdaren.initclt.setting.impl.BooleanSetting;
import ixdaren.initclt.setting.impl.NumberSetting;

import me.coconut.open.stc.Instance;

import net.minecraft.client.renderer.entity.RendererLivingEntity;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class HitColorTest extends GameTest {
	private final HitColor hitColor = Instance.of(HitColor.class);
	private final float[] before = tint();

	/** Sets red, green, blue, alpha (0-255) and the theme-colour switch, in the order the module makes them. */
	private void set(double red, double green, double blue, double alpha, boolean themeColor) {
		double[] values = { red, green, blue, alpha };
		for (int i = 0; i < 4; i++) {
			((NumberSetting) hitColor.getSettings().get(i)).value = values[i];
		}
		((BooleanSetting) hitColor.getSettings().get(4)).enabled = themeColor;
		hitColor.onPreMotion(new PreMotionEvent(0, 0, true, 0.5, 0, 0.5));
	}

	private static float[] tint() {
		return new float[] { RendererLivingEntity.dmgRed, RendererLivingEntity.dmgGreen, RendererLivingEntity.dmgBlue,
				RendererLivingEntity.dmgAlpha };
	}

	@AfterEach
	void reset() {
		set(255, 0, 0, 76, true);
		RendererLivingEntity.dmgRed = before[0];
		RendererLivingEntity.dmgGreen = before[1];
		RendererLivingEntity.dmgBlue = before[2];
		RendererLivingEntity.dmgAlpha = before[3];
	}

	@Test
	void tintsHurtEntitiesWithItsColourThenTheUsualRedOnceDisabled() {
		set(51, 102, 153, 204, false);
		assertArrayEquals(new float[] { 0.2f, 0.4f, 0.6f, 0.8f }, tint(), 1e-6f);
		hitColor.onDisable();
		assertArrayEquals(new float[] { 1, 0, 0, 76 / 255f }, tint(), 1e-6f);
	}

	@Test
	void followsTheThemeColourWithItsOwnAlpha() {
		int theme = Client.CLIENT_THEME_COLOR;
		Client.CLIENT_THEME_COLOR = 0xFF336699;
		set(255, 255, 255, 51, true);
		Client.CLIENT_THEME_COLOR = theme;
		assertArrayEquals(new float[] { 0.2f, 0.4f, 0.6f, 0.2f }, tint(), 1e-6f);
	}
}
