/*
 * Draws and handles a settings screen where the player picks a theme colour from a column of
 * swatches, one of three background fills and a swing mode, and leaves through a label in the
 * bottom-right corner. drawScreen and mouseClicked each rebuild the same swatch layout from the
 * current scaled resolution, so drawing and hit testing agree only while both keep the same
 * geometry. Choices are written straight into static fields of Client and persisted through its
 * save calls. All label text comes from decodedStrings, which the static initializer fills before
 * any instance can draw.
 */
package ixdaren.initclt.hud;

import ixdaren.initclt.Client;
import ixdaren.initclt.MCInstances;
import ixdaren.initclt.util.render.RenderUtil;

import java.awt.Color;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;

public class GuiSetupClient extends GuiScreen implements MCInstances
{
   // Index 0 is left empty; the colour swatches start at index 1
   Color[] colorsRGB = new Color[] { null, Color.red, Color.GREEN, Color.white, Color.yellow, new Color(255, 179, 179), new Color(54, 79, 138), new Color(255, 120, 0), Color.cyan, Color.magenta, Color.red.darker(), new Color(0xB04FE8), Color.DARK_GRAY };
   
   @Override
   public void drawScreen(int mouseX, int mouseY, float partialTicks)
   {
	  HudManager.drawBackground();
      
	  // The title is centred horizontally at height/2 - height/3, one sixth down the screen; with
	  // a height of 240 that is 120 - 80 = 40.
	  fontRenderer.drawCenteredStringWithShadow(Client.CLIENT_NAME + decodedStrings[0], width / 2, height / 2 - height / 3, Client.getThemeColor());
	  List<Position> positions = new ArrayList<Position>();
      // The resolution is rebuilt on every frame, so the layout follows the current window size
      // and GUI scale.
      ScaledResolution resolution = new ScaledResolution(Minecraft.getMinecraft());
      // Swatch i occupies x 0..20 and y from scaledHeight - i*20 to 20 pixels below that, so the
      // column grows upward; with a scaled height of 240, i=1 spans 220..240 and i=12 spans 0..20.
      for (int i = 1; i < colorsRGB.length; i++)
      {
         // Three swatches get a text marker: index 5 is flagged original, 11 recommended and 12
         // rainbow, and each flag selects a different label below.
         if (i == 5)
         {
            positions.add(new Position(0, resolution.getScaledHeight() - i * 20, 20, resolution.getScaledHeight()
                  - i * 20 + 20, colorsRGB[i], true));
         }
         else if (i == 11)
         {
            positions.add(new Position(0, resolution.getScaledHeight() - i * 20, 20, resolution.getScaledHeight()
                  - i * 20 + 20, colorsRGB[i], false, true));
         }
         else if (i == 12)
         {
            positions.add(new Position(0, resolution.getScaledHeight() - i * 20, 20, resolution.getScaledHeight()
                  - i * 20 + 20, colorsRGB[i], false, false, true));
         }
         else
         {
            positions.add(new Position(0, resolution.getScaledHeight() - i * 20, 20, resolution.getScaledHeight()
                  - i * 20 + 20, colorsRGB[i]));
         }
      }
      
      int count = 1;
      for (Position p : positions)
      {
         // The Position field named height holds the swatch's bottom edge, not a size, which is
         // why it is passed as the second corner of the rectangle.
         drawRect(0.0, p.y, 20.0, p.height, p.color);
         if (p.original)
         {
            // Labels sit 3 pixels right of the 20-pixel swatch and 15 pixels above its bottom
            // edge, in black.
            fontRenderer.drawString(decodedStrings[1], 23.0F, p.height - 15, Color.black.getRGB());
         }
         if (p.recommended)
         {
            fontRenderer.drawString(decodedStrings[2], 23.0F, p.height - 15, Color.black.getRGB());
         }
         if (p.rainbow)
         {
            fontRenderer.drawString(decodedStrings[3], 23.0F, p.height - 15, Color.black.getRGB());
         }
         count++;
      }
      // The hover box is right-aligned with a one-pixel margin and is one font line tall at the
      // bottom of the screen; mouseClicked tests the same box to call save, so both must change
      // together.
      if (Float.compare(mouseX, resolution.getScaledWidth() - fontRenderer.getWidth(decodedStrings[4]) - 1.0F) >= 0
            && mouseX <= resolution.getScaledWidth() - 1 && Float.compare(mouseY, resolution.getScaledHeight() - fontRenderer.getHeight()) >= 0
            && mouseY <= resolution.getScaledHeight())
      {
         fontRenderer.drawString(decodedStrings[5], resolution.getScaledWidth() - fontRenderer.getWidth(decodedStrings[6]) - 1.0F, resolution.getScaledHeight()
               - fontRenderer.getHeight(), new Color(Client.getThemeColor()).brighter().getRGB());
      }
      else
      {
         fontRenderer.drawString(decodedStrings[7], resolution.getScaledWidth() - fontRenderer.getWidth(decodedStrings[8]) - 1.0F, resolution.getScaledHeight()
               - fontRenderer.getHeight(), Client.getThemeColor());
      }
      // A backdrop two pixels wider than the label on each side is filled with the current
      // Client.BACKGROUND, so the label previews whichever background is selected.
      Gui.drawRect(resolution.getScaledWidth() / 3 - 2, resolution.getScaledHeight() / 2 - 17, resolution.getScaledWidth() / 3 + 2
            + fontRenderer.getWidth(decodedStrings[9]), resolution.getScaledHeight() / 2 - 17 + fontRenderer.getHeight(), Client.BACKGROUND);
      fontRenderer.drawString(decodedStrings[10], resolution.getScaledWidth() / 3, resolution.getScaledHeight() / 2 - 17, Client.getThemeColor());
      // The three 50-pixel-wide preset boxes start at height/2 - 4 and are 20 tall with 2-pixel
      // gaps (offsets 0..20, 22..42, 44..64); each is filled with the exact value that clicking it
      // stores, and mouseClicked repeats these bounds.
      Gui.drawRect(resolution.getScaledWidth() / 3, resolution.getScaledHeight() / 2 - 4, resolution.getScaledWidth() / 3 + 50, resolution.getScaledHeight() / 2
            - 4 + 20, 0x90000000);
      Gui.drawRect(resolution.getScaledWidth() / 3, resolution.getScaledHeight() / 2 - 4 + 22, resolution.getScaledWidth() / 3 + 50, resolution.getScaledHeight()
            / 2 - 4 + 42, new Color(0, 0, 0).getRGB());
      Gui.drawRect(resolution.getScaledWidth() / 3, resolution.getScaledHeight() / 2 - 4 + 44, resolution.getScaledWidth() / 3 + 50, resolution.getScaledHeight()
            / 2 - 4 + 64, new Color(0, 0, 0, 75).getRGB());
      // The swing mode label is placed at width/2 + 40, height/2 - 20; mouseClicked uses the same
      // origin plus the rendered text size as its clickable area.
      fontRenderer.drawStringWithShadow(decodedStrings[11] + Client.getSwing(), resolution.getScaledWidth() / 2 + 40, resolution.getScaledHeight() / 2 - 20, Client.getThemeColor());
      RenderUtil.color(Color.white);
   }

