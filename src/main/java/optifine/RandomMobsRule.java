/*
 * Holds one random-mob texture rule: a base texture, a list of skin numbers, optional weights, and
 * optional biome and spawn-height filters. isValid must run before getTextureLocation, because it
 * resolves each skin number to a texture location, fits the weights to the number of textures and
 * builds the running totals that getTextureLocation searches. matches tests an entity's spawn
 * biome and spawn height against the rule. Warning texts come from a static string table that is
 * filled at class load, after the integer table that indexes it.
 */
package optifine;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.entity.EntityLiving;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.BiomeGenBase;

public class RandomMobsRule {
   private ResourceLocation baseResLoc = null;
   /**
    * Skin numbers, one per texture; isValid maps a value of 1 or less to the base texture itself
    * instead of an indexed variant.
    */
   private int[] skins = null;
   private ResourceLocation[] resourceLocations = null;
   private int[] weights = null;
   private BiomeGenBase[] biomes = null;
   private RangeListInt heights = null;
   /**
    * Running weight totals built by isValid: entry k is the sum of weights 0 through k, so the
    * last entry equals sumAllWeights.
    */
   public int[] sumWeights = null;
   /**
    * intConstants[0] is one, so the total starts at 1. This keeps the modulo in getTextureLocation
    * from dividing by zero even before weights are summed.
    */
   public int sumAllWeights = intConstants[0];
   private static int[] intConstants;
   private static String[] stringTable;

   public RandomMobsRule(ResourceLocation baseResLoc, int[] skins, int[] weights, BiomeGenBase[] biomes, RangeListInt heights) {
      this.baseResLoc = baseResLoc;
      this.skins = skins;
      this.weights = weights;
      this.biomes = biomes;
      this.heights = heights;
   }

   /**
    * With weights, the random id is reduced modulo the total and the first bucket whose running
    * total exceeds it wins. For example, weights {3,1} give sumWeights {3,4} and a total of 4. Id
    * 6 gives 2, and 3 > 2 picks index 0. Id 7 gives 3, so index 1 (total 4) is picked.
    */
   public ResourceLocation getTextureLocation(ResourceLocation baseLocation, int randomId) {
      int index = intConstants[1];
      if (!isNull(this.weights)) {
         int randomWeight = randomId % this.sumAllWeights;
         int k = intConstants[1];

         while (!isGreaterOrEqual(k, this.sumWeights.length)) {
            if (isGreaterThan(this.sumWeights[k], randomWeight)) {
               index = k;

               break;
            }

            ++k;
         }
      } else {
         // Without weights, every texture is equally likely and ids simply cycle through the
         // resolved locations.
         index = randomId % this.resourceLocations.length;
      }

      return this.resourceLocations[index];
   }

