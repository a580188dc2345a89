/*
 * Builds an undecorated window with a home-made title bar: a strip across the top eighth holds the
 * title label and round close and minimize buttons, above a body panel that subclasses fill.
 * Pressing on the strip stores the cursor offset, and dragging in the top sixth of the window
 * moves the window by that offset; a middle click returns it to its centered start. The
 * constructor lays out the panels, then runs initDefComponents, then the abstract start hook.
 * showLoadingScreenFor hides the frame behind a second window whose label grows step by step, then
 * shows the frame again.
 */
package me.coconut.open.gui;

import java.awt.Color;
import java.awt.Font;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.WindowEvent;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public abstract class BetterFrame extends JFrame{

	/**
	 * Title strip, and the only component given the press and drag listeners.
	 */
	JPanel bpanel;
	/**
	 * Press position inside the title strip, kept so that a drag holds that point under the
	 * cursor.
	 */
	int xMouse;
	/**
	 * Centered position recorded in the constructor; a middle click moves the window back here.
	 */
	int defaultY;
	JPanel panel;
	int yMouse;
	int defaultX;
	final MouseListener pressListener = new MouseListener() {
		private static int[] constants;

		static {
			initConstants();
		}

		private static void initConstants() {
			constants = new int["  ".length()];
			constants[" ".length()] = "  ".length();
		}

		public void mouseReleased(MouseEvent e) {
		}

		public void mousePressed(MouseEvent e) {
			// the middle mouse button puts the window back where it started
			if (isEqual(e.getButton(), constants[" ".length()])) {
				setLocation(defaultX, defaultY);
			}
			xMouse = e.getX();
			yMouse = e.getY();

		}

		public void mouseExited(MouseEvent e) {
		}

		public void mouseEntered(MouseEvent e) {
		}

		public void mouseClicked(MouseEvent e) {
		}

		private static boolean isEqual(final int first, final int second) {
			return first == second;
		}
	};

	final MouseMotionListener dragListener = new MouseMotionListener() {
		public void mouseMoved(MouseEvent e) {

		}

		public void mouseDragged(MouseEvent e) {
			int screenX = e.getXOnScreen();
			int screenY = e.getYOnScreen();
			// Moves only while the cursor is in the drag area. Subtracting the press offset keeps
			// the grabbed point under the cursor: pressed at (50,10) and dragged to screen
			// (600,300), the window goes to (550,290).
			if (isNonZero(hovered(screenX, screenY) ? 1 : 0)) {
				setLocation(screenX - xMouse, screenY - yMouse);
			}
		}

		private static boolean isNonZero(final int value) {
			return value != 0;
		}
	};

	final ActionListener closeAction = new ActionListener() {
		private static int[] constants;

		static {
			initConstants();
		}

		public void actionPerformed(ActionEvent e) {
			// Dispatching a closing event runs the default close operation set in the constructor,
			// which is EXIT_ON_CLOSE.
			BetterFrame.this.dispatchEvent(new WindowEvent(BetterFrame.this, constants["".length()]));

		}
		private static void initConstants() {
			constants = new int[" ".length()];
			// WindowEvent.WINDOW_CLOSING
			constants[  "".length()] = 201;
		}
	};

	final ActionListener minimize = new ActionListener() {
		private static int[] constants;

		static {
			initConstants();
		}

		public void actionPerformed(ActionEvent e) {

			// State 1 is Frame.ICONIFIED, so this minimizes the window.
			BetterFrame.this.setState(constants["".length()]);
		}
		private static void initConstants() {
			constants = new int[" ".length()];
			constants["".length()] = " ".length();
		}
	};

	/**
	 * Stored size, which the overridden getWidth and getHeight return. setWidth and setHeight
	 * change only these fields and never resize the frame, yet the layout and hover checks read
	 * them.
	 */
	private int width;
	private int height;
	private static String[] stringTable;
	private String windowTitle;
	private static int[] intTable;

	static {
		// The int table must come first, because the string table's size and the decryption's key
		// length and mode are read from it.
		initIntTable();
		initStringTable();
	}

	public BetterFrame(int width, int height, String windowTitle) {

		// The title strip is four steps darker than dark gray and the body three.
		this(width, height, windowTitle, Color.DARK_GRAY.darker()
				.darker().darker().darker(), Color.DARK_GRAY
				.darker().darker().darker());

	}

	boolean hovered(int mouseX, int mouseY) {
		// Entries 3 and 1 hold 1 and 0, so insideX is 1 when x lies between the left and right
		// edges, inclusive.
		int insideX = mouseX >= getLocation().getX() && mouseX <= getLocation().getX() + this.getWidth() ? intTable["   ".length()] : intTable["".length() + 1];
		// only the top sixth of the window counts as the drag area
		int insideY = mouseY >= getLocation().getY() && mouseY <= (this.getHeight() / 6) + getLocation().getY() ? intTable["   ".length()] : intTable["".length() + 1];
		// True only when both tests pass; for a 600-high window at screen y 100, y from 100 to 200
		// is accepted.
		return isNonZero(insideX) && isNonZero(insideY) ? intTable["   ".length()] != 0 : intTable["".length() + 1] != 0;
	}

	/**
	 * Sleeps on the calling thread for the whole run and returns only after the frame is shown
	 * again.
	 */
	public void showLoadingScreenFor(final float seconds, final Color color) {
		final loadingLabel loadingLabel = new loadingLabel(color);
		loadingLabel.setVisible(intTable[3 + 0 - 2 + 2] != 0);
		this.setVisible(intTable["".length() + 1] != 0);
		int i = intTable["".length() + 1];
		"".length();
		if (-"   ".length() > 0) {
			return;
		}
		// Runs four rounds, each sleeping a third of seconds; passing 3 gives four one-second
		// pauses, four seconds in all.
		while (!isAtLeast(i, intTable[6 + 5 - 11 + 11])) {
			try {
				Thread.sleep((long) (seconds * 1000.0f / 3.0f));
			} catch (InterruptedException e) {
				// An interrupt is only printed, and that round still appends its text and the loop
				// goes on.
				e.printStackTrace();
				"".length();
				if ("   ".length() < 0) {
					break;
				}
			}
			// Each round appends the first string-table entry to the label text and pushes the
			// result into the label.
			loadingLabel.TEXT = String.valueOf(new StringBuilder(
					String.valueOf(loadingLabel.TEXT)).append(BetterFrame.stringTable[intTable["".length() + 1]]));
			loadingLabel.lab.setText(loadingLabel.TEXT);
			++i;
		}
		// The frame reappears and the loading window is hidden and disposed only after all steps finish.
		this.setVisible(intTable[3 + 5 - 7 + 5] != 0);
		loadingLabel.setVisible(intTable[1 + 0 - 0 + 0] != 0);
		loadingLabel.dispose();
	}

	public BetterFrame(int width, int height, String windowTitle, Color primaryColor, Color panelPrimaryColor) {
		this.width = width;
		this.height = height;
		this.windowTitle = windowTitle;
		this.setSize(width, height);
		// Centering comes after sizing, so the recorded default position is the centered one.
		this.setLocationRelativeTo(null);
		defaultX = this.getX();
		defaultY = this.getY();
		this.setTitle(windowTitle);
		// 3 is JFrame.EXIT_ON_CLOSE.
		this.setDefaultCloseOperation(intTable["".length()]);
		this.bpanel = new JPanel(null);
		// The strip sits at the origin and spans the full width and one eighth of the height; the
		// body starts at height/8.
		this.bpanel.setBounds(intTable[" "
				.length()], intTable[" ".length()], width, height / intTable["  "
				.length()]);
		this.bpanel.setBackground(primaryColor);
		// Bevel type 0 is BevelBorder.RAISED.
		this.bpanel.setBorder(BorderFactory.createBevelBorder(intTable[" ".length()]));
		this.panel = new JPanel(null);
		this.panel.setBounds(intTable[" ".length()], height / intTable["  "
				.length()], width, height);
		this.panel.setBackground(panelPrimaryColor);
		this.getContentPane().add(this.panel);
		"".length();
		this.getContentPane().add(this.bpanel);
		"".length();
		this.bpanel.addMouseListener(pressListener);
		this.bpanel.addMouseMotionListener(dragListener);
		// setUndecorated must run before the frame becomes displayable, so it has to stay ahead of
		// any setVisible call.
		this.setUndecorated(intTable[3 + 3 - 1 + 0] != 0);
		this.initDefComponents();
		// start runs inside this constructor, before a subclass's own field initializers, so
		// overrides can't rely on those fields.
		this.start();
	}

	private static boolean isAtLeast(final int value, final int limit) {
		return value >= limit;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	private static void initStringTable() {
		stringTable = new String[intTable["   ".length()]];
		stringTable[  "".length()] = decryptString("CBvWtqcVqeM=", "KHiNC");
	}

	public void setIcon(Image image) {
		this.setIconImage(image);
	}

	private static boolean isNonZero(final int value) {
		return value != 0;
	}

	// DES-decrypts a Base64 string with a key taken from the MD5 of the password
	private static String decryptString(final String str, final String password) {
		try {
			// The key is the first 8 bytes of the digest, the DES key length, and mode 2 is
			// Cipher.DECRYPT_MODE.
			final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5")
					.digest(password.getBytes(StandardCharsets.UTF_8)), intTable["  "
							.length()]), "DES");
			final Cipher cipher = Cipher.getInstance("DES");
			cipher.init(intTable[13], key);
			return new String(cipher.doFinal(Base64.getDecoder()
					.decode(str.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception ex) {
			ex.printStackTrace();
			// Any failure, such as a wrong key or bad Base64, is printed and yields null.
			return null;
		}
	}

	private static void initIntTable() {
		intTable = new int[14];
		BetterFrame.intTable[0] = 3;
		BetterFrame.intTable[1] = 0;
		BetterFrame.intTable[2] = 8;
		BetterFrame.intTable[3] = 1;
		BetterFrame.intTable[4] = 5;
		BetterFrame.intTable[5] = 40;
		BetterFrame.intTable[6] = 20;
		BetterFrame.intTable[7] = 70;
		BetterFrame.intTable[8] = 10;
		BetterFrame.intTable[9] = 13;
		BetterFrame.intTable[10] = 27;
		BetterFrame.intTable[11] = 4;
		BetterFrame.intTable[12] = 6;
		BetterFrame.intTable[13] = 2;
	}

	public String getWindowTitle() {
		return windowTitle;
	}

	public abstract void start();

	private final void initDefComponents() {
		OvalButton closeButton = new OvalButton(Color.red, intTable[4]);
		closeButton.setBorder(BorderFactory.createEmptyBorder());
		// With width 400 and height 240, the close button sits at (360,10) and the minimize button
		// at (330,10), both 20 by 20 inside the strip.
		closeButton.setBounds(width - intTable[5], height / intTable[2] / intTable[0],
				intTable[6], intTable[6]);
		closeButton.setColorHighlighted(Color.red.brighter());
		closeButton.addActionListener(closeAction);
		bpanel.add(closeButton);
		"".length();
		OvalButton minimizeButton = new OvalButton(Color.green, intTable[4]);
		minimizeButton.setBorder(BorderFactory.createEmptyBorder());
		minimizeButton.setBounds(width - intTable[7], height / intTable[2] / intTable[0],
				intTable[6], intTable[6]);
		minimizeButton.setColorHighlighted(Color.green.brighter());
		minimizeButton.addActionListener(minimize);
		bpanel.add(minimizeButton);
		"".length();
		JLabel titleLabel = new JLabel(windowTitle);
		titleLabel.setBounds(intTable[8], height / intTable[2] / intTable[0],
				intTable[9] * windowTitle.length(), intTable[10]);
		titleLabel.setFont(new Font(titleLabel.getFont().getName(), intTable[3], intTable[6]));
		titleLabel.setForeground(Color.white);
		bpanel.add(titleLabel);
		"".length();
	}

	public void setWindowTitle(String windowTitle) {
		this.windowTitle = windowTitle;
	}

	/**
	 * Returns the stored height, not the component's measured size.
	 */
	@Override
	public int getHeight() {
		return height;
	}

	public Image getIcon() {
		return getIconImage();
	}

	public JPanel getPanel() {
		return panel;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	/**
	 * Returns the stored width, not the component's measured size.
	 */
	@Override
	public int getWidth() {
		return width;
	}

	/**
	 * A separate undecorated window, the same size as the outer frame and centered on screen, that
	 * shows a white bold label near its bottom edge.
	 */
	class loadingLabel extends JFrame
	{
		private static int[] labelConstants;

		static {
			initLabelConstants();
		}

		private static void initLabelConstants() {
			labelConstants = new int[5];
			loadingLabel.labelConstants[0] = 1;
			loadingLabel.labelConstants[1] = 20;
			loadingLabel.labelConstants[2] = 4;
			loadingLabel.labelConstants[3] = 32;
			loadingLabel.labelConstants[4] = 12;
		}

		/**
		 * Text shown by lab; showLoadingScreenFor appends to it and then copies it into lab.
		 */
		public String TEXT;
		public JLabel lab;

		public loadingLabel(final Color color) {
			this.TEXT = BetterFrame.this.windowTitle;
			this.lab = new JLabel(this.TEXT);
			this.TEXT = BetterFrame.this.windowTitle;
			this.setSize(BetterFrame.this.width, BetterFrame.this.height);
			this.setUndecorated(loadingLabel.labelConstants[  "".length()] != 0);
			this.setLocationRelativeTo(null);
			final JPanel contentPane = new JPanel(null);
			contentPane.setBackground(color);
			this.lab.setFont(new Font(this.lab.getFont().getName(), loadingLabel.labelConstants["".length()], loadingLabel.labelConstants[" ".length()]));
			// The label sits 4 pixels in and 32 pixels above the bottom and is 32 high. Its width
			// is 12 pixels per character of the starting title, so a 10-character title gets 120
			// pixels.
			this.lab.setBounds(loadingLabel.labelConstants["  ".length()], BetterFrame.this.height - loadingLabel.labelConstants["   ".length()], loadingLabel.labelConstants[4] * this.TEXT.length(), loadingLabel.labelConstants["   ".length()]);
			this.lab.setForeground(Color.white);
			contentPane.add(this.lab);
			"".length();
			this.getContentPane().add(contentPane);
			"".length();
		}
	}

}