   @Override
   protected void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException
   {
      // The swatches are rebuilt without the label flags, since only their rectangles and colours
      // matter for hit testing.
      List<Position> positions = new ArrayList<Position>();
      ScaledResolution resolution = new ScaledResolution(Minecraft.getMinecraft());
      for (int i = 1; i < colorsRGB.length; i++)
      {
         positions.add(new Position(0, resolution.getScaledHeight() - i * 20, 20, resolution.getScaledHeight() - i * 20
               + 20, colorsRGB[i]));
      }
        
      int count = 1;
      for (Position p : positions)
      {
         // Bounds are inclusive, so a click exactly on a shared edge matches two adjacent
         // swatches; with height 240 and mouseY 220, swatch 1 (220..240) and swatch 2 (200..220)
         // both match and the later one in the list is applied last.
         if (mouseX >= 0 && mouseY >= p.y && mouseX <= 20 && mouseY <= p.height)
         {
            // The comparison is on packed RGB ints, which is why Position stores color.getRGB();
            // the dark grey swatch only changes Client.DISPLAY and leaves the theme colour and
            // saved setting untouched.
            if (p.color != Color.DARK_GRAY.getRGB())
            {
               Client.DISPLAY = decodedStrings[12];
               Client.CLIENT_THEME_COLOR = p.color;
               Client.saveColor();
            }
            else
            {
               Client.DISPLAY = decodedStrings[13];
            }
         }
         count++;
      }
      if (Float.compare(mouseX, resolution.getScaledWidth() - fontRenderer.getWidth(decodedStrings[14]) - 1.0F) >= 0
            && mouseX <= resolution.getScaledWidth() - 1 && Float.compare(mouseY, resolution.getScaledHeight() - fontRenderer.getHeight()) >= 0
            && mouseY <= resolution.getScaledHeight())
      {
         save();
      }
      // The three background checks share the x range width/3..width/3 + 50; with a scaled size of
      // 480x270 the first box is x 160..210, y 131..151.
      if (mouseX >= resolution.getScaledWidth() / 3 && mouseX <= resolution.getScaledWidth() / 3 + 50 && mouseY >= resolution.getScaledHeight() / 2 - 4
            && mouseY <= resolution.getScaledHeight() / 2 - 4 + 20)
      {
         // 0x90000000 is black with alpha 0x90, the translucent preset; each branch persists
         // immediately through Client.saveBG.
         Client.BACKGROUND = 0x90000000;
         Client.saveBG();
      }
      if (mouseX >= resolution.getScaledWidth() / 3 && mouseX <= resolution.getScaledWidth() / 3 + 50 && mouseY >= resolution.getScaledHeight() / 2 - 4 + 22
            && mouseY <= resolution.getScaledHeight() / 2 - 4 + 42)
      {
         Client.BACKGROUND = new Color(0, 0, 0).getRGB();
         Client.saveBG();
      }
      if (mouseX >= resolution.getScaledWidth() / 3 && mouseX <= resolution.getScaledWidth() / 3 + 50 && mouseY >= resolution.getScaledHeight() / 2 - 4 + 44
            && mouseY <= resolution.getScaledHeight() / 2 - 4 + 64)
      {
         Client.BACKGROUND = new Color(0, 0, 0, 75).getRGB();
         Client.saveBG();
      }
      if (mouseX >= resolution.getScaledWidth() / 2 + 40 && Float.compare(mouseX, resolution.getScaledWidth() / 2 + 40
            + fontRenderer.getWidth(decodedStrings[15] + Client.getSwing())) <= 0 && mouseY >= resolution.getScaledHeight() / 2 - 20
            && Float.compare(mouseY, resolution.getScaledHeight() / 2 - 20 + fontRenderer.getHeight(decodedStrings[16] + Client.getSwing())) <= 0)
      {
         // The left button (0) steps the swing mode forward and any other button steps it back,
         // both wrapping around the enum.
         Client.swingType = mouseButton == 0 ? getNext(Client.swingType) : getLast(Client.swingType);
      }
      
   }

