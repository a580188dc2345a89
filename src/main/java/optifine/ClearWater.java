/*
 * Applies the clear-water setting. It sets the light opacity of still and flowing water from the
 * game settings. Then, around the render view entity, it walks each loaded, non-empty chunk in a
 * square window and marks each column dirty from its lowest water block up to the precipitation
 * height. A static initializer fills an int table and then a string table built from it, and the
 * loop bounds, shifts, indices and log fragments are read from those tables, so initInts must run
 * before initStrings and before any other method.
 */
package optifine;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.block.BlockLeavesBase;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.EmptyChunk;
import net.minecraft.world.chunk.IChunkProvider;

public class ClearWater {

   /**
    * Numeric table built by initInts; loop starts, bounds, shifts, array indices and the cipher
    * mode in this class are read from it.
    */
   private static int[] intConstants;
   /**
    * Log message fragments filled by initStrings; a slot holds null if its decrypt call fails, and
    * string concatenation then prints it as "null".
    */
   private static String[] stringTable;


   /**
    * Sizes the table from intConstants[7] and fills five slots, two with XOR-decoded text and
    * three with DES-decrypted text.
    */
   private static void initStrings() {
      stringTable = new String[intConstants[7]];
      stringTable[intConstants[4]] = xorDecode("", "");
      stringTable[intConstants[1]] = xorDecode("", "");
      stringTable[intConstants[6]] = decryptDesWithDigest("", "");
      stringTable[intConstants[0]] = decryptDes("", "");
      stringTable[intConstants[5]] = decryptDesWithDigest("", "");
   }

