/*
 * Shows tooltip boxes for option buttons on a settings screen once the mouse has stayed roughly
 * still for a set delay. drawTooltips is called each frame with the mouse position and button
 * list. If the mouse has moved past a small tolerance, it only resets the stored position and
 * timestamp. Once the delay has passed, it finds the button under the pointer. For a button that
 * implements IOptionControl, it looks up numbered localized lines through Lang and draws them over
 * a gradient box. The static initializer fills intConstants before stringConstants, and both must
 * be ready before any instance exists, because field initializers read intConstants.
 */
package optifine;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiVideoSettings;
import net.minecraft.client.settings.GameSettings;

public class TooltipManager {
	/**
	 * Two entries: index 0 is a suffix that picks the alternate line color, and index 1 is the
	 * separator placed between an option key and its line number.
	 */
	private static String[] stringConstants;

	private static int[] intConstants;
	private GuiScreen guiScreen = null;
	/**
	 * Reference pointer position; a new frame counts as still only while within intConstants[1]
	 * pixels of it on both axes.
	 */
	private int lastMouseX = intConstants[0];
	private int lastMouseY = intConstants[0];
	/**
	 * Because this starts at 0, a pointer that begins within tolerance of the initial position
	 * counts as already past the delay.
	 */
	private long mouseStillTime = 0L;

	private static boolean isNull(final Object o) {
		return o == null;
	}

	private static boolean isLessThan(final int n, final int n2) {
		return n < n2;
	}

	private static boolean isNotNegative(final int n) {
		return n >= 0;
	}

	// Base64-decodes the text, then XORs it with the repeating key.
	private static String xorDecode(final String s, final String s2) {
		// The bytes are decoded to a UTF-8 string first, so the XOR works on chars, not raw bytes.
		final String s3 = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		final StringBuilder sb = new StringBuilder();
		final char[] charArray = s2.toCharArray();
		int i = intConstants[0];
		final char[] charArray2 = s3.toCharArray();
        final int length = charArray2.length;
        "".length();
        if ("  ".length() > "   ".length()) {
            return null;
        }
        while (!isAtLeast(i, length)) {
            final char c = charArray2[i];
            sb.append((char)(c ^ charArray[i % charArray.length]));
            "".length();
            ++i;
        }
        return String.valueOf(sb);
	}

	/**
	 * Returns -1, 0 or 1 in the manner of Long.compare; drawTooltips uses a non-negative result to
	 * mean the delay has elapsed.
	 */
	private static int compareLong(final long n, final long n2) {
		return (n < n2) ? -1 : ((n == n2) ? 0 : 1);
	}

