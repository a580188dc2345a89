package ixdaren.initclt.alt;

import static org.junit.jupiter.api.Assertions.assertEquals;

import ixdaren.initclt.GameTest;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;

class AltTest extends GameTest {

	static List<String> names() {
		return AltManager.registry.stream().map(Alt::getUsername).collect(Collectors.toList());
	}

	static void type(GuiAltManager gui, String text) throws Exception {
		for (char c : text.toCharArray()) {
			gui.keyTyped(c, 0);
		}
	}

	@Test
	void addAnAltAndLogInWithIt() throws Exception {
		GuiAltManager gui = new GuiAltManager();
		mc.displayGuiScreen(gui);
		type(gui, "Alex_1");
		gui.keyTyped('\r', Keyboard.KEY_RETURN);
		int row = names().indexOf("Alex_1");
		gui.mouseClicked(10, GuiAltManager.TOP + row * GuiAltManager.ROW + 1, 0);
		for (int i = 0; i < 200 && !mc.session.getUsername().equals("Alex_1"); i++) {
			Thread.sleep(10);
		}
		assertEquals("Alex_1", mc.session.getUsername());
	}

	@Test
	void typingRules() throws Exception {
		GuiAltManager gui = new GuiAltManager();
		int size = AltManager.registry.size();
		gui.keyTyped('\r', Keyboard.KEY_RETURN);
		assertEquals(size, AltManager.registry.size(), "an empty name is not added");
		type(gui, "Bo b!x");
		gui.keyTyped('\b', Keyboard.KEY_BACK);
		gui.keyTyped('\r', Keyboard.KEY_RETURN);
		assertEquals("Bob", names().get(size), "only name characters are typed, Backspace drops the last");
		type(gui, "Bob");
		gui.keyTyped('\r', Keyboard.KEY_RETURN);
		assertEquals(size + 1, AltManager.registry.size(), "a known name is not added twice");
	}
}
