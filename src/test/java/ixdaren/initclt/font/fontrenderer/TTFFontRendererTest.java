package ixdaren.initclt.font.fontrenderer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ixdaren.initclt.Frame;
import ixdaren.initclt.GameTest;
import ixdaren.initclt.MCInstances;

import org.junit.jupiter.api.Test;

/** The client's font as its start makes it (MCInstances, from CustomFont's FontManager), drawn on the game's display. */
class TTFFontRendererTest extends GameTest {

	private static TTFFontRenderer font() {
		return MCInstances.fontRenderer;
	}

	/** Counts the pixels in the frame whose colour passes the test. */
	private static int count(Frame frame, java.util.function.IntPredicate test) {
		int n = 0;
		for (int y = 0; y < 60; y++) {
			for (int x = 0; x < 400; x++) {
				n += test.test(frame.rgb(x, y)) ? 1 : 0;
			}
		}
		return n;
	}

	private static boolean red(int rgb) {
		int r = rgb >> 16 & 255, g = rgb >> 8 & 255;
		return r > 60 && r > 2 * g && g == (rgb & 255);
	}

	private static boolean grey(int rgb) {
		return rgb != 0 && (rgb >> 16 & 255) == (rgb >> 8 & 255) && (rgb >> 8 & 255) == (rgb & 255);
	}

	@Test
	void drawsALineInsideItsMeasuredBox() {
		Frame frame = new Frame(() -> font().drawString("Hello world", 10, 10, -1));
		int[] ink = frame.ink();
		assertNotNull(ink, "nothing drawn");
		// GUI scale 2: the measured box (10, 10) .. (10 + width, 10 + height) is 20 .. 20 + 2 * size in pixels
		assertTrue(ink[0] >= 18 && ink[1] >= 20, "ink starts before the text's place");
		assertTrue(ink[2] <= 22 + 2 * font().getWidth("Hello world"), "ink wider than measured");
		assertTrue(ink[3] <= 20 + 2 * font().getHeight(), "ink lower than the line");
		assertTrue(ink[2] - ink[0] > font().getWidth("Hello world"), "ink narrower than half the measured width");
	}

	@Test
	void widerTextMeasuresAndDrawsWider() {
		assertTrue(font().getWidth("Hello world") > font().getWidth("Hello"));
		assertTrue(font().getWidth("WWW") > font().getWidth("iii"));
		int shortEnd = new Frame(() -> font().drawString("Hello", 10, 10, -1)).ink()[2];
		int longEnd = new Frame(() -> font().drawString("Hello world", 10, 10, -1)).ink()[2];
		assertTrue(longEnd > shortEnd);
		assertEquals(0, font().getWidth(""));
		assertNull(new Frame(() -> font().drawString("", 10, 10, -1)).ink());
	}

	@Test
	void colourCodesColourTheTextWhereTheMethodSaysSo() {
		Frame coded = new Frame(() -> font().drawStringWithColorCode("\u00a7cHHHH", 10, 10, -1));
		assertTrue(count(coded, TTFFontRendererTest::red) > 20, "§c did not draw red");
		assertEquals(0, count(coded, TTFFontRendererTest::grey), "white left in a §c text");

		Frame plain = new Frame(() -> font().drawString("\u00a7cHHHH", 10, 10, -1));
		assertEquals(0, count(plain, TTFFontRendererTest::red), "plain drawString applied a code");

		Frame reset = new Frame(() -> font().drawStringWithColorCode("\u00a7cHHHH\u00a7rHHHH", 10, 10, -1));
		assertTrue(count(reset, TTFFontRendererTest::red) > 20 && count(reset, TTFFontRendererTest::grey) > 20,
				"§r did not bring back the given colour");

		Frame shadowed = new Frame(() -> font().drawStringWithShadowNCodes("\u00a7aHHHH", 10, 10, -1));
		assertTrue(count(shadowed, rgb -> (rgb >> 8 & 255) > 200 && (rgb >> 16 & 255) < 120) > 20, "§a did not draw green");
		assertEquals(coded.ink()[3] + 2, shadowed.ink()[3], "no shadow a GUI unit below the text");
	}

	@Test
	void colourWithoutAlphaIsDrawnOpaque() {
		Frame frame = new Frame(() -> font().drawString("HHHH", 10, 10, 0xFF0000));
		assertTrue(count(frame, TTFFontRendererTest::red) > 20);
	}
}