   /**
    * Resolves every skin to a texture, reconciles the weight count with the texture count and
    * precomputes the running totals. It must succeed before getTextureLocation is used. Each
    * failure path logs a warning built from a stringTable prefix and returns early.
    */
   public boolean isValid(String path) {
      this.resourceLocations = new ResourceLocation[this.skins.length];
      // Indexed skins are derived from the mcpatcher-style location of the base texture, so
      // without one no skin can be resolved.
      ResourceLocation resourcelocation = RandomMobs.getMcpatcherLocation(this.baseResLoc);
      if (isNull(resourcelocation)) {
         Config.warn(String.valueOf(new StringBuilder(stringTable[intConstants[1]]).append(this.baseResLoc.getResourcePath())));
         return intConstants[1] != 0;
      } else {
         int skinIndex = intConstants[1];
         "".length();

         while (!isGreaterOrEqual(skinIndex, this.resourceLocations.length)) {
            int skin = this.skins[skinIndex];
            // Skin 1 or lower stands for the unmodified base texture and needs no resource check.
            if (isLessOrEqual(skin, intConstants[0])) {
               this.resourceLocations[skinIndex] = this.baseResLoc;
            } else {
               ResourceLocation indexedLocation = RandomMobs.getLocationIndexed(resourcelocation, skin);
               if (isNull(indexedLocation)) {
                  Config.warn(String.valueOf(new StringBuilder(stringTable[intConstants[0]]).append(this.baseResLoc.getResourcePath())));
                  return intConstants[1] != 0;
               }

               // An indexed texture is accepted only if Config reports the resource exists;
               // otherwise the whole rule is abandoned.
               if (isZero(Config.hasResource(indexedLocation) ? 1 : 0)) {
                  Config.warn(String.valueOf(new StringBuilder(stringTable[intConstants[2]]).append(indexedLocation.getResourcePath())));
                  return intConstants[1] != 0;
               }

               this.resourceLocations[skinIndex] = indexedLocation;
            }

            ++skinIndex;
         }

         if (isNotNull(this.weights)) {
            // Surplus weights beyond the texture count are dropped, keeping the first ones in
            // order.
            if (isGreaterThan(this.weights.length, this.resourceLocations.length)) {
               Config.warn(String.valueOf(new StringBuilder(stringTable[intConstants[3]]).append(path)));
               int[] trimmedWeights = new int[this.resourceLocations.length];
               System.arraycopy(this.weights, intConstants[1], trimmedWeights, intConstants[1], trimmedWeights.length);
               this.weights = trimmedWeights;
            }

            // With too few weights, the defined ones are kept in place and the array grows to one
            // entry per texture.
            if (isLessThan(this.weights.length, this.resourceLocations.length)) {
               Config.warn(String.valueOf(new StringBuilder(stringTable[intConstants[4]]).append(path)));
               int[] expandedWeights = new int[this.resourceLocations.length];
               System.arraycopy(this.weights, intConstants[1], expandedWeights, intConstants[1], this.weights.length);
               int averageWeight = MathUtils.getAverage(this.weights);
               int index = this.weights.length;
               "".length();

               // missing weights are filled with the average of the defined ones
               while (!isGreaterOrEqual(index, expandedWeights.length)) {
                  expandedWeights[index] = averageWeight;
                  ++index;
               }

               this.weights = expandedWeights;
            }

            this.sumWeights = new int[this.weights.length];
            int sum = intConstants[1];
            int weightIndex = intConstants[1];

            while (!isGreaterOrEqual(weightIndex, this.weights.length)) {
               // A negative weight would make the running totals non-monotonic and break the
               // bucket search, so it aborts the rule.
               if (isNegative(this.weights[weightIndex])) {
                  Config.warn(String.valueOf(new StringBuilder(stringTable[intConstants[5]]).append(this.weights[weightIndex])));
                  return intConstants[1] != 0;
               }

               sum += this.weights[weightIndex];
               // For example, weights {5,0,2} give sumWeights {5,5,7}. The zero-weight texture is
               // never chosen, because no reduced id is at least 5 and still below 5.
               this.sumWeights[weightIndex] = sum;
               ++weightIndex;
            }

            this.sumAllWeights = sum;
            // If every weight is zero, the total is forced back to 1. Every id then reduces to 0,
            // and the first positive total is picked.
            if (isNotPositive(this.sumAllWeights)) {
               Config.warn(String.valueOf(new StringBuilder(stringTable[intConstants[6]]).append(sum)));
               this.sumAllWeights = intConstants[0];
            }
         }

         return intConstants[0] != 0;
      }
   }

   /**
    * The biome test runs first. The height range is checked only when both the rule's range and
    * the entity's spawn position are present; otherwise the rule applies.
    */
   public boolean matches(EntityLiving entity) {
      if (isZero(Matches.biome(entity.spawnBiome, this.biomes) ? 1 : 0)) {
         return intConstants[1] != 0;
      } else if (isNotNull(this.heights) && isNotNull(entity.spawnPosition)) {
         int y = entity.spawnPosition.getY();
         return this.heights.isInRange(y);
      } else {
         return intConstants[0] != 0;
      }
   }

   private static boolean isNegative(int n) {
      return n < 0;
   }

   private static boolean isNotNull(Object o) {
      return o != null;
   }

   private static boolean isGreaterOrEqual(int n, int n1) {
      return n >= n1;
   }

