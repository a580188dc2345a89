/*
 * Builds a screen of detail render options from three static tables that are filled once when the
 * class loads: integer constants, translation keys recovered from Base64 text, and a fixed list of
 * 14 options. initGui reads these tables to lay the options out in a two-column grid. Float
 * options become sliders and the rest become cycling buttons, with a done button below them.
 * actionPerformed steps a clicked option button to its next value and refreshes its label. The
 * done button saves all settings and reopens the parent screen.
 */
package optifine;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiOptionButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.settings.GameSettings;

public class GuiDetailSettingsOF extends GuiScreen {
	private GameSettings settings;
	private GuiScreen prevScreen;
	protected String title;
	/**
	 * Built with this screen; drawScreen passes it the mouse position and buttonList each frame so
	 * it can draw tooltips for the controls.
	 */
	private TooltipManager tooltipManager = new TooltipManager(this);
	/**
	 * Shared static tables: instances only read them, so every screen gets the same option order,
	 * keys and constants.
	 */
	private static GameSettings.Options[] enumOptions;
	private static String[] translationKeys;
	private static int[] constants;
	
	private static boolean isZero(int value) {
		return value == 0;
	}

	public GuiDetailSettingsOF(GuiScreen parentScreen, GameSettings gameSettings) {
		prevScreen = parentScreen;
		settings = gameSettings;
	}
	
	@Override
	public void drawScreen(int mouseX, int mouseY, float partialTicks) {
		drawDefaultBackground();
		// Centres the title at width / 2, 15 pixels down, using constants[21] as the text colour.
		drawCenteredString(fontRendererObj, title, width / constants[3], 15.0, constants[21]);
		super.drawScreen(mouseX, mouseY, partialTicks);
		tooltipManager.drawTooltips(mouseX, mouseY, buttonList);
	}

	private static void initConstants() {
		// Entry 0 is the option count 14, entry 1 works out to 0, and entries 2 to 14 hold 1 to 13
		// (entry 10 works out to 9). The rest are layout offsets, the done button id 200 and the
		// colour.
		constants = new int[22];
		constants[0] = 14;
		constants[1] = (0x9D ^ 0xBC) & (115 ^ 74 ^ -" ".length());
		constants[2] = " ".length();
		constants[3] = "  ".length();
		constants[4] = "   ".length();
		constants[5] = 4;
		constants[6] = 5;
		constants[7] = 6;
		constants[8] = 7;
		constants[9] = 8;
		constants[10] = 218 ^ 192 ^ (35 ^ 48);
		constants[11] = 10;
		constants[12] = 11;
		constants[13] = 12;
		constants[14] = 13;
		constants[15] = 155;
		constants[16] = 160;
		constants[17] = 21;
		constants[18] = 200;
		constants[19] = 100;
		constants[20] = 168;
		constants[21] = 0xFFFFFF;
	}

	@Override
	public void initGui() {
		// The title key is translationKeys[0], formatted with an empty argument array.
		String titleKey = translationKeys[constants[1]];
		Object[] titleArgs = new Object[constants[1]];
		title = I18n.format(titleKey, titleArgs);
		// Clearing first keeps repeated initGui calls from stacking duplicate controls.
		buttonList.clear();
		int index = constants[1];

		while (!isGreaterOrEqual(index, enumOptions.length)) {
			GameSettings.Options option = enumOptions[index];
			// Example with a 400 by 300 screen at index 3: x = 200 - 155 + 1 * 160 = 205 and y =
			// 50 + 21 * 1 - 12 = 59, which puts it in the right column of the second row.
			int x = width / constants[3] - constants[15] + index % constants[3]
					* constants[16];
			int y = height / constants[7] + constants[17]
					* (index / constants[3]) - constants[13];

			// Non-float options get a button labelled by getKeyBinding, and float ones get a
			// slider. Each id is the option's ordinal, which actionPerformed uses to find the
			// option again.
			if (isZero(option.getEnumFloat() ? 1 : 0)) {
				buttonList.add(new GuiOptionButtonOF(option.returnEnumOrdinal(),
						x, y, option, settings.getKeyBinding(option)));
			} else {
				buttonList.add(new GuiOptionSliderOF(option.returnEnumOrdinal(),
						x, y, option));
			}

			++index;
		}

		// The done button has id 200 and sits at x = width / 2 - 100 and y = height / 6 + 179, so
		// on a 300-high screen it is at y = 229.
		buttonList.add(new GuiButton(constants[18], width / constants[3]
				- constants[19], height / constants[7] + constants[20]
				+ constants[12], I18n.format(
				translationKeys[constants[2]], new Object[constants[1]])));
	}

