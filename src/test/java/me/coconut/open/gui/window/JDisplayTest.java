package me.coconut.open.gui.window;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import me.coconut.open.ev.JWindowEvent;
import me.coconut.open.exc.InvalidFunctionException;
import me.coconut.open.gui.color.Colors;
import me.coconut.open.gui.listener.JWindowEventListener;
import me.coconut.open.gui.listener.MouseClickListener;
import me.coconut.open.gui.util.GUIUtil;

/** Runs under xvfb: the window is shown on the virtual screen and read back from it. */
class JDisplayTest {

	@Test
	void opensAndShowsWhatTheTesterDraws() throws Exception {
		int screenWidth = Toolkit.getDefaultToolkit().getScreenSize().width;
		int screenHeight = Toolkit.getDefaultToolkit().getScreenSize().height;
		JDisplay display = new JDisplay(12);
		List<String> events = new ArrayList<>();
		List<Integer> clicks = new ArrayList<>();
		display.instantiateListener(new MouseClickListener() {
			@Override
			public void listen(MouseEvent mouseEvent) {
				clicks.add(mouseEvent.getButton());
			}
		});
		// As the tester's listener: the first pre-create event is cancelled and the window created from there.
		display.instantiateListener(new JWindowEventListener() {
			boolean done;

			@Override
			public void listen(JWindowEvent event) {
				events.add(event.getType() + "/" + event.getMoment());
				if (!done && event.getType() == JWindowEvent.CREATE && event.getMoment() == JWindowEvent.PRE) {
					event.cancel();
					done = true;
					try {
						display.create(JDisplay.TerminateOnCloseRequest, false);
					} catch (InvalidFunctionException exception) {
						throw new AssertionError(exception);
					}
				}
			}
		});
		display.setToMiddle();
		display.allowResize(true);
		display.create(JDisplay.TerminateOnCloseRequest, false);
		String pre = JWindowEvent.CREATE + "/" + JWindowEvent.PRE;
		assertEquals(List.of(pre, pre, JWindowEvent.CREATE + "/" + JWindowEvent.POST), events);
		assertThrows(InvalidFunctionException.class, () -> display.create(JDisplay.TerminateOnCloseRequest, false));

		Color rect = GUIUtil.mix(Color.LIGHT_GRAY, Colors.lightBlue);
		Color circle = GUIUtil.mix(Color.LIGHT_GRAY, Colors.cyan);
		Color text = new Color(139, 194, 247);
		display.fill(Colors.lightBlue);
		display.setShadowOffset(3, 3);
		display.drawRect(40, 40, screenWidth - 40 - 40, screenHeight - 40 - 60, rect);
		display.setShadowOffset(-3, 3);
		display.drawLineWithShadow(0, 0, (screenWidth / 2), 200, Color.white);
		display.setShadowHorizontalOffset(3);
		display.drawLineWithShadow((screenWidth / 2), 200, screenWidth, 0, Color.white);
		display.drawTextFixedWithShadow((screenWidth / 2), 80, "JDisplay", text);
		display.drawCircle((screenWidth / 3), (screenHeight / 3), (screenWidth / 3), (screenHeight / 3), circle);
		display.repaint();

		Robot robot = new Robot();
		BufferedImage screen = null;
		for (int tries = 0; tries < 50; tries++) {
			SwingUtilities.invokeAndWait(() -> { });
			robot.waitForIdle();
			screen = robot.createScreenCapture(new java.awt.Rectangle(0, 0, screenWidth, screenHeight));
			if (screen.getRGB(screenWidth / 2, screenHeight / 3 + 20) == circle.getRGB()) {
				break;
			}
			Thread.sleep(100);
		}
		assertEquals(circle.getRGB(), screen.getRGB(screenWidth / 2, screenHeight / 3 + 20));
		assertEquals(Colors.lightBlue.getRGB(), screen.getRGB(20, screenHeight - 20));
		assertEquals(rect.getRGB(), screen.getRGB(60, screenHeight - 80));
		assertEquals(Color.white.getRGB(), screen.getRGB(screenWidth / 4, 100));
		boolean textShown = false;
		for (int x = screenWidth / 2; x < screenWidth / 2 + 60; x++) {
			for (int y = 65; y < 82; y++) {
				textShown |= screen.getRGB(x, y) == text.getRGB();
			}
		}
		assertTrue(textShown);

		robot.mouseMove(60, screenHeight - 80);
		robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		robot.waitForIdle();
		SwingUtilities.invokeAndWait(() -> { });
		assertEquals(List.of(MouseClickListener.LEFT), clicks);
	}
}