	// Base64-decodes the text and decrypts it with DES, keyed by a digest of the passphrase.
	private static String decryptDes(final String s, final String s2) {
        try {
			// The digest is cut or zero-padded by Arrays.copyOf to intConstants[15] bytes to form
			// the key.
			final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), intConstants[15]), "DES");
			final Cipher instance = Cipher.getInstance("DES");
			// intConstants[3] is used as the cipher mode here, and the same entry also sizes
			// stringConstants and divides the screen width.
			instance.init(intConstants[3], secretKeySpec);
			return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	/**
	 * Returns the first button in list order whose rectangle contains the point, with left and top
	 * edges inclusive and right and bottom exclusive; it returns null for an empty list or a miss.
	 */
	private GuiButton getSelectedButton(final int x, final int y, final List list) {
		int i = intConstants[0];
		"".length();
		if ((0x83 ^ 0x87) <= ((0xcf ^ 0x80) & ~(0x1f ^ 0x50))) {
			return null;
		}
		while (isLessThan(i, list.size())) {
			final GuiButton guiButton = (GuiButton)list.get(i);
			final int buttonWidth = GuiVideoSettings.getButtonWidth(guiButton);
			final int buttonHeight = GuiVideoSettings.getButtonHeight(guiButton);
			int inside;
			if (isAtLeast(x, guiButton.xPosition) && isAtLeast(y, guiButton.yPosition) && isLessThan(x, guiButton.xPosition + buttonWidth) && isLessThan(y, guiButton.yPosition + buttonHeight)) {
				inside = intConstants[14];
				"".length();
				if (" ".length() == 0) {
					return null;
				}
			}
			else {
				inside = intConstants[0];
			}
			if (isNonZero(inside)) {
				return guiButton;
			}
			++i;
		}
		return null;
	}

	private static boolean isNotPositive(final int n) {
		return n <= 0;
	}

	private static boolean isAtLeast(final int n, final int n2) {
		return n >= n2;
	}

	private static boolean isAtMost(final int n, final int n2) {
		return n <= n2;
	}

	private static String[] getTooltipLines(final GameSettings.Options options) {
		return getTooltipLines(options.getEnumString());
	}

	public void drawTooltips(final int mouseX, final int mouseY, final List list) {
		if (isAtMost(Math.abs(mouseX - this.lastMouseX), intConstants[1]) && isAtMost(Math.abs(mouseY - this.lastMouseY), intConstants[1])) {
			final int delay = intConstants[2];
			if (isNotNegative(compareLong(System.currentTimeMillis(), this.mouseStillTime + delay))) {
				// x2 below adds intConstants[4] twice, so the box extends intConstants[4] pixels
				// on either side of width / intConstants[3].
				int x1 = this.guiScreen.width / intConstants[3] - intConstants[4];
				int y1 = this.guiScreen.height / intConstants[5] - intConstants[6];
				// When the pointer is at or above y1 + intConstants[7], the box is shifted 105
				// pixels down.
				if (isAtMost(mouseY, y1 + intConstants[7])) {
					y1 += 105;
				}
				final int x2 = x1 + intConstants[4] + intConstants[4];
				// intConstants[9] adds to the height here and also caps how many lines
				// getTooltipLines collects.
				final int y2 = y1 + intConstants[8] + intConstants[9];
				final GuiButton selectedButton = this.getSelectedButton(mouseX, mouseY, list);
				final boolean isOptionControl = selectedButton instanceof IOptionControl;
				if (isNonZero(isOptionControl ? 1 : 0)) {
					final GameSettings.Options option = ((IOptionControl)selectedButton).getOption();
					final String[] tooltipLines = getTooltipLines(option);
					// A button whose option has no localized lines draws nothing.
					if (isNull(tooltipLines)) {
						return;
					}
					// Passing the same color for both ends gives a uniform fill.
					GuiVideoSettings.drawGradientRect(this.guiScreen, x1, y1, x2, y2, intConstants[10], intConstants[10]);
					int i = intConstants[0];
					"".length();
					if (((0x35 ^ 0x1d ^ (1 ^ 0x7f)) & (0x74 ^ 0x2a ^ (0xbd ^ 0xb5) ^ -" ".length())) != 0) {
						return;
					}
					while (!isAtLeast(i, tooltipLines.length)) {
						final String line = tooltipLines[i];
						int color = intConstants[11];
						// A line ending with stringConstants[0] is drawn in intConstants[12]
						// instead of the default intConstants[11].
						if (isNonZero(line.endsWith(stringConstants[intConstants[0]]) ? 1 : 0)) {
							color = intConstants[12];
						}
						// Lines step down by intConstants[13] pixels and are inset intConstants[1]
						// pixels from the box's top-left corner.
						Minecraft.getMinecraft().fontRendererObj.drawStringWithShadow(line, x1 + intConstants[1], y1 + intConstants[1] + i * intConstants[13], color);
						++i;
					}
					return;
				}
			}
		}
		else {
			// Moving past the tolerance restarts the timer, so the tooltip stays hidden until the
			// pointer rests again for the full delay.
			this.lastMouseX = mouseX;
			this.lastMouseY = mouseY;
			this.mouseStillTime = System.currentTimeMillis();
		}
	}

	private static boolean isNonZero(final int n) {
		return n != 0;
	}

	/**
	 * Reads intConstants for its size and indices, so it must run after initIntConstants.
	 */
	private static void initStringConstants() {
		(stringConstants = new String[intConstants[3]])[intConstants[0]] = decryptDes("", "");
		stringConstants[intConstants[14]] = xorDecode("", "");
	}

	private static String[] getTooltipLines(final String key) {
		final ArrayList<String> list = new ArrayList<String>();
		int i = intConstants[0];
		"".length();
		if (-" ".length() != -" ".length()) {
			return null;
		}
		while (!isAtLeast(i, intConstants[9])) {
			final String lineKey = String.valueOf(new StringBuilder(String.valueOf(key)).append(stringConstants[intConstants[14]]).append(i + intConstants[14]));
			// A null from Lang.get is treated as a missing line.
			final String line = Lang.get(lineKey, null);
			if (!isNull(line)) {
				list.add(line);
				"".length();
				++i;
				continue;
			}
			"".length();
			if (((0x5B ^ 0x2F ^ (0xFD ^ 0xB9)) & (0xF9 ^ 0xA3 ^ (0x3B ^ 0x5D) ^ -" ".length())) <= "  ".length()) {
				// The first missing number ends the search, so lines after a gap in the numbering
				// are never read.
				break;
			}
			return null;
		}
		// Callers get null, not an empty array, when no line exists.
		if (isNotPositive(list.size())) {
			return null;
		}
		final String[] array = new String[list.size()];
		return list.toArray(array);
	}

	/**
	 * The screen supplies the width and height for layout and is the target of the gradient fill,
	 * so drawTooltips needs it non-null.
	 */
	public TooltipManager(final GuiScreen guiScreen) {
		this.guiScreen = guiScreen;
	}

	private static void initIntConstants() {
		(intConstants = new int[16])[0] = (0x16 ^ 0x55) & ~(0x3C ^ 0x7F);
		intConstants[1] = 0xA2 ^ 0xA7;
		intConstants[2] = -(~9 & 0x540D) & (~0x2940 & 0x7FFF);
		intConstants[3] = "  ".length();
		intConstants[4] = 64 + 85 - 116 + 117;
		intConstants[5] = 0 ^ 0x6;
		intConstants[6] = 0xA4 ^ 0xA3;
		intConstants[7] = 0x2D ^ 0x68 ^ (0x2A ^ 0xD);
		intConstants[8] = 0xA ^ 0x5E;
		intConstants[9] = (125 + 7 - 49 + 54 ^ 43 + 61 - -12 + 15);
		intConstants[10] = -(-(~0x1010 & 0x3F3E) & (~0x5050 & 0x20007F7D));
		intConstants[11] = (~0x2222 & 0xDDFFFF);
		intConstants[12] = (~0xBDB & 0xFF2BFB);
		intConstants[13] = (0x17 ^ 0x23 ^ (0xBC ^ 0x83));
		intConstants[14] = " ".length();
		intConstants[15] = (100 + 105 - 131 + 55 ^ 58 + 126 - 182 + 135);
	}

	static {
		// The order matters here, since initStringConstants indexes and sizes with values from
		// initIntConstants.
		initIntConstants();
		initStringConstants();
	}
}
