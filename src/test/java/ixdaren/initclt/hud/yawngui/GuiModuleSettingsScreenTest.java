package ixdaren.initclt.hud.yawngui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ixdaren.initclt.Client;
import ixdaren.initclt.Frame;
import ixdaren.initclt.GameTest;
import ixdaren.initclt.font.CustomFont;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.implementation.render.Health;
import ixdaren.initclt.hack.implementation.world.TimerHack;
import ixdaren.initclt.setting.Setting;
import ixdaren.initclt.setting.impl.BooleanSetting;
import ixdaren.initclt.setting.impl.ModeSetting;
import ixdaren.initclt.setting.impl.NumberSetting;

import me.coconut.open.stc.Instance;

import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;

/** The settings screen driven through its own mouse and key methods, for modules made by Instance.of. */
class GuiModuleSettingsScreenTest extends GameTest {

	private static GuiModuleSettingsScreen open(Hack hack) {
		GuiModuleSettingsScreen screen = new GuiModuleSettingsScreen(hack);
		mc.displayGuiScreen(screen);
		return screen;
	}

	private static <T extends Setting> T setting(Hack hack, Class<T> type) {
		return type.cast(hack.getSettings().stream().filter(type::isInstance).findFirst().orElseThrow());
	}

	/** The middle of the setting's row, in GUI units. */
	private static int rowY(Hack hack, Setting setting) {
		float rowHeight = GuiModuleSettingsScreen.rowHeight();
		return (int) (GuiModuleSettingsScreen.Y + (hack.getSettings().indexOf(setting) + 1.5f) * rowHeight);
	}

	@Test
	void clicksSwitchABooleanAndSetANumberWithinItsBounds() throws Exception {
		Health health = Instance.of(Health.class);
		GuiModuleSettingsScreen screen = open(health);
		BooleanSetting bool = setting(health, BooleanSetting.class);
		NumberSetting number = setting(health, NumberSetting.class);

		boolean before = bool.enabled;
		screen.mouseClicked(GuiModuleSettingsScreen.X + 5, rowY(health, bool), 0);
		assertEquals(!before, bool.enabled);
		screen.mouseClicked(GuiModuleSettingsScreen.X + 5, rowY(health, bool), 1);
		assertEquals(!before, bool.enabled, "a right click switched it");
		screen.mouseClicked(GuiModuleSettingsScreen.X + 5, rowY(health, bool), 0);
		assertEquals(before, bool.enabled);

		// a quarter along the row: min + (max - min) / 4, to the setting's step
		screen.mouseClicked(GuiModuleSettingsScreen.X + GuiModuleSettingsScreen.WIDTH / 4, rowY(health, number), 0);
		assertEquals(0.3, number.value, 1e-9);
		// held, the value follows the mouse and stays within its bounds past the row's ends
		screen.mouseClickMove(GuiModuleSettingsScreen.X + GuiModuleSettingsScreen.WIDTH + 50, 0, 0, 100);
		assertEquals(number.max, number.value, 1e-9);
		screen.mouseClickMove(GuiModuleSettingsScreen.X - 50, 0, 0, 200);
		assertEquals(number.min, number.value, 1e-9);
		screen.mouseReleased(GuiModuleSettingsScreen.X - 50, 0, 0);
		screen.mouseClickMove(GuiModuleSettingsScreen.X + GuiModuleSettingsScreen.WIDTH, 0, 0, 300);
		assertEquals(number.min, number.value, 1e-9, "released, it still followed the mouse");
	}

	@Test
	void aClickCyclesAMode() throws Exception {
		TimerHack timer = Instance.of(TimerHack.class);
		GuiModuleSettingsScreen screen = open(timer);
		ModeSetting mode = setting(timer, ModeSetting.class);
		String first = mode.getMode();
		for (int i = 1; i <= mode.modes.size(); i++) {
			screen.mouseClicked(GuiModuleSettingsScreen.X + 5, rowY(timer, mode), 0);
			assertSame(mode.modes.get((mode.modes.indexOf(first) + i) % mode.modes.size()), mode.getMode());
		}
		assertSame(first, mode.getMode());
	}

	@Test
	void draggingTheElementMovesItAndEscapeGoesBack() throws Exception {
		Health health = Instance.of(Health.class);
		health.setRenderX(0);
		health.setRenderY(0);
		GuiModuleSettingsScreen screen = open(health);
		float width = CustomFont.getWidth(health.getText()), height = CustomFont.getHeight();

		screen.mouseClicked(300, 150, 0);
		screen.mouseClickMove(310, 160, 0, 100);
		assertEquals(0, health.getRenderX(), "moved without grabbing the element");

		screen.mouseClicked(2, 2, 0);
		screen.mouseClickMove(200, 120, 0, 100);
		assertEquals(200 - width / 2, health.getRenderX(), 1e-4);
		assertEquals(120 - height / 2, health.getRenderY(), 1e-4);
		screen.mouseReleased(200, 120, 0);
		screen.mouseClickMove(250, 150, 0, 200);
		assertEquals(200 - width / 2, health.getRenderX(), 1e-4, "released, it still moved");

		screen.keyTyped('\0', Keyboard.KEY_ESCAPE);
		assertInstanceOf(YawnGUI.class, mc.currentScreen);
	}

	@Test
	void drawsTheModuleAndItsSettings() {
		Health health = Instance.of(Health.class);
		GuiModuleSettingsScreen screen = open(health);
		Frame frame = new Frame(() -> screen.drawScreen(0, 0, 0));
		// the name's row in the theme colour, then a row for each setting
		assertEquals(Client.getThemeColor() & 0xFFFFFF, frame.rgb(2 * GuiModuleSettingsScreen.X + 2 * GuiModuleSettingsScreen.WIDTH - 4,
				2 * GuiModuleSettingsScreen.Y + 2));
		int[] ink = frame.ink();
		assertNotNull(ink);
		int settings = health.getSettings().size();
		assertTrue(ink[3] > 2 * (GuiModuleSettingsScreen.Y + settings * GuiModuleSettingsScreen.rowHeight()), "the last setting's row is empty");
	}
}