   /**
    * A null settings skips only the opacity step, and a null world, chunk provider or view entity
    * skips only the refresh, so the two steps run independently.
    */
   public static void updateWaterOpacity(GameSettings settings, World world) {
      if(isNotNull(settings)) {
         // Default opacity, replaced below when the clear-water option is on.
         int opacity = intConstants[0];
         if(isNonZero(settings.ofClearWater?1:0)) {
            opacity = intConstants[1];
         }

         BlockLeavesBase.setLightOpacity(Blocks.water, opacity);
         BlockLeavesBase.setLightOpacity(Blocks.flowing_water, opacity);
      }

      if(isNotNull(world)) {
         IChunkProvider chunkProvider = world.getChunkProvider();
         if(isNotNull(chunkProvider)) {
            Entity viewEntity = Config.getMinecraft().getRenderViewEntity();
            if(isNotNull(viewEntity)) {
               // Dividing the block position by intConstants[2] gives the viewer's chunk; the int
               // cast happens before the division.
               int centerChunkX = (int)viewEntity.posX / intConstants[2];
               int centerChunkZ = (int)viewEntity.posZ / intConstants[2];
               // The window reaches intConstants[3] chunks each way, and because the loops use
               // strict less-than, the max row and column are not visited.
               int minChunkX = centerChunkX - intConstants[3];
               int maxChunkX = centerChunkX + intConstants[3];
               int minChunkZ = centerChunkZ - intConstants[3];
               int maxChunkZ = centerChunkZ + intConstants[3];
               // Counts columns where water was found and marked dirty; it is used only for the
               // debug message.
               int updatedCount = intConstants[4];

               for(int chunkX = minChunkX; isLessThan(chunkX, maxChunkX); ++chunkX) {
                  for(int chunkZ = minChunkZ; isLessThan(chunkZ, maxChunkZ); ++chunkZ) {
                     // chunkExists is checked first so provideChunk is asked only for chunks
                     // already present, and EmptyChunk placeholders are then skipped.
                     if(isNonZero(chunkProvider.chunkExists(chunkX, chunkZ)?1:0)) {
                        Chunk chunk = chunkProvider.provideChunk(chunkX, chunkZ);
                        if(isNotNull(chunk) && isZero(chunk instanceof EmptyChunk?1:0)) {
                           // Shifting the chunk coordinate left by intConstants[5] gives its first
                           // block coordinate; the column span reuses intConstants[2], the divisor
                           // used for the viewer's chunk.
                           int startX = chunkX << intConstants[5];
                           int startZ = chunkZ << intConstants[5];
                           int endX = startX + intConstants[2];
                           int endZ = startZ + intConstants[2];
                           // Both mutable positions are made once per chunk and reset with setXyz,
                           // so the column and block loops allocate nothing per step.
                           BlockPosM columnPos = new BlockPosM(intConstants[4], intConstants[4], intConstants[4]);
                           BlockPosM blockPos = new BlockPosM(intConstants[4], intConstants[4], intConstants[4]);

                           for(int x = startX; isLessThan(x, endX); ++x) {
                              for(int z = startZ; isLessThan(z, endZ); ++z) {
                                 columnPos.setXyz(x, intConstants[4], z);
                                 // The precipitation height serves as the exclusive upper bound of
                                 // the upward scan.
                                 BlockPos topPos = world.getPrecipitationHeight(columnPos);

                                 // find the lowest water block in the column and mark everything above it dirty
                                 for(int y = intConstants[4]; isLessThan(y, topPos.getY()); ++y) {
                                    blockPos.setXyz(x, y, z);
                                    IBlockState state = world.getBlockState(blockPos);
                                    if(isSameRef(state.getBlock().getMaterial(), Material.water)) {
                                       // Marks from this water block's y up to the top, and the
                                       // break stops at the first hit, so each column is counted
                                       // at most once.
                                       world.markBlocksDirtyVertical(x, z, blockPos.getY(), topPos.getY());
                                       ++updatedCount;
                                       break;
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }

               // Logs only when at least one column was refreshed; the thread-name fragment
               // switches when called on the Minecraft thread.
               if(isPositive(updatedCount)) {
                  String threadName = stringTable[intConstants[4]];
                  if(isNonZero(Config.isMinecraftThread()?1:0)) {
                     threadName = stringTable[intConstants[1]];
                  }

                  Config.dbg(stringTable[intConstants[6]] + threadName + stringTable[intConstants[0]] + updatedCount + stringTable[intConstants[5]]);
               }

            }
         }
      }
   }

   /**
    * Fills nine slots from string lengths and XOR expressions; it must run before anything else
    * reads intConstants.
    */
   private static void initInts() {
      intConstants = new int[9];
      intConstants[0] = "   ".length();
      intConstants[1] = " ".length();
      intConstants[2] = 80 + 71 - 119 + 108 ^ 130 + 7 - 66 + 85;
      intConstants[3] = -(~0x601 & 0x5f9d) & (~0x2404 & 0x7f9f);
      intConstants[4] = (0x41 ^ 68 ^ (166 ^ 191)) & (83 ^ 123 ^ (37 ^ 17) ^ -" ".length());
      intConstants[5] = 82 ^ 86;
      intConstants[6] = "  ".length();
      intConstants[7] = 144 ^ 149;
      intConstants[8] = 90 ^ 64 ^ (94 ^ 76);
   }

   private static boolean isSameRef(Object first, Object second) {
      return first == second;
   }

   private static boolean isPositive(int value) {
      return value > 0;
   }

   /**
    * Base64-decodes the input as UTF-8 text, then XORs each char with the key char at the same
    * position modulo the key length, so the key repeats.
    */
   private static String xorDecode(String encoded, String key) {
      encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder result = new StringBuilder();
      char[] keyChars = key.toCharArray();
      int keyIndex = intConstants[4];
      char[] encodedChars = encoded.toCharArray();
      int length = encodedChars.length;

      for(int i = intConstants[4]; isLessThan(i, length); ++i) {
         char c = encodedChars[i];
         // With a key of length 3, chars 0, 1, 2 and 3 use key chars 0, 1, 2 and 0.
         result.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
         ++keyIndex;
      }

      return String.valueOf(result);
   }

   private static boolean isNotNull(Object value) {
      return value != null;
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   private static boolean isLessThan(int first, int second) {
      return first < second;
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   /**
    * Hashes the key, keeps the first intConstants[8] bytes as a DES key, and decrypts the Base64
    * bytes in the mode given by intConstants[6]; any exception prints its trace and yields null.
    */
   private static String decryptDes(String encoded, String key) {
      try {
         SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[8]), "DES");
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(intConstants[6], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))),  StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Same path as decryptDes, but it keys the cipher with the whole digest, untruncated.
    */
   private static String decryptDesWithDigest(String encoded, String key) {
      try {
         SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
         Cipher cipher = Cipher.getInstance("");
         cipher.init(intConstants[6], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))),  StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   static {
      // initStrings sizes and indexes its table from intConstants, so this call must come first.
      initInts();
      initStrings();
   }
}
