package ixdaren.initclt.command.impl;

import ixdaren.initclt.Client;
import ixdaren.initclt.command.Command;
import ixdaren.initclt.command.api.CommandInfo;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

@CommandInfo(name = "Swing", description = "Change block mode mid-game", syntax = ".swing <name>", aliases = "swing")
public class Swing extends Command {
   private static int[] constants;
   private static String[] strings;

   static {
      initConstants();
      initStrings();
   }

   private static boolean isLessThan(int left, int right) {
      return left < right;
   }

   @Override
   public void onCommand(String message, String[] args) throws Exception {
      if (isNonZero(argsGreaterThan(args, constants[0]) ? 1 : 0) && isNonZero(argsLowerThan(args, constants[1]) ? 1 : 0)) {
         String mode = args[constants[0]];
         if (isNonZero(args[constants[0]].equalsIgnoreCase(strings[constants[0]]) ? 1 : 0)) {
            Client.swingType = Client.swingMode.Iris;
            "".length();
            if ("  ".length() == " ".length()) {
               return;
            }
         } else if (isNonZero(args[constants[0]].equalsIgnoreCase(strings[constants[2]]) ? 1 : 0)) {
            Client.swingType = Client.swingMode.Minecraft;
            "".length();
            if (-" ".length() >= "   ".length()) {
               return;
            }
         } else if (isNonZero(args[constants[0]].equalsIgnoreCase(strings[constants[1]]) ? 1 : 0)) {
            Client.swingType = Client.swingMode.Minecraft;
            "".length();
            if (-(0xc2 ^ 0x8f ^ (0xec ^ 0xa5)) > 0) {
               return;
            }
         } else if (isNonZero(args[constants[0]].equalsIgnoreCase(strings[constants[3]]) ? 1 : 0)) {
            Client.swingType = Client.swingMode.PVP;
            "".length();
            if ("   ".length() == 0) {
               return;
            }
         } else if (isNonZero(args[constants[0]].equalsIgnoreCase(strings[constants[4]]) ? 1 : 0)) {
            Client.swingType = Client.swingMode.Yawn;
            "".length();
            if ((0x66 ^ 0x62) <= "   ".length()) {
               return;
            }
         } else if (isNonZero(args[constants[0]].equalsIgnoreCase(strings[constants[5]]) ? 1 : 0)) {
            Client.swingType = Client.swingMode.Zeroday;
            "".length();
            if (null != null) {
               return;
            }
         } else {
            this.error(strings[constants[6]]);
            "".length();
            if ("   ".length() <= 0) {
               return;
            }
         }
      } else {
         this.error();
      }

   }

   // integer constants used as array indices and sizes
   private static void initConstants() {
      constants = new int[9];
      constants[0] = (15 + 168 - -7 + 1 ^ 174 + 116 - 145 + 35) & ((0x60 ^ 0x34) & ~(0x49 ^ 0x1d) ^ (0x81 ^ 0x8a) ^ -" ".length());
      constants[1] = "  ".length();
      constants[2] = " ".length();
      constants[3] = "   ".length();
      constants[4] = 72 ^ 76;
      constants[5] = 0xb ^ 0xe;
      constants[6] = 0x79 ^ 0x7f;
      constants[7] = 0x20 ^ 0x68 ^ (3 ^ 0x4c);
      constants[8] = 0xcc ^ 0xc4;
   }

   private static void initStrings() {
      strings = new String[constants[7]];
      strings[constants[0]] = decryptDes("", "");
      strings[constants[2]] = decryptDesNoKey("", "");
      strings[constants[1]] = decryptDesNoKey("", "");
      strings[constants[3]] = decodeXor("", "");
      strings[constants[4]] = decryptDesNoKey("", "");
      strings[constants[5]] = decryptDes("", "");
      strings[constants[6]] = decryptDesNoKey("", "");
   }

   // DES-decrypts Base64 data with a key taken from the first bytes of the password's digest
   private static String decryptDes(String data, String password) {
      try {
         SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), constants[8]), "DES");
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(constants[1], key);
         return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   // decrypts Base64 data using the whole digest of the password as key
   private static String decryptDesNoKey(String data, String password) {
      try {
         SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), "");
         Cipher cipher = Cipher.getInstance("");
         cipher.init(constants[1], key);
         return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   // Base64-decodes the data, then XORs each char with the repeating key
   private static String decodeXor(String data, String key) {
      data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder builder = new StringBuilder();
      char[] keyChars = key.toCharArray();
      int keyIndex = constants[0];
      char[] chars = data.toCharArray();
      int length = chars.length;

      for(int i = constants[0]; isLessThan(i, length); ++i) {
         char c = chars[i];
         builder.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
         "".length();
         ++keyIndex;
         "".length();
         if (-" ".length() >= (0x33 ^ 0x2e ^ (0xa2 ^ 0xbb))) {
            return null;
         }
      }

      return String.valueOf(builder);
   }
}
