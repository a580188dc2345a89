package optifine;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.settings.GameSettings;

/**
 * The screen's buttons as initGui lays them out (an option's button has the option's ordinal as id, Done has 200);
 * initGui itself stops at its title, a hidden translation key (I18n.format(null)).
 */
class GuiDetailSettingsOFTest {

	private static GuiOptionButtonOF optionButton(GameSettings settings, GameSettings.Options option) {
		return new GuiOptionButtonOF(option.returnEnumOrdinal(), 0, 0, option, settings.getKeyBinding(option));
	}

	@Test
	void anOptionsButtonSwitchesItsOptionAndShowsTheNewValue() throws Exception {
		GameSettings settings = new GameSettings();
		GuiDetailSettingsOF screen = new GuiDetailSettingsOF(new GuiScreen(), settings);
		GuiOptionButtonOF clouds = optionButton(settings, GameSettings.Options.CLOUDS);
		String before = clouds.displayString;

		screen.actionPerformed(clouds);
		assertNotEquals(before, settings.getKeyBinding(GameSettings.Options.CLOUDS));
		assertEquals(settings.getKeyBinding(GameSettings.Options.CLOUDS), clouds.displayString);

		screen.actionPerformed(clouds);
		assertEquals(before, clouds.displayString);
		assertEquals(before, settings.getKeyBinding(GameSettings.Options.CLOUDS));
	}

	@Test
	void aDisabledButtonChangesNothing() throws Exception {
		GameSettings settings = new GameSettings();
		GuiDetailSettingsOF screen = new GuiDetailSettingsOF(new GuiScreen(), settings);
		GuiOptionButtonOF sky = optionButton(settings, GameSettings.Options.SKY);
		String before = sky.displayString;
		sky.enabled = false;

		screen.actionPerformed(sky);
		assertEquals(before, settings.getKeyBinding(GameSettings.Options.SKY));
		assertEquals(before, sky.displayString);
	}

	@Test
	void doneSavesTheSettingsAndGoesBackToThePreviousScreen() throws Exception {
		File options = new File("options.txt");
		boolean existed = options.exists();
		Minecraft mc = Minecraft.getMinecraft();
		GuiScreen previous = new GuiScreen();
		GuiDetailSettingsOF screen = new GuiDetailSettingsOF(previous, mc.gameSettings);
		screen.mc = mc;
		try {
			screen.actionPerformed(new GuiButton(200, 0, 0, "Done"));
			assertSame(previous, mc.currentScreen);
			assertTrue(options.exists());
		} finally {
			if (!existed)
				options.delete();
		}
	}
}
