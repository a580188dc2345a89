package ixdaren.initclt.command.impl;

import ixdaren.initclt.Client;
import ixdaren.initclt.command.Command;
import ixdaren.initclt.command.api.CommandInfo;
import ixdaren.initclt.hack.ConfigH;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.implementation.exploit.Kick;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;

@CommandInfo(
   name = "Toggle",
   description = "Toggles the specified hack or all hacks",
   syntax = ".t [<hack>/*]",
   aliases = {"toggle", "t"}
)
public final class Toggle extends Command {
   private static int[] constants;
   private static String[] strings;

   static {
      initConstants();
      initStrings();
   }

   @Override
   public void onCommand(String message, String[] args) {
      if (isNonZero(argsGreaterThan(args, constants[0]) ? 1 : 0) && isNonZero(argsLowerThan(args, constants[1]) ? 1 : 0)) {
         ArrayList<Hack> modules = Client.INSTANCE.getModuleManager().getModuleList();
         Iterator<Hack> iterator = modules.iterator();
         "".length();
         if ((0x98 ^ 0x80 ^ (0xa2 ^ 0xbf)) <= 0) {
            return;
         }

         Hack hack;
         do {
            if (isZero(iterator.hasNext() ? 1 : 0)) {
               // no module matched the name: handle the "all" keyword or report it
               if (isNonZero(args[constants[0]].equalsIgnoreCase(strings[constants[0]]) ? 1 : 0)) {
                  Iterator<Hack> allIterator = modules.iterator();
                  "".length();
                  if ((0x4f ^ 0x4b) == 0) {
                     return;
                  }

                  while(!isZero(allIterator.hasNext() ? 1 : 0)) {
                     Hack module = allIterator.next();
                     if (isZero(module.isEnabled() ? 1 : 0) && isZero(module instanceof ConfigH ? 1 : 0) && isZero(module instanceof Kick ? 1 : 0)) {
                        module.toggleModule();
                        "".length();
                     }
                  }

                  return;
               }

               Client.INSTANCE.getNotificationManager().registerNotification(strings[constants[2]]);
               "".length();
               if (null != null) {
                  return;
               }

               return;
            }

            hack = iterator.next();
         } while(!isNonZero(args[constants[0]].equalsIgnoreCase(hack.getModuleInfo().name()) ? 1 : 0));

         hack.toggleModule();
         "".length();
         return;
      }

      this.error();
   }

   private static boolean isLessThan(int left, int right) {
      return left < right;
   }

   // Base64-decodes the data, then XORs each char with the repeating key
   private static String decodeXor(String data, String key) {
      data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder builder = new StringBuilder();
      char[] keyChars = key.toCharArray();
      int keyIndex = constants[0];
      char[] chars = data.toCharArray();
      int length = chars.length;
      int i = constants[0];

      String result;
      while(true) {
         if (!isLessThan(i, length)) {
            result = String.valueOf(builder);
            break;
         }

         char c = chars[i];
         builder.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
         "".length();
         ++keyIndex;
         ++i;
         "".length();
         if (((0xe6 ^ 0xc6) & ~(0x25 ^ 5)) >= (8 ^ 0xc)) {
            result = null;
            break;
         }
      }

      return result;
   }

   private static void initStrings() {
      strings = new String[constants[1]];
      strings[constants[0]] = decodeXor("", "");
      strings[constants[2]] = decodeXor("", "");
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   // integer constants used as array indices and sizes
   private static void initConstants() {
      constants = new int[3];
      constants[0] = (0xa5 ^ 0xbb) & ~(0x9a ^ 0x84) & ~((0xfd ^ 0xbc) & ~(0x45 ^ 4));
      constants[1] = "  ".length();
      constants[2] = " ".length();
   }
}
