package ixdaren.initclt.command.impl;

import ixdaren.initclt.Client;
import ixdaren.initclt.command.Command;
import ixdaren.initclt.command.api.CommandInfo;
import ixdaren.initclt.hack.Hack;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.renderer.entity.RendererLivingEntity;

import org.lwjgl.opengl.Display;

@CommandInfo(name = "SelfDestruct", description = "Make the Client look like vanilla minecraft", syntax = ".destruct", aliases = "destruct")
public class SelfDestruct extends Command {
   private static int[] constants;
   private static String[] strings;

   static {
      initConstants();
      initStrings();
   }

   @Override
   public void onCommand(String message, String[] args) throws Exception {
      Client.customIP = null;
      Client.broken = constants[0] != 0;
      RendererLivingEntity.dmgAlpha = 0.29803923F;
      RendererLivingEntity.dmgRed = 1.0F;
      RendererLivingEntity.dmgGreen = 0.0F;
      RendererLivingEntity.dmgBlue = 0.0F;
      if (isZero(Client.INSTANCE.moduleManager.getModule(strings[constants[1]]).isEnabled() ? 1 : 0)) {
         Client.INSTANCE.moduleManager.getModule(strings[constants[0]]).toggleModule();
         "".length();
      }

      Display.setTitle(strings[constants[2]]);
      Client.menu = new GuiMainMenu();
      Iterator<Hack> iterator = Client.INSTANCE.getModuleManager().getEnabledModules().iterator();
      "".length();
      if ("  ".length() == ((0xc ^ 0x4d ^ (0x6e ^ 0x12)) & (0x7e ^ 0x65 ^ (0x26 ^ 0) ^ -" ".length()))) {
         return;
      } else {
         // switch off every module that is still enabled
         while(!isZero(iterator.hasNext() ? 1 : 0)) {
            Hack hack = iterator.next();
            hack.toggleModule();
            "".length();
         }

      }
   }

   // integer constants used as array indices and sizes
   private static void initConstants() {
      constants = new int[5];
      constants[0] = " ".length();
      constants[1] = (0xf4 ^ 0x80 ^ (0xf8 ^ 0xc2)) & (139 + 140 - 163 + 95 ^ 148 + 61 - 126 + 74 ^ -" ".length());
      constants[2] = "  ".length();
      constants[3] = "   ".length();
      constants[4] = 0xd ^ 5;
   }

   private static void initStrings() {
      strings = new String[constants[3]];
      strings[constants[1]] = decryptDes("", "");
      strings[constants[0]] = decodeXor("", "");
      strings[constants[2]] = decodeXor("", "");
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   private static boolean isLessThan(int left, int right) {
      return left < right;
   }

   // Base64-decodes the data, then XORs each char with the repeating key
   private static String decodeXor(String data, String key) {
      data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder builder = new StringBuilder();
      char[] keyChars = key.toCharArray();
      int keyIndex = constants[1];
      char[] chars = data.toCharArray();
      int length = chars.length;
      int i = constants[1];

      String result;
      while(true) {
         if (!isLessThan(i, length)) {
            result = String.valueOf(builder);
            break;
         }

         int c = chars[i];
         builder.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
         "".length();
         ++keyIndex;
         ++i;
         "".length();
         if (null != null) {
            result = null;
            break;
         }
      }

      return result;
   }

   // DES-decrypts Base64 data with a key taken from the first bytes of the password's digest
   private static String decryptDes(String data, String password) {
      try {
         SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), constants[4]), "DES");
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(constants[2], key);
         return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }
}