	private static boolean isLessThan(int first, int second) {
		return first < second;
	}

	private static boolean isNonZero(int value) {
		return value != 0;
	}

	private static boolean isEqual(int first, int second) {
		return first == second;
	}

	@Override
	protected void actionPerformed(GuiButton button) {
		// Disabled buttons are ignored entirely.
		if (isNonZero(button.enabled ? 1 : 0)) {
			// Ids below 200 are option controls. Only GuiOptionButton instances are stepped by one
			// value, and the label is rebuilt from the option looked up by id.
			if (isLessThan(button.id, constants[18])
					&& isNonZero(button instanceof GuiOptionButton ? 1
							: 0)) {
				settings.setOptionValue(
						((GuiOptionButton) button).returnEnumOptions(),
						constants[2]);
				button.displayString = settings
						.getKeyBinding(GameSettings.Options
								.getEnumOptions(button.id));
			}

			// Saves options through mc.gameSettings, then shows the screen given at construction.
			if (isEqual(button.id, constants[18])) {
				mc.gameSettings.saveOptions();
				mc.displayGuiScreen(prevScreen);
			}
		}
	}

	private static boolean isGreaterOrEqual(int first, int second) {
		return first >= second;
	}
	/**
	 * Base64-decodes the text as UTF-8, then XORs each char with the key char at the same position
	 * modulo key length. For a 3-char key, the fifth char uses key char 1.
	 */
	private static String decryptString(String encryptedText, String key) {
        encryptedText = new String(
                Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8
        );
        StringBuilder decrypted = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = constants[1];
        for (char encryptedChar : encryptedText.toCharArray()) {
            char keyChar = keyChars[keyIndex % keyChars.length];
            char decryptedChar = (char) (encryptedChar ^ keyChar);
            decrypted.append(decryptedChar);
            keyIndex++;
        }
        return String.valueOf(decrypted);
    }

    private static void initStringTable() {
        translationKeys = new String[constants[3]];
        translationKeys[constants[1]] = decryptAes(
              "",
                ""
        );
        translationKeys[constants[2]] = decryptString(
                "",
                ""
        );
    }

    /**
     * The key bytes are the passphrase's digest, and the cipher is initialised in mode 2,
     * Cipher.DECRYPT_MODE. Any exception prints a stack trace and yields null.
     */
    private static String decryptAes(String encryptedText, String passphrase) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(
                    MessageDigest.getInstance("")
                            .digest(passphrase.getBytes(StandardCharsets.UTF_8)), ""
            );
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[3], keySpec);
            return new String(
                    cipher.doFinal(
                            Base64.getDecoder()
                                    .decode(encryptedText.getBytes(StandardCharsets.UTF_8))
                    ),
                    StandardCharsets.UTF_8
            );
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    static {
        // The string table and option array index constants, so initConstants must run first.
        initConstants();
        initStringTable();
        // The order sets each option's grid slot: even indices go in the left column and odd ones
        // in the right.
        GameSettings.Options[] options = new GameSettings.Options[constants[0]];
        options[constants[1]] = GameSettings.Options.CLOUDS;
        options[constants[2]] = GameSettings.Options.CLOUD_HEIGHT;
        options[constants[3]] = GameSettings.Options.TREES;
        options[constants[4]] = GameSettings.Options.RAIN;
        options[constants[5]] = GameSettings.Options.SKY;
        options[constants[6]] = GameSettings.Options.STARS;
        options[constants[7]] = GameSettings.Options.SUN_MOON;
        options[constants[8]] = GameSettings.Options.SHOW_CAPES;
        options[constants[9]] = GameSettings.Options.TRANSLUCENT_BLOCKS;
        options[constants[10]] = GameSettings.Options.HELD_ITEM_TOOLTIPS;
        options[constants[11]] = GameSettings.Options.DROPPED_ITEMS;
        options[constants[12]] = GameSettings.Options.ENTITY_SHADOWS;
        options[constants[13]] = GameSettings.Options.VIGNETTE;
        options[constants[14]] = GameSettings.Options.DYNAMIC_FOV;
        enumOptions = options;
    }
}
