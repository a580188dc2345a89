/*
 * Draws and handles a main menu screen whose labels, file paths, font names and changelog text all
 * come from a static string table, looked up by fixed index. The table is filled at class load by
 * three decoding helpers. initGui shows a version-mismatch error once, or loads theme and
 * background colours from two settings files, or sends the user to the setup screen when either
 * file is absent. drawScreen paints the background, changelog, a row of menu labels, a clock and a
 * title. mouseClicked rebuilds the same label rectangles to decide which screen to open, so both
 * methods must keep identical layout arithmetic.
 */
package ixdaren.initclt.hud;

import ixdaren.initclt.Client;
import ixdaren.initclt.MCInstances;
import ixdaren.initclt.alt.GuiAltManager;
import ixdaren.initclt.font.CustomFont;
import ixdaren.initclt.font.fontrenderer.TTFFontRenderer;
import ixdaren.initclt.util.misc.FileUtil;

import java.awt.Color;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.gui.GuiErrorScreen;
import net.minecraft.client.gui.GuiMultiplayer;
import net.minecraft.client.gui.GuiOptions;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiSelectWorld;
import net.minecraft.client.gui.ScaledResolution;

/**
 * Custom Main Menu
 */
public class GuiCMenu extends GuiScreen {

    /**
     * Seven labels in display order; a label's index is its slot, and the slot alone sets its
     * horizontal position in both drawScreen and mouseClicked.
     */
    String[] menus;
    /**
     * Holds 71 entries, filled once by initStringTable and read everywhere by literal index, so
     * inserting or reordering an entry changes what every later index refers to.
     */
    private static String[] stringTable;

    static {
        // Static initializers run in textual order, so this block must stay above the changelog
        // initializer; if moved below it, stringTable would still be null when changelog is built
        // and class loading would fail with a NullPointerException.
        initStringTable();
    }

    /**
     * Entries 0 to 36 in order, one changelog line per entry.
     */
    public static String[] changelog = {
            stringTable[0],
            stringTable[1],
            stringTable[2],
            stringTable[3],
            stringTable[4],
            stringTable[5],
            stringTable[6],
            stringTable[7],
            stringTable[8],
            stringTable[9],
            stringTable[10],
            stringTable[11],
            stringTable[12],
            stringTable[13],
            stringTable[14],
            stringTable[15],
            stringTable[16],
            stringTable[17],
            stringTable[18],
            stringTable[19],
            stringTable[20],
            stringTable[21],
            stringTable[22],
            stringTable[23],
            stringTable[24],
            stringTable[25],
            stringTable[26],
            stringTable[27],
            stringTable[28],
            stringTable[29],
            stringTable[30],
            stringTable[31],
            stringTable[32],
            stringTable[33],
            stringTable[34],
            stringTable[35],
            stringTable[36],
    };