   /**
    * Reached by clicking the bottom-right label; it replaces this screen with Client.menu.
    */
   void save()
   {
      MCInstances.mc.displayGuiScreen(Client.menu);
   }
   
   /**
    * Plain holder for one swatch's rectangle, packed colour and label flags; x and width are
    * stored but drawing and hit testing use the fixed range 0..20 instead.
    */
   private class Position
   {
      public int x, y, width, height, color;
      public boolean original, recommended, rainbow;
      /**
       * The shorter constructors chain into the seven-argument one with false for each missing
       * flag; the eight-argument form delegates there and then sets rainbow, since only that form
       * takes it.
       */
      public Position(int x, int y, int width, int height, Color color)
      {
         this(x, y, width, height, color, false);
      }
      public Position(int x, int y, int width, int height, Color color, boolean original)
      {
         this(x, y, width, height, color, original, false);
      }
      public Position(int x, int y, int width, int height, Color color, boolean original, boolean recommended, boolean rainbow)
      {
         this(x, y, width, height, color, original, recommended);
         this.rainbow = rainbow;
      }
      public Position(int x, int y, int width, int height, Color color, boolean original, boolean recommended)
      {
         this.x = x;
         this.y = y;
         this.width = width;
         this.height = height;
         // getRGB would throw on a null Color, which is why both loops start at index 1 and skip
         // the empty slot.
         this.color = color.getRGB();
         this.original = original;
         this.recommended = recommended;
      }
   }
   
   public Client.swingMode getNext(Client.swingMode current)
   {
      // Adding the length before the modulo keeps the index in range; with three modes, ordinal 2
      // gives (2+1+3)%3 = 0, wrapping to the first.
      return Client.swingMode.values()[(current.ordinal() + 1 + Client.swingMode.values().length) % Client.swingMode.values().length];
   }
   
   public Client.swingMode getLast(Client.swingMode current)
   {
      // Here the added length prevents a negative index; ordinal 0 with three modes gives
      // (0-1+3)%3 = 2, the last mode.
      return Client.swingMode.values()[(current.ordinal() - 1 + Client.swingMode.values().length) % Client.swingMode.values().length];
   }

