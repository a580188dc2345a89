package me.coconut.open.gui.window;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.function.Consumer;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

import me.coconut.open.ev.JWindowEvent;
import me.coconut.open.exc.InvalidFunctionException;
import me.coconut.open.gui.listener.JEventListener;
import me.coconut.open.gui.listener.JWindowEventListener;
import me.coconut.open.gui.listener.KeyPressListener;
import me.coconut.open.gui.listener.KeyReleaseListener;
import me.coconut.open.gui.listener.MouseClickListener;
import me.coconut.open.jlb.chain.Group;

/**
 * A screen-sized window to draw in. The draw methods paint onto the display's picture, which the
 * window shows from the next repaint on. Listeners get the window's key presses and releases, mouse
 * clicks and JWindowEvents: CREATE, CLEAR and REPAINT, each PRE (a cancel stops it) and POST.
 */
public class JDisplay {
	/** Close operation for create: closing the window ends the program. */
	public static final int TerminateOnCloseRequest = WindowConstants.EXIT_ON_CLOSE;

	private static final Color SHADOW = new Color(0, 0, 0, 100);

	private final Group<JEventListener> listeners = new Group<>();
	private final JFrame frame = new JFrame();
	private final BufferedImage picture;
	private final Graphics2D graphics;
	private int shadowX, shadowY;

	/**
	 * @param fontSize the size of the fixed-width font that text is drawn in
	 */
	public JDisplay(int fontSize) {
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		picture = new BufferedImage(screen.width, screen.height, BufferedImage.TYPE_INT_RGB);
		graphics = picture.createGraphics();
		graphics.setFont(new Font(Font.MONOSPACED, Font.PLAIN, fontSize));
		JPanel panel = new JPanel() {
			@Override
			protected void paintComponent(Graphics g) {
				g.drawImage(picture, 0, 0, null);
			}
		};
		panel.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				each(MouseClickListener.class, listener -> listener.listen(e));
			}
		});
		frame.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				each(KeyPressListener.class, listener -> listener.listen(e));
			}

			@Override
			public void keyReleased(KeyEvent e) {
				each(KeyReleaseListener.class, listener -> listener.listen(e));
			}
		});
		frame.setContentPane(panel);
		frame.setSize(screen);
	}

	public void instantiateListener(JEventListener listener) {
		listeners.add(listener);
	}

	/**
	 * Shows the window, unless a listener cancels the CREATE PRE event.
	 * @throws InvalidFunctionException if the window has been created already
	 */
	public void create(int closeOperation, boolean undecorated) throws InvalidFunctionException {
		if (frame.isDisplayable()) {
			throw new InvalidFunctionException("create", JDisplay.class);
		}
		if (!fire(JWindowEvent.CREATE, JWindowEvent.PRE)) {
			return;
		}
		frame.setDefaultCloseOperation(closeOperation);
		frame.setUndecorated(undecorated);
		frame.setVisible(true);
		fire(JWindowEvent.CREATE, JWindowEvent.POST);
	}

	public void setToMiddle() {
		frame.setLocationRelativeTo(null);
	}

	public void allowResize(boolean resizable) {
		frame.setResizable(resizable);
	}

	/**
	 * Shows what has been drawn since the last repaint.
	 */
	public void repaint() {
		if (fire(JWindowEvent.REPAINT, JWindowEvent.PRE)) {
			frame.repaint();
			fire(JWindowEvent.REPAINT, JWindowEvent.POST);
		}
	}

	/**
	 * Clears the whole picture to the colour.
	 */
	public void fill(Color color) {
		if (fire(JWindowEvent.CLEAR, JWindowEvent.PRE)) {
			drawRect(0, 0, picture.getWidth(), picture.getHeight(), color);
			fire(JWindowEvent.CLEAR, JWindowEvent.POST);
		}
	}

	public void setShadowOffset(int x, int y) {
		shadowX = x;
		shadowY = y;
	}

	public void setShadowHorizontalOffset(int x) {
		shadowX = x;
	}

	public void drawRect(int x, int y, int width, int height, Color color) {
		graphics.setColor(color);
		graphics.fillRect(x, y, width, height);
	}

	/**
	 * Fills the oval in the rectangle x, y, width, height.
	 */
	public void drawCircle(int x, int y, int width, int height, Color color) {
		graphics.setColor(color);
		graphics.fillOval(x, y, width, height);
	}

	public void drawLineWithShadow(int x1, int y1, int x2, int y2, Color color) {
		withShadow(color, g -> g.drawLine(x1, y1, x2, y2));
	}

	/**
	 * Draws text in the fixed-width font, its baseline at y.
	 */
	public void drawTextFixedWithShadow(int x, int y, String text, Color color) {
		withShadow(color, g -> g.drawString(text, x, y));
	}

	/** Draws once in the shadow colour at the shadow offset, then in the colour. */
	private void withShadow(Color color, Consumer<Graphics2D> draw) {
		Graphics2D shadow = (Graphics2D) graphics.create();
		shadow.translate(shadowX, shadowY);
		shadow.setColor(SHADOW);
		draw.accept(shadow);
		shadow.dispose();
		graphics.setColor(color);
		draw.accept(graphics);
	}

	/** @return false if a listener cancelled the event */
	private boolean fire(int type, int moment) {
		JWindowEvent event = new JWindowEvent(type, moment);
		each(JWindowEventListener.class, listener -> listener.listen(event));
		return !event.isCancelled();
	}

	private <L extends JEventListener> void each(Class<L> type, Consumer<L> action) {
		for (JEventListener listener : listeners) {
			if (type.isInstance(listener) && !listener.isCancelled()) {
				action.accept(type.cast(listener));
			}
		}
	}
}