    // decodifica Base64 e aplica XOR com a chave
    private static String xorDecode(String input, String key) {
        // The Base64 bytes are read back as UTF-8 text, so the XOR below works on chars rather
        // than on raw bytes.
        input = new String(
                Base64.getDecoder().decode(
                        input.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8
        );

        StringBuilder decode = new StringBuilder();
        // j advances with i, and j modulo the key length cycles through the key; with a three-char
        // key, input char 4 is paired with key char 1.
        for (int i = 0, j = 0; i < input.toCharArray().length; i++, j++) {
            // XOR is its own inverse, so applying the same key to the encoded chars restores the
            // text that was encoded with it.
            decode.append((char) (input.toCharArray()[i] ^ key.toCharArray()[j % key.toCharArray().length]));
        }
        return String.valueOf(decode);
    }

    private static boolean isNotNull(Object obj) {
        return obj != null;
    }

    /**
     * Hashes the key text and uses the digest bytes as the secret key, then decrypts the
     * Base64-decoded input and reads the result as UTF-8. Any exception (unknown algorithm,
     * unsuitable key length, bad padding or malformed Base64) is printed and null is returned, so
     * the caller's table entry becomes null.
     */
    private static String decryptWithHashedKey(String input, String key) {
        try {
            // Gerar key usando MessageDigest
            MessageDigest sha = MessageDigest.getInstance("");
            // The digest length depends only on the hash algorithm, not on how long the key text
            // is.
            byte[] secretKey = sha.digest(key.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec hashedKey = new SecretKeySpec(secretKey, "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, hashedKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same flow as decryptWithHashedKey, except that the digest is cut to a DES key and the cipher
     * is fixed to DES; failures likewise print and return null.
     */
    private static String decryptDes(String input, String key) {
        try {
            // Gerar key usando MessageDigest
            MessageDigest sha = MessageDigest.getInstance("");
            byte[] secretKey = sha.digest(key.getBytes(StandardCharsets.UTF_8));
            // DES takes an 8-byte key, so only the first 8 digest bytes are kept; copyOf would pad
            // with zero bytes if the digest were shorter.
            secretKey = Arrays.copyOf(secretKey, 8);
            SecretKeySpec desKey = new SecretKeySpec(secretKey, "DES");
            // With no mode or padding named, the provider defaults apply; standard JDK providers
            // use ECB with PKCS5 padding for DES.
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, desKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Entries 37 to 43 fill the slots left to right, so swapping two assignments swaps both the
     * on-screen positions and the click targets.
     */
    public GuiCMenu() {
        this.menus = new String[7];
        this.menus[0] = stringTable[37];
        this.menus[1] = stringTable[38];
        this.menus[2] = stringTable[39];
        this.menus[3] = stringTable[40];
        this.menus[4] = stringTable[41];
        this.menus[5] = stringTable[42];
        this.menus[6] = stringTable[43];
    }

    @Override
    public void initGui() {
        // show an error when the version does not match
        if(isNotNull(Client.badVersion)) {
            // The error text is built by wrapping the running and expected versions in entries 45
            // to 47.
            mc.displayGuiScreen(new GuiErrorScreen(stringTable[44],
                    Client.CLIENT_NAME + stringTable[45] + Client.badVersion + stringTable[46] + Client.VERSION + stringTable[47],
                    true
            ));
            // Cleared so the error appears once per mismatch; the return skips loading settings,
            // because the error screen has already replaced this one.
            Client.badVersion = null;
            return;
        }

        // Both files must exist. Entries 50 and 51 are then parsed as decimal integers, and a
        // non-numeric file makes parseInt throw NumberFormatException, which nothing here catches.
        if(FileUtil.exists(stringTable[48]) && FileUtil.exists(stringTable[49])) {
            Client.CLIENT_THEME_COLOR = Integer.parseInt(FileUtil.loadFile(stringTable[50]));
            Client.BACKGROUND = Integer.parseInt(FileUtil.loadFile(stringTable[51]));
        } else {
            // Opening setup replaces this menu, so the colours are not loaded on this pass.
            mc.displayGuiScreen(new GuiSetupClient());
        }


    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float ticks) {


        // menuFont is the same renderer as font. mouseClicked measures labels with the font from
        // entry 64, and clicks only line up with what is drawn while both names resolve to fonts
        // with the same metrics.
        TTFFontRenderer font = CustomFont.FONT_MANAGER.getFont(stringTable[52]);
        TTFFontRenderer menuFont = font;
        TTFFontRenderer titleFont = CustomFont.FONT_MANAGER.getFont(stringTable[53]);
        ScaledResolution scaledResolution = new ScaledResolution(mc);

        HudManager.drawBackground();

      // The changelog block is stacked upward from the bottom edge. With a scaled height of 240, a
      // font height of 10 and 5 lines, start is 240 - 50 - 1 = 189, and the last line begins at
      // 229.
      float start = scaledResolution.getScaledHeight() - (font.getHeight() * Client.getChangelog().length) - 1.0F;
      for (String line : Client.getChangelog()) {
          // Lines without the entry-54 prefix are drawn at alpha 175 of 255. Prefixed lines are
          // drawn fully opaque, after a substitution.
          if(!line.startsWith(stringTable[54])) {
              font.drawString(line, 1.0F,
                      start, new Color(255, 255, 255,
                              175).getRGB()
              );
          } else {
              // replaceAll treats entry 55 as a regular expression and replaces every match with
              // the client name followed by entry 56.
              font.drawString(line.replaceAll(stringTable[55], Client.CLIENT_NAME + stringTable[56]), 1.0F,
                      start, new Color(255, 255, 255,
                              255).getRGB()
              );
          }


          start += font.getHeight();
      }

        int slot = 0;
        for(String label : this.menus) {
            // The width is split into equal integer columns, and each label is centred 8 pixels
            // right of its column centre. With a width of 420 and 7 labels, each column is 60;
            // slot 2 centres at 120 + 30 + 8 = 158, so a label 40 wide starts at 138.
            float buttonX = (width / this.menus.length) * slot + (width / this.menus.length)
                    / 2 + 8 - (menuFont.getWidth(label) / 2.0F);
            // Labels sit two thirds of the way down the screen; the hover box runs one font height
            // down from there.
            float buttonY = height / 1.5F;
            // A label matching entry 57, ignoring case, is not drawn, yet slot still advances
            // below, so it keeps its column empty. mouseClicked does not skip it.
            if(!label.equalsIgnoreCase(stringTable[57])) {
                // Hovered labels take the theme colour and all others light grey; the test is the
                // same rectangle mouseClicked uses.
                if (mouseX >= buttonX &&
                        mouseY >= buttonY &&
                        mouseX < buttonX + menuFont.getWidth(label) &&
                        mouseY < buttonY + menuFont.getHeight()) {
                    menuFont.drawCenteredStringWithBShadow(label, (width / this.menus.length) * slot +
                                    (width / this.menus.length) / 2 + 8,
                            (float) (height / 1.5), Client.getThemeColor()
                    );
                } else {
                    menuFont.drawCenteredStringWithBShadow(label, (width / this.menus.length) * slot +
                                    (width / this.menus.length) / 2 + 8,
                            (float) (height / 1.5), Color.lightGray.getRGB()
                    );
                }
            }
            slot++;
        }

        // draw time
        drawTime();

        // The title prefix is entry 59 when Client.RELEASE equals entry 58 ignoring case,
        // otherwise entry 60. It is centred horizontally, half a line below the top.
        titleFont.drawCenteredStringWithBShadow(((Client.RELEASE.equalsIgnoreCase(stringTable[58])) ?
                        stringTable[59] : stringTable[60]) + Client.CLIENT_NAME +
                        stringTable[61] + Client.VERSION, width / 2.0F, titleFont.getHeight() / 2.0F,
                Client.getThemeColor());
    }

    private void drawTime() {
        TTFFontRenderer font = MCInstances.fontRendererMedium;
        Calendar calendar = Calendar.getInstance();
        // HOUR_OF_DAY gives a 24-hour value from 0 to 23.
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int min = calendar.get(Calendar.MINUTE);
        String time;

        // Concatenating an int adds no leading zero, so 5 minutes becomes "5"; minutes below 10
        // take separator entry 62 instead of 63.
        if(min < 10) {
            time = hour + stringTable[62] + min;
        } else {
            time = hour + stringTable[63] + min;
        }
        int screenWidth = new ScaledResolution(mc).getScaledWidth();
        // Right-aligned against the scaled width, one pixel from the top; -1 is opaque white,
        // 0xFFFFFFFF.
        font.drawString(time, screenWidth - font.getWidth(time), 1.0F, -1);
    }

    @Override
    public void onGuiClosed() {
    }

    @Override
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
        // The hit boxes are measured with this font, which must match the drawing font's metrics
        // for clicks to land on the drawn labels.
        TTFFontRenderer font = CustomFont.FONT_MANAGER.getFont(stringTable[64]);

        int slot = 0;
        for(String label : this.menus) {
            float buttonX = (width / this.menus.length) * slot + (width / this.menus.length)
                    / 2 + 8 - (font.getWidth(label) / 2.0F);
            float buttonY = height / 1.5F;
            // The rectangle repeats drawScreen's. mouseButton is never checked, so a click with
            // any button activates a label.
            if (mouseX >= buttonX &&
                    mouseY >= buttonY &&
                    mouseX < buttonX + font.getWidth(label) &&
                    mouseY < buttonY + font.getHeight()) {
                // dispatch on the label's hash, then confirm the exact label
                switch (label.hashCode()) {
                    // Each case constant must equal the hashCode of its table entry, and equals
                    // rejects a different label that happens to share that hash. Changing a
                    // label's text therefore needs its constant updated, or clicks on that label
                    // fall through and do nothing.
                    case -1818398616:
                        if (label.equals(stringTable[65])) {
                            mc.displayGuiScreen(new GuiSelectWorld(this));
                        }
                        break;
                    case 2043914:
                        if (label.equals(stringTable[66])) {
                            mc.displayGuiScreen(new GuiAltManager());
                        }
                        break;
                    case 2528879:
                        if (label.equals(stringTable[67])) {
                            // Shuts the client down directly from the menu.
                            mc.shutdown();
                        }
                        break;
                    case 74704153:
                        if (label.equals(stringTable[68])) {
                            mc.displayGuiScreen(new GuiMultiplayer(this));
                        }
                        break;
                    case 79776349:
                        if (label.equals(stringTable[69])) {
                            // Reopens the same setup screen that initGui shows when a settings
                            // file is missing.
                            mc.displayGuiScreen(new GuiSetupClient());
                        }
                        break;
                    case 1499275331:
                        if (label.equals(stringTable[70])) {
                            // Passes this screen as the parent, as the world-select and
                            // multiplayer cases do, along with the current game settings.
                            mc.displayGuiScreen(new GuiOptions(this, mc.gameSettings));
                        }
                        break;
                    default:
                        break;
                }
            }
            slot++;
        }
    }

    private static void initStringTable() {
        // Sized to 71, matching the highest index read, 70. Each entry is decoded once here with
        // its own input and key by one of the three helpers. A helper that fails leaves null at
        // that index, and the null then reaches whichever label, path, font name or changelog line
        // reads it.
        stringTable = new String[71];
        stringTable[0] = decryptDes("", "");
        stringTable[1] = xorDecode("", "");
        stringTable[2] = decryptWithHashedKey("", "");
        stringTable[3] = decryptDes("", "");
        stringTable[4] = decryptWithHashedKey("", "");
        stringTable[5] = decryptDes("", "");
        stringTable[6] = decryptWithHashedKey("", "");
        stringTable[7] = decryptDes("", "");
        stringTable[8] = xorDecode("", "");
        stringTable[9] = decryptWithHashedKey("", "");
        stringTable[10] = decryptWithHashedKey("", "");
        stringTable[11] = decryptWithHashedKey("", "");
        stringTable[12] = xorDecode("", "");
        stringTable[13] = decryptWithHashedKey("", "");
        stringTable[14] = xorDecode("", "");
        stringTable[15] = decryptWithHashedKey("", "");
        stringTable[16] = xorDecode("", "");
        stringTable[17] = decryptDes("", "");
        stringTable[18] = decryptDes("", "");
        stringTable[19] = xorDecode("", "");
        stringTable[20] = xorDecode("", "");
        stringTable[21] = xorDecode("", "");
        stringTable[22] = decryptDes("", "");
        stringTable[23] = decryptWithHashedKey("", "");
        stringTable[24] = xorDecode("", "");
        stringTable[25] = decryptWithHashedKey("", "");
        stringTable[26] = decryptWithHashedKey("", "");
        stringTable[27] = decryptDes("", "");
        stringTable[28] = decryptWithHashedKey("", "");
        stringTable[29] = decryptDes("", "");
        stringTable[30] = xorDecode("", "");
        stringTable[31] = decryptDes("", "");
        stringTable[32] = decryptWithHashedKey("", "");
        stringTable[33] = decryptWithHashedKey("", "");
        stringTable[34] = xorDecode("", "");
        stringTable[35] = decryptWithHashedKey("", "");
        stringTable[36] = decryptWithHashedKey("", "");
        stringTable[37] = decryptWithHashedKey("", "");
        stringTable[38] = decryptWithHashedKey("", "");
        stringTable[39] = decryptDes("", "");
        stringTable[40] = decryptWithHashedKey("", "");
        stringTable[41] = decryptDes("", "");
        stringTable[42] = xorDecode("", "");
        stringTable[43] = xorDecode("", "");
        stringTable[44] = decryptWithHashedKey("", "");
        stringTable[45] = decryptWithHashedKey("", "");
        stringTable[46] = decryptWithHashedKey("", "");
        stringTable[47] = decryptDes("", "");
        stringTable[48] = decryptDes("", "");
        stringTable[49] = xorDecode("", "");
        stringTable[50] = xorDecode("", "");
        stringTable[51] = xorDecode("", "");
        stringTable[52] = decryptDes("", "");
        stringTable[53] = decryptWithHashedKey("", "");
        stringTable[54] = decryptWithHashedKey("", "");
        stringTable[55] = decryptWithHashedKey("", "");
        stringTable[56] = decryptDes("", "");
        stringTable[57] = decryptDes("", "");
        stringTable[58] = decryptWithHashedKey("", "");
        stringTable[59] = decryptWithHashedKey("", "");
        stringTable[60] = xorDecode("", "");
        stringTable[61] = decryptWithHashedKey("", "");
        stringTable[62] = decryptDes("", "");
        stringTable[63] = decryptWithHashedKey("", "");
        stringTable[64] = xorDecode("", "");
        stringTable[65] = decryptWithHashedKey("", "");
        stringTable[66] = decryptWithHashedKey("", "");
        stringTable[67] = xorDecode("", "");
        stringTable[68] = xorDecode("", "");
        stringTable[69] = decryptWithHashedKey("", "");
        stringTable[70] = decryptWithHashedKey("", "");
    }

}
