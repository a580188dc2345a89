package ixdaren.initclt.setting.impl;

import static org.junit.jupiter.api.Assertions.*;

import ixdaren.initclt.hack.implementation.combat.AutoGap;
import ixdaren.initclt.hack.implementation.movement.Eagle;

import java.util.List;

import org.junit.jupiter.api.Test;

class SettingsTest {

	@Test
	void aNumberSettingKeepsItsValueBetweenMinAndMaxOnItsStep() {
		AutoGap autoGap = new AutoGap();
		// AutoGap's health: 10, from 0 to 20, step 0.1; it is in the module's list because it put itself there
		NumberSetting health = (NumberSetting) autoGap.getSettings().get(0);
		health.setValue(25);
		assertEquals(20, health.getValue());
		health.setValue(-1);
		assertEquals(0, health.getValue());
		health.setValue(7.349);
		assertEquals(7.3, health.getValue());
		health.setValue(7.36);
		assertEquals(7.4, health.value);

		NumberSetting hue = new NumberSetting("Hue", autoGap, 1, 1, 255, 10);
		hue.setValue(24);
		assertEquals(21, hue.getValue());
		hue.setValue(300);
		assertEquals(255, hue.getValue());
	}

	@Test
	void aModeSettingCyclesThroughItsModesAndRefusesAnUnknownOne() {
		Eagle eagle = new Eagle();
		ModeSetting mode = new ModeSetting("Mode", eagle, "Hold", "Toggle", "Jump");
		assertEquals("Hold", mode.getMode());
		mode.cycle();
		assertEquals("Toggle", mode.getMode());
		mode.cycle();
		mode.cycle();
		assertEquals("Hold", mode.getMode());

		mode.set("jump");
		assertEquals("Jump", mode.getMode());
		assertTrue(mode.is("JUMP"));
		mode.set("Fly");
		assertEquals("Jump", mode.getMode());

		assertEquals(List.of("B", "A"), new ModeSetting("Other", eagle, "B", "A", "B").modes);
	}
}
