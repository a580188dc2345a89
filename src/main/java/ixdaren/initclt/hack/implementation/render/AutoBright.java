/*
 * Brightens the view in one of two modes: one applies a night-vision potion effect, the other
 * copies the `gamma` setting into the game's gamma option. onPreMotion reapplies the chosen effect
 * every tick. onEnable saves the current gamma, and onDisable removes the potion or restores that
 * saved gamma, so the restore is only meaningful after an enable. The static block fills `numbers`
 * before `strings`, because the string slots, decoders and cipher mode all read from it.
 */
package ixdaren.initclt.hack.implementation.render;

import ixdaren.initclt.event.implementation.motion.PreMotionEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.HI;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.setting.impl.ModeSetting;
import ixdaren.initclt.setting.impl.NumberSetting;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;

@HI(name = "Brightness", description = "See in complete darkness", category = Category.RENDER)
public final class AutoBright extends Hack {
   private final ModeSetting mode;
   /**
    * Package-private; its value is copied as a float into gammaSetting on each tick in gamma mode.
    */
   NumberSetting gamma;
   /**
    * Captured in onEnable and written back in onDisable; it stays 0 until the first enable.
    */
   private float oldGamma;
   private static int[] numbers;
   private static String[] strings;

   static {
      initNumbers();
      initStrings();
   }

   // Decrypts a Base64 DES payload with a key derived from the hashed password.
   private static String decodeDes(String data, String password) {
      try {
         // The digest is cut to numbers[8] = 8 bytes, the DES key length.
         SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), numbers[8]), "DES");
         Cipher cipher = Cipher.getInstance("DES");
         // numbers[2] is 2, the value of Cipher.DECRYPT_MODE.
         cipher.init(numbers[2], key);
         return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   @Override
   public void onPreMotion(PreMotionEvent event) {
      String selected = this.mode.getMode();
      // The equals checks here compare against strings[7] and strings[8], while onDisable compares
      // against strings[5] and strings[6].
      switch (selected.hashCode()) {
         case -1898564173:
            if (!isZero(selected.equals(strings[numbers[7]]) ? 1 : 0)) {
               // The duration is numbers[9], Integer.MAX_VALUE ticks; re-adding the effect each
               // tick keeps it active.
               mc.thePlayer.addPotionEffect(new PotionEffect(Potion.nightVision.getId(), numbers[9]));
            }
            break;
         case 68567943:
            if (!isZero(selected.equals(strings[numbers[8]]) ? 1 : 0)) {
               // Rewritten every tick, so a change to the setting applies on the next tick and
               // overrides any other change to gammaSetting while enabled.
               mc.gameSettings.gammaSetting = (float)this.gamma.value;
            }
      }
   }

   private static void initStrings() {
      // numbers[10] is 9, which sizes the array for slots 0 to 8.
      strings = new String[numbers[10]];
      strings[numbers[0]] = decodeXor("", "");
      strings[numbers[1]] = decodeXor("", "");
      strings[numbers[2]] = decodeDes("", "");
      strings[numbers[3]] = decodeDes("", "");
      strings[numbers[4]] = decodeDes("", "");
      strings[numbers[5]] = decodeXor("", "");
      strings[numbers[6]] = decodeXor("", "");
      strings[numbers[7]] = decodeCipher("", "");
      strings[numbers[8]] = decodeCipher("", "");
   }

   private static boolean isLess(int first, int second) {
      return first < second;
   }

   private static void initNumbers() {
      numbers = new int[11];
      numbers[0] = 0;
      numbers[1] = 1;
      numbers[2] = 2;
      numbers[3] = 3;
      numbers[4] = 4;
      numbers[5] = 5;
      numbers[6] = 6;
      numbers[7] = 7;
      numbers[8] = 8;
      // Used only as the potion duration.
      numbers[9] = Integer.MAX_VALUE;
      numbers[10] = 9;
   }

   // Decrypts a Base64 payload with a key made from the hashed password.
   private static String decodeCipher(String data, String password) {
      try {
         SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), "");
         Cipher cipher = Cipher.getInstance("");
         cipher.init(numbers[2], key);
         return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   @Override
   protected void onDisable() {
      String selected = this.mode.getMode();
      switch (selected.hashCode()) {
         case -1898564173:
            if (!isZero(selected.equals(strings[numbers[5]]) ? 1 : 0)) {
               // Removes night vision by id, so an effect from any other source is removed too.
               mc.thePlayer.removePotionEffect(Potion.nightVision.getId());
            }
            break;
         case 68567943:
            if (!isZero(selected.equals(strings[numbers[6]]) ? 1 : 0)) {
               mc.gameSettings.gammaSetting = this.oldGamma;
            }
      }
   }

   // Decodes a Base64 string and XORs each character with the repeating key.
   private static String decodeXor(String data, String key) {
      data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder result = new StringBuilder();
      char[] keyChars = key.toCharArray();
      int keyIndex = numbers[0];
      char[] chars = data.toCharArray();
      int length = chars.length;
      int i = numbers[0];

      while(isLess(i, length)) {
         char c = chars[i];
         result.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
         ++keyIndex;
         ++i;
      }

      return String.valueOf(result);
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   public AutoBright() {
      // The mode defaults to strings[1] and offers strings[2] and strings[3].
      this.mode = new ModeSetting(strings[numbers[0]], this, strings[numbers[1]], new String[]{strings[numbers[2]], strings[numbers[3]]});
      this.gamma = new NumberSetting(strings[numbers[4]], this, 100.0, 0.0, 100.0, 1.0);
   }

   @Override
   protected void onEnable() {
      // This must run before gamma mode starts overwriting gammaSetting, or the value onDisable
      // restores would be lost.
      this.oldGamma = mc.gameSettings.gammaSetting;
   }
}
