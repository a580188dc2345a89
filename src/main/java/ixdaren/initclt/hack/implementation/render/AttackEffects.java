/*
 * Spawns particles around the last living entity the player hit. onAttackEvent records the target,
 * and onPreMotion checks it once per tick. When the target has a hurtTime of at least 9 and is
 * closer than 10 blocks, it emits `amount` particles of the kind the mode selects, then clears the
 * target. The static block must fill `numbers` before `strings`, because the string table and
 * every decoder index through `numbers`. The constructor then builds both settings from decoded
 * strings.
 */
package ixdaren.initclt.hack.implementation.render;

import ixdaren.initclt.event.implementation.motion.PreMotionEvent;
import ixdaren.initclt.event.implementation.other.AttackEvent;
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

import net.minecraft.block.Block;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumParticleTypes;

@HI(name = "AttackEffects", description = "Renders an effect when you attack someone", category = Category.RENDER)
public final class AttackEffects extends Hack {
   /**
    * Index table used for the string slots, thresholds and cipher parameters; it is read by almost
    * every method, so it must be filled before anything else.
    */
   private static int[] numbers;
   private final ModeSetting mode;
   /**
    * Written by onAttackEvent and cleared by onPreMotion, so each recorded attack yields at most
    * one burst of particles.
    */
   private EntityLivingBase target;
   private static String[] strings;
   private final NumberSetting amount;

   static {
      // Runs first because initStrings sizes its array from numbers[6] (9), and the decoders read
      // numbers[0], numbers[3] and numbers[9].
      initNumbers();
      initStrings();
   }

   @Override
   public void onPreMotion(PreMotionEvent event) {
      // A distance of exactly 10.0 makes compare return 0, which is not negative, so nothing fires
      // and the target stays recorded for the next tick.
      if (isNotNull(this.target)
         && isAtLeast(this.target.hurtTime, numbers[6])
         && isNegative(compare(mc.thePlayer.getDistance(this.target.posX, this.target.posY, this.target.posZ), 10.0))) {
         // numbers[2] is 3, so no particles spawn during the player's first three ticks, but the
         // target is still cleared below.
         if (isGreater(mc.thePlayer.ticksExisted, numbers[2])) {
            String selected = this.mode.getMode();
            // The hash only narrows the case; the equals check against strings[6], [7] or [8]
            // confirms the match, since different strings can share a hash.
            switch (selected.hashCode()) {
               case -1903846252:
                  if (!isZero(selected.equals(strings[numbers[7]]) ? 1 : 0)) {
                     int count = numbers[0];

                     // Loops while count < amount. With amount 50, count runs from 0 to 49, giving
                     // 50 particles. A fractional value such as 10.5 would give 11.
                     while(!isNonNegative(compare(count, this.amount.getValue()))) {
                        mc.effectRenderer.emitParticleAtEntity(this.target, EnumParticleTypes.CRIT);
                        ++count;
                     }
                  }
                  break;
               case 64280026:
                  if (!isZero(selected.equals(strings[numbers[8]]) ? 1 : 0)) {
                     int count = numbers[0];

                     while(!isNonNegative(compare(count, this.amount.getValue()))) {
                        // Block-crack particles use the redstone block state and zero velocity,
                        // placed 0.75 below the top of the target's height.
                        mc.theWorld
                           .spawnParticle(
                              EnumParticleTypes.BLOCK_CRACK,
                              this.target.posX,
                              this.target.posY + this.target.height - 0.75,
                              this.target.posZ,
                              0.0,
                              0.0,
                              0.0,
                              new int[]{Block.getStateId(Blocks.redstone_block.getDefaultState())}
                           );
                        ++count;
                     }
                  }
                  break;
               case 74103181:
                  if (!isZero(selected.equals(strings[numbers[9]]) ? 1 : 0)) {
                     int count = numbers[0];

                     while(!isNonNegative(compare(count, this.amount.getValue()))) {
                        mc.effectRenderer.emitParticleAtEntity(this.target, EnumParticleTypes.CRIT_MAGIC);
                        ++count;
                     }
                  }
            }
         }

         // Cleared whenever the outer checks pass, even when the tick check fails or no mode
         // matches, so that attack's effect is dropped.
         this.target = null;
      }
   }

