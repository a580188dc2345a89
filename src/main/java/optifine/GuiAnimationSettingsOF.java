/*
 * Builds a settings screen with one control per animation or particle option, plus buttons that
 * turn all animations on or off and a Done button. A static initializer fills a table of numeric
 * constants first, then a table of four text keys, then the list of 18 options; every other method
 * reads values from these tables. initGui lays the controls out in a two-column grid, and
 * actionPerformed routes each click by button id. After any click the screen is laid out again so
 * labels show current values.
 */
package optifine;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiOptionButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.settings.GameSettings;

public class GuiAnimationSettingsOF extends GuiScreen
{
    /**
     * Screen shown again when Done is pressed.
     */
    private GuiScreen prevScreen;
    protected String title;
    /**
     * Settings object whose values the per-option buttons read and change; the bulk toggles and
     * saving go through mc.gameSettings instead.
     */
    private GameSettings settings;
    /**
     * The 18 options in grid order; slot i goes to column i % 2 and row i / 2.
     */
    private static GameSettings.Options[] enumOptions;
    /**
     * Four text keys: title, all-on label, all-off label and Done label, in that order.
     */
    private static String[] stringTable;
    /**
     * Holds numbers used for indices, sizes and ids. It must be filled before stringTable or
     * enumOptions, since both are built by indexing into it.
     */
    private static int[] intConstants;
    
    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }
    
    private static boolean isZero(final int operand) {
        return operand == 0;
    }
    
    private static boolean isNonZero(final int operand) {
        return operand != 0;
    }
    
    private static boolean isEqual(final int opcode, final int opcode2) {
        return opcode == opcode2;
    }
    
    @Override
    public void initGui() {
        // The title is resolved again on every layout and passed an empty argument array.
        this.title = I18n.format(GuiAnimationSettingsOF.stringTable[GuiAnimationSettingsOF.intConstants[1]], new Object[GuiAnimationSettingsOF.intConstants[1]]);
        // Clearing first matters because setWorldAndResolution calls initGui again after each
        // click, and the old buttons would otherwise stay on screen.
        this.buttonList.clear();
        for (int i = GuiAnimationSettingsOF.intConstants[1]; isLessThan(i, GuiAnimationSettingsOF.enumOptions.length); ++i) {
            final GameSettings.Options option = GuiAnimationSettingsOF.enumOptions[i];
            // With width 320 and i = 3, x = 160 - 155 + 1 * 160 = 165, so the right column starts
            // 10 pixels to the right of centre.
            final int x = this.width / GuiAnimationSettingsOF.intConstants[3] - GuiAnimationSettingsOF.intConstants[19] + i % GuiAnimationSettingsOF.intConstants[3] * GuiAnimationSettingsOF.intConstants[20];
            // With height 240 and i = 3, y = 40 + 21 * 1 - 12 = 49; rows are 21 pixels apart, so
            // the 18 options take 9 rows.
            final int y = this.height / GuiAnimationSettingsOF.intConstants[7] + GuiAnimationSettingsOF.intConstants[21] * (i / GuiAnimationSettingsOF.intConstants[3]) - GuiAnimationSettingsOF.intConstants[13];
            final int isFloat = option.getEnumFloat() ? 1 : 0;
            // Options with no float value get a cycling button whose label comes from
            // getKeyBinding. Float options get a slider, and the slider takes no label.
            if (isZero(isFloat)) {
                // The option's ordinal is used as the button id. actionPerformed depends on this
                // to find the option again with getEnumOptions(id).
                this.buttonList.add(new GuiOptionButtonOF(option.returnEnumOrdinal(), x, y, option, this.settings.getKeyBinding(option)));
            } else {
                this.buttonList.add(new GuiOptionSliderOF(option.returnEnumOrdinal(), x, y, option));
            }
        }
        // Button id 210, 70 by 20, at the left edge of the grid, with y = height / 6 + 179, which
        // lies below the last option row.
        final GuiButton allOnButton = new GuiButton(GuiAnimationSettingsOF.intConstants[22], this.width / GuiAnimationSettingsOF.intConstants[3] - GuiAnimationSettingsOF.intConstants[19], this.height / GuiAnimationSettingsOF.intConstants[7] + GuiAnimationSettingsOF.intConstants[23] + GuiAnimationSettingsOF.intConstants[12], GuiAnimationSettingsOF.intConstants[24], GuiAnimationSettingsOF.intConstants[25], Lang.get(GuiAnimationSettingsOF.stringTable[GuiAnimationSettingsOF.intConstants[2]]));
        // Button id 211, the same size as the all-on button and 80 pixels to its right.
        final GuiButton allOffButton = new GuiButton(GuiAnimationSettingsOF.intConstants[26], this.width / GuiAnimationSettingsOF.intConstants[3] - GuiAnimationSettingsOF.intConstants[19] + GuiAnimationSettingsOF.intConstants[27], this.height / GuiAnimationSettingsOF.intConstants[7] + GuiAnimationSettingsOF.intConstants[23] + GuiAnimationSettingsOF.intConstants[12], GuiAnimationSettingsOF.intConstants[24], GuiAnimationSettingsOF.intConstants[25], Lang.get(GuiAnimationSettingsOF.stringTable[GuiAnimationSettingsOF.intConstants[3]]));
        // The Done button starts 5 pixels right of centre, on the same row as the all-on and
        // all-off buttons.
        final int doneX = this.width / GuiAnimationSettingsOF.intConstants[3] + GuiAnimationSettingsOF.intConstants[6];
        final int doneY = this.height / GuiAnimationSettingsOF.intConstants[7] + GuiAnimationSettingsOF.intConstants[23] + GuiAnimationSettingsOF.intConstants[12];
        final GuiOptionButton doneButton = new GuiOptionButton(GuiAnimationSettingsOF.intConstants[28], doneX, doneY, I18n.format(GuiAnimationSettingsOF.stringTable[GuiAnimationSettingsOF.intConstants[4]], new Object[GuiAnimationSettingsOF.intConstants[1]]));
        this.buttonList.add(allOnButton);
        this.buttonList.add(allOffButton);
        this.buttonList.add(doneButton);
    }
    
    @Override
    protected void actionPerformed(final GuiButton guiButton) {
        // A click on a disabled button changes nothing and does not trigger a new layout.
        final int enabled = guiButton.enabled ? 1 : 0;
        if (isNonZero(enabled)) {
            // Ids below 200 are option ordinals. Only GuiOptionButton instances are stepped here;
            // any other control with a low id is skipped by this branch.
            if (isLessThan(guiButton.id, GuiAnimationSettingsOF.intConstants[28]) && isNonZero(guiButton instanceof GuiOptionButton ? 1 : 0)) {
                // The step passed is 1, which moves the option to its next value.
                this.settings.setOptionValue(((GuiOptionButton)guiButton).returnEnumOptions(), GuiAnimationSettingsOF.intConstants[2]);
                // Refreshes the clicked button's label right away, looking the option up again
                // from its id.
                guiButton.displayString = this.settings.getKeyBinding(GameSettings.Options.getEnumOptions(guiButton.id));
            }
            if (isEqual(guiButton.id, GuiAnimationSettingsOF.intConstants[28])) {
                // Settings are written out only when Done is pressed, and this happens before
                // returning to the previous screen.
                this.mc.gameSettings.saveOptions();
                this.mc.displayGuiScreen(this.prevScreen);
            }
            if (isEqual(guiButton.id, GuiAnimationSettingsOF.intConstants[22])) {
                // The argument works out to true, because 1 != 0.
                this.mc.gameSettings.setAllAnimations(GuiAnimationSettingsOF.intConstants[2] != 0);
            }
            if (isEqual(guiButton.id, GuiAnimationSettingsOF.intConstants[26])) {
                // The argument works out to false, because 0 != 0.
                this.mc.gameSettings.setAllAnimations(GuiAnimationSettingsOF.intConstants[1] != 0);
            }
            // The screen is laid out again at the current scaled size, which runs initGui. This is
            // how every label picks up the values just changed, including those changed by the
            // bulk on and off buttons.
            final ScaledResolution scaledResolution = new ScaledResolution(this.mc);
            this.setWorldAndResolution(this.mc, scaledResolution.getScaledWidth(), scaledResolution.getScaledHeight());
        }
    }
    
    public GuiAnimationSettingsOF(final GuiScreen prevScreen, final GameSettings settings) {
        this.prevScreen = prevScreen;
        this.settings = settings;
    }
    
    @Override
    public void drawScreen(final int mouseX, final int mouseY, final float partialTicks) {
        this.drawDefaultBackground();
        // Draws the title centred horizontally at height 15 in colour 0xFFFFFF.
        this.drawCenteredString(this.fontRendererObj, this.title, this.width / GuiAnimationSettingsOF.intConstants[3], 15.0, GuiAnimationSettingsOF.intConstants[29]);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
    
    static {
        // The order of these calls is required: initStringTable and the indices below all read
        // intConstants.
        initIntConstants();
        initStringTable();
        // The array has intConstants[0] = 18 slots, one for each assignment below.
        final GameSettings.Options[] options = new GameSettings.Options[GuiAnimationSettingsOF.intConstants[0]];
        options[GuiAnimationSettingsOF.intConstants[1]] = GameSettings.Options.ANIMATED_WATER;
        options[GuiAnimationSettingsOF.intConstants[2]] = GameSettings.Options.ANIMATED_LAVA;
        options[GuiAnimationSettingsOF.intConstants[3]] = GameSettings.Options.ANIMATED_FIRE;
        options[GuiAnimationSettingsOF.intConstants[4]] = GameSettings.Options.ANIMATED_PORTAL;
        options[GuiAnimationSettingsOF.intConstants[5]] = GameSettings.Options.ANIMATED_REDSTONE;
        options[GuiAnimationSettingsOF.intConstants[6]] = GameSettings.Options.ANIMATED_EXPLOSION;
        options[GuiAnimationSettingsOF.intConstants[7]] = GameSettings.Options.ANIMATED_FLAME;
        options[GuiAnimationSettingsOF.intConstants[8]] = GameSettings.Options.ANIMATED_SMOKE;
        options[GuiAnimationSettingsOF.intConstants[9]] = GameSettings.Options.VOID_PARTICLES;
        options[GuiAnimationSettingsOF.intConstants[10]] = GameSettings.Options.WATER_PARTICLES;
        options[GuiAnimationSettingsOF.intConstants[11]] = GameSettings.Options.RAIN_SPLASH;
        options[GuiAnimationSettingsOF.intConstants[12]] = GameSettings.Options.PORTAL_PARTICLES;
        options[GuiAnimationSettingsOF.intConstants[13]] = GameSettings.Options.POTION_PARTICLES;
        options[GuiAnimationSettingsOF.intConstants[14]] = GameSettings.Options.DRIPPING_WATER_LAVA;
        options[GuiAnimationSettingsOF.intConstants[15]] = GameSettings.Options.ANIMATED_TERRAIN;
        options[GuiAnimationSettingsOF.intConstants[16]] = GameSettings.Options.ANIMATED_TEXTURES;
        options[GuiAnimationSettingsOF.intConstants[17]] = GameSettings.Options.FIREWORK_PARTICLES;
        options[GuiAnimationSettingsOF.intConstants[18]] = GameSettings.Options.PARTICLES;
        GuiAnimationSettingsOF.enumOptions = options;
    }

    // Base64-decodes the input, then XORs each character with the repeating key
    private static String xorDecode(String encoded, final String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = key.toCharArray();
        int n = GuiAnimationSettingsOF.intConstants[1];
        final char[] charArray2 = encoded.toCharArray();
        for (int length = charArray2.length, i = GuiAnimationSettingsOF.intConstants[1]; isLessThan(i, length); ++i) {
            final char c = charArray2[i];
            sb.append((char)(c ^ charArray[n % charArray.length]));
            ++n;
        }
        return String.valueOf(sb);
    }
    
    private static String decryptDes(final String encoded, final String key) {
        try {
            // The key text is hashed and the digest is cut to intConstants[9] = 8 bytes, the key
            // length DES expects.
            final SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), GuiAnimationSettingsOF.intConstants[9]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            // The mode value 2 is Cipher.DECRYPT_MODE.
            instance.init(GuiAnimationSettingsOF.intConstants[3], secretKey);
            return new String(instance.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    private static String decryptCipher(final String encoded, final String key) {
        try {
            // Unlike decryptDes, this uses the whole digest as the key rather than cutting it to a
            // fixed length.
            final SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher instance = Cipher.getInstance("");
            instance.init(GuiAnimationSettingsOF.intConstants[3], secretKey);
            return new String(instance.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    private static void initStringTable() {
        // The table size is intConstants[5] = 4, and slots 0 to 3 are filled below.
        GuiAnimationSettingsOF.stringTable = new String[GuiAnimationSettingsOF.intConstants[5]];
        GuiAnimationSettingsOF.stringTable[GuiAnimationSettingsOF.intConstants[1]] = xorDecode("", "");
        GuiAnimationSettingsOF.stringTable[GuiAnimationSettingsOF.intConstants[2]] = decryptCipher("", "");
        GuiAnimationSettingsOF.stringTable[GuiAnimationSettingsOF.intConstants[3]] = xorDecode("", "");
        GuiAnimationSettingsOF.stringTable[GuiAnimationSettingsOF.intConstants[4]] = decryptDes("", "");
    }
    
    /**
     * Slots 1 to 18 hold 0 to 17 and serve as array indices. Slots 19 to 27 are layout offsets and
     * sizes. Slots 22, 26 and 28 are the button ids 210, 211 and 200. Slot 29 is the title colour.
     */
    private static void initIntConstants() {
        (GuiAnimationSettingsOF.intConstants = new int[30])[0] = 18;
        GuiAnimationSettingsOF.intConstants[1] = 0;
        GuiAnimationSettingsOF.intConstants[2] = 1;
        GuiAnimationSettingsOF.intConstants[3] = 2;
        GuiAnimationSettingsOF.intConstants[4] = 3;
        GuiAnimationSettingsOF.intConstants[5] = 4;
        GuiAnimationSettingsOF.intConstants[6] = 5;
        GuiAnimationSettingsOF.intConstants[7] = 6;
        GuiAnimationSettingsOF.intConstants[8] = 7;
        GuiAnimationSettingsOF.intConstants[9] = 8;
        GuiAnimationSettingsOF.intConstants[10] = 9;
        GuiAnimationSettingsOF.intConstants[11] = 10;
        GuiAnimationSettingsOF.intConstants[12] = 11;
        GuiAnimationSettingsOF.intConstants[13] = 12;
        GuiAnimationSettingsOF.intConstants[14] = 13;
        GuiAnimationSettingsOF.intConstants[15] = 14;
        GuiAnimationSettingsOF.intConstants[16] = 15;
        GuiAnimationSettingsOF.intConstants[17] = 16;
        GuiAnimationSettingsOF.intConstants[18] = 17;
        GuiAnimationSettingsOF.intConstants[19] = 155;
        GuiAnimationSettingsOF.intConstants[20] = 160;
        GuiAnimationSettingsOF.intConstants[21] = 21;
        GuiAnimationSettingsOF.intConstants[22] = 210;
        GuiAnimationSettingsOF.intConstants[23] = 168;
        GuiAnimationSettingsOF.intConstants[24] = 70;
        GuiAnimationSettingsOF.intConstants[25] = 20;
        GuiAnimationSettingsOF.intConstants[26] = 211;
        GuiAnimationSettingsOF.intConstants[27] = 80;
        // Done's id of 200 also sets the upper bound for option ids in actionPerformed, so every
        // option ordinal used as an id must stay below it.
        GuiAnimationSettingsOF.intConstants[28] = 200;
        GuiAnimationSettingsOF.intConstants[29] = 0xFFFFFF;
    }
}