   private static String[] decodedStrings;
   private static int[] constants;
   /**
    * initConstants must run first because initDecodedStrings sizes and indexes its array through
    * constants, which would still be null otherwise.
    */
   static
   {
      initConstants();
      initDecodedStrings();
   }
   private static void initDecodedStrings()
   {
      // constants[23] is 17, and the seventeen assignments below use constants entries that
      // resolve to slots 0 through 16 exactly once each, so every slot read by the screen gets a
      // value.
      decodedStrings = new String[constants[23]];
      decodedStrings[constants[14]] = decryptXor("", "");
      decodedStrings[constants[1]] = decryptDes("", "");
      decodedStrings[constants[2]] = decryptDesPadded("", "");
      decodedStrings[constants[3]] = decryptDes("", "");
      decodedStrings[constants[4]] = decryptXor("", "");
      decodedStrings[constants[5]] = decryptDesPadded("", "");
      decodedStrings[constants[8]] = decryptDesPadded("", "");
      decodedStrings[constants[12]] = decryptDesPadded("", "");
      decodedStrings[constants[15]] = decryptXor("", "");
      decodedStrings[constants[16]] = decryptDes("", "");
      decodedStrings[constants[17]] = decryptDes("", "");
      decodedStrings[constants[18]] = decryptDesPadded("", "");
      decodedStrings[constants[20]] = decryptDesPadded("", "");
      decodedStrings[constants[0]] = decryptDes("", "");
      decodedStrings[constants[32]] = decryptDes("", "");
      decodedStrings[constants[22]] = decryptDesPadded("", "");
      decodedStrings[constants[33]] = decryptXor("", "");
   }
   // Base64-decodes the input and XORs each char with the repeating key
   private static String decryptXor(String encryptedStr, String decryptionKey)
   {
      encryptedStr = new String(Base64.getDecoder().decode(encryptedStr.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder decrypted = new StringBuilder();
      char[] key = decryptionKey.toCharArray();
      // Both the text index i and the key index k start at constants[14], which is 0; k wraps
      // through the key, so with a 3-char key the fifth character (k=4) uses key[1].
      for (int i = constants[14], k = constants[14], l = (encryptedStr
            .toCharArray()).length; i < l; i++)
      {
         char ch = (encryptedStr.toCharArray()) [i];
         decrypted.append((char) (ch ^ key[k % key.length]));
         k++;
      }
      return String.valueOf(decrypted);
   }
   // Decrypts Base64 input with a key derived from the digest of the given key; null on failure
   private static String decryptDes(String encryptedStr, String decryptionKey)
   {
      try
      {
         SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(decryptionKey.getBytes(StandardCharsets.UTF_8)), "");
         Cipher cipher = Cipher.getInstance("");
         // constants[2] is 2, the value of Cipher.DECRYPT_MODE.
         cipher.init(constants[2], key);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedStr.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      }
      catch (Exception ex)
      {
         // Any failure is printed and the method returns null, so the matching decodedStrings slot
         // would be null when the screen draws it.
         ex.printStackTrace();
      }
      return null;
   }
   // DES decryption using the first 8 bytes of the key digest; null on failure
   private static String decryptDesPadded(String encryptedStr, String decryptionKey)
   {
      try
      {
         // constants[15] is 8, so the digest is cut to its first eight bytes, the key length DES
         // takes.
         SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(decryptionKey.getBytes(StandardCharsets.UTF_8)), constants[15]), "DES");
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(constants[2], key);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedStr.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      }
      catch (Exception ex)
      {
         ex.printStackTrace();
      }
      return null;
   }
   private static void initConstants()
   {
      // Holds 34 values; only some serve as indexes or lengths for the string setup, and the
      // initializer must fill them before initDecodedStrings reads any.
      constants = new int[34];
      constants[0] = 13;
      constants[1] = 1;
      constants[2] = 2;
      constants[3] = 3;
      constants[4] = 4;
      constants[5] = 5;
      constants[6] = 255;
      constants[7] = 179;
      constants[8] = 6;
      constants[9] = 54;
      constants[10] = 79;
      constants[11] = 138;
      constants[12] = 7;
      constants[13] = 120;
      constants[14] = 0;
      constants[15] = 8;
      constants[16] = 9;
      constants[17] = 10;
      constants[18] = 11;
      constants[19] = 0xB04FE8;
      constants[20] = 12;
      constants[21] = 20;
      constants[22] = 15;
      constants[23] = 17;
      constants[24] = 50;
      constants[25] = 0x90000000;
      constants[26] = 22;
      constants[27] = 42;
      constants[28] = 44;
      constants[29] = 64;
      constants[30] = 75;
      constants[31] = 40;
      constants[32] = 14;
      constants[33] = 16;
   }
}