   /**
    * Holds the values 0 to 9 in permuted order; for example, numbers[3] is 2 and numbers[9] is 8.
    */
   private static void initNumbers() {
      numbers = new int[10];
      numbers[0] = 0;
      numbers[1] = 1;
      numbers[2] = 3;
      numbers[3] = 2;
      numbers[4] = 4;
      numbers[5] = 5;
      numbers[6] = 9;
      numbers[7] = 6;
      numbers[8] = 7;
      numbers[9] = 8;
   }

   public AttackEffects() {
      // The setting name is strings[0], the default is strings[1] and the options are strings[2],
      // [3] and [4].
      this.mode = new ModeSetting(strings[numbers[0]], this, strings[numbers[1]], new String[]{strings[numbers[3]], strings[numbers[2]], strings[numbers[4]]});
      this.amount = new NumberSetting(strings[numbers[5]], this, 50.0, 10.0, 100.0, 1.0);
   }

   private static boolean isGreater(int first, int second) {
      return first > second;
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   private static boolean isNotNull(Object value) {
      return value != null;
   }

   // Decrypts a Base64 DES payload with a key derived from the hashed password.
   private static String decodeDes(String data, String password) {
      try {
         // The digest is cut to numbers[9] = 8 bytes, the DES key length; Arrays.copyOf would
         // zero-pad a shorter digest.
         SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), numbers[9]), "DES");
         Cipher cipher = Cipher.getInstance("DES");
         // numbers[3] is 2, the value of Cipher.DECRYPT_MODE.
         cipher.init(numbers[3], key);
         return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         // Any failure leaves a null in the string slot being filled.
         e.printStackTrace();
         return null;
      }
   }

   private static boolean isNegative(int value) {
      return value < 0;
   }

   // Decrypts a Base64 payload with a key made from the hashed password.
   private static String decodeCipher(String data, String password) {
      try {
         SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), "");
         Cipher cipher = Cipher.getInstance("");
         cipher.init(numbers[3], key);
         return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   private static int compare(double first, double second) {
      // A NaN argument fails both tests and yields 1, so a NaN distance counts as out of range.
      return first < second ? -1 : (first == second ? 0 : 1);
   }

   private static boolean isNonNegative(int value) {
      return value >= 0;
   }

   private static void initStrings() {
      // Nine slots, filled below in scrambled order through numbers.
      strings = new String[numbers[6]];
      strings[numbers[0]] = decodeXor("", "");
      strings[numbers[1]] = decodeDes("", "");
      strings[numbers[3]] = decodeXor("", "");
      strings[numbers[2]] = decodeXor("", "");
      strings[numbers[4]] = decodeDes("", "");
      strings[numbers[5]] = decodeDes("", "");
      strings[numbers[7]] = decodeCipher("", "");
      strings[numbers[8]] = decodeXor("", "");
      strings[numbers[9]] = decodeXor("", "");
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
         // The key index wraps by modulo; with a 3-character key, the fourth character reuses key
         // character 0.
         result.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
         ++keyIndex;
         ++i;
      }

      return String.valueOf(result);
   }

   @Override
   public void onAttackEvent(AttackEvent event) {
      // Non-living targets leave any previously recorded target in place.
      if (isNonZero(event.getTarget() instanceof EntityLivingBase ? 1 : 0)) {
         this.target = (EntityLivingBase)event.getTarget();
      }
   }

   private static boolean isAtLeast(int first, int second) {
      return first >= second;
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   private static boolean isLess(int first, int second) {
      return first < second;
   }
}
