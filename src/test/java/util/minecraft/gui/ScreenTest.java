package util.minecraft.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import ixdaren.initclt.Frame;
import ixdaren.initclt.GameTest;

import org.junit.jupiter.api.Test;

class ScreenTest extends GameTest {

	@Test
	void drawRectFillsTheBoxWithItsCornersCutOff() {
		// GUI box (10, 10) to (30, 20): pixels 20..59 across, 20..39 down
		Frame frame = new Frame(() -> Screen.drawRect(10, 10, 30, 20, 0xFFFF0000));
		assertEquals(0xFF0000, frame.rgb(40, 30), "middle");
		assertEquals(0xFF0000, frame.rgb(20, 30), "left edge");
		assertEquals(0xFF0000, frame.rgb(59, 30), "right edge");
		assertEquals(0xFF0000, frame.rgb(40, 22), "top edge");
		assertEquals(0, frame.rgb(20, 20), "top left corner");
		assertEquals(0, frame.rgb(59, 39), "bottom right corner");
		assertEquals(0, frame.rgb(61, 30), "outside");
	}
}