   private static boolean isLessOrEqual(int n, int n1) {
      return n <= n1;
   }

   private static boolean isNull(Object o) {
      return o == null;
   }

   private static boolean isGreaterThan(int n, int n1) {
      return n > n1;
   }

   private static boolean isNotPositive(int n) {
      return n <= 0;
   }

   private static boolean isZero(int n) {
      return n == 0;
   }

   private static boolean isLessThan(int n, int n1) {
      return n < n1;
   }

   /**
    * Fills the shared integer table. Entry 0 is 1, entries 2 and 3 are 2 and 3, and the others
    * serve as array indices, the string table size and a key length.
    */
   private static void initIntConstants() {
      intConstants = new int[9];
      intConstants[0] = " ".length();
      intConstants[1] = (118 + 136 - 208 + 120 ^ 153 + 12 - 68 + 62) & (4 ^ 0x10 ^ (0xa1 ^ 0x8c) ^ -" ".length());
      intConstants[2] = "  ".length();
      intConstants[3] = "   ".length();
      intConstants[4] = 0x84 ^ 0xae ^ (0x59 ^ 0x77);
      intConstants[5] = 40 + 59 - -59 + 17 ^ 109 + 99 - 72 + 34;
      intConstants[6] = 0xb7 ^ 0xb1;
      intConstants[7] = 0xc0 ^ 0xc7;
      intConstants[8] = 0xf6 ^ 0x85 ^ (2 ^ 0x79);
   }

   /**
    * Sizes and indices come from intConstants, so initIntConstants has to run before this. Each
    * entry is a warning prefix used by isValid.
    */
   private static void initStringTable() {
      stringTable = new String[intConstants[7]];
      stringTable[intConstants[1]] = decryptXor("", "");
      stringTable[intConstants[0]] = decryptDesAlt("", "");
      stringTable[intConstants[2]] = decryptDes("", "");
      stringTable[intConstants[3]] = decryptXor("", "");
      stringTable[intConstants[4]] = decryptDes("", "");
      stringTable[intConstants[5]] = decryptXor("", "");
      stringTable[intConstants[6]] = decryptDes("", "");
   }

   static {
      // Order matters: the string table is indexed by the integer table, and decryptXor reads
      // intConstants as well.
      initIntConstants();
      initStringTable();
   }

   // Base64-decodes the first argument and XORs its characters with the repeating second argument
   private static String decryptXor(String key, String data) {
      key = new String(Base64.getDecoder().decode(key.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder result = new StringBuilder();
      // The second argument supplies the key characters; the key position wraps modulo their
      // count, so the key repeats over longer text.
      char[] keyChars = data.toCharArray();
      int keyIndex = intConstants[1];
      char[] chars = key.toCharArray();
      int length = chars.length;
      int i = intConstants[1];

      while (isLessThan(i, length)) {
         char c = chars[i];
         result.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
         "".length();
         ++keyIndex;
         ++i;
         "".length();
      }

      return String.valueOf(result);
   }

   private static String decryptDes(String encryptedString, String encryptionKey) {
      try {
         // The digest of the key text is truncated to intConstants[8] bytes to form the DES key.
         SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(encryptionKey.getBytes(StandardCharsets.UTF_8)), intConstants[8]), "DES");
         Cipher cipher = Cipher.getInstance("DES");
         // intConstants[2] is 2, the value of Cipher.DECRYPT_MODE.
         cipher.init(intConstants[2], key);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedString.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception exception) {
         // Any failure is printed and null is returned, which leaves the corresponding table entry
         // null.
         exception.printStackTrace();
         return null;
      }
   }

   private static String decryptDesAlt(String encryptedString, String encryptionKey) {
      try {
         SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(encryptionKey.getBytes(StandardCharsets.UTF_8)), "");
         Cipher cipher = Cipher.getInstance("");
         // intConstants[2] is 2, so the cipher is set to decrypt mode.
         cipher.init(intConstants[2], key);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedString.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception exception) {
         exception.printStackTrace();
         // Errors are swallowed after printing; callers receive null.
         return null;
      }
   }
}
