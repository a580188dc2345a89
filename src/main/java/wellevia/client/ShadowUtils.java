/*
 * Chooses which render chunks to visit when drawing shadows. When the shadow distance from Shaders
 * is positive and shorter than the view range less one chunk, it walks chunks along a line through
 * the viewer's chunk that follows the sun or moon direction. Otherwise it returns every chunk of
 * the frustum.
 */
package wellevia.client;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.ViewFrustum;
import net.minecraft.client.renderer.chunk.RenderChunk;
import net.minecraft.entity.Entity;
import net.minecraft.util.BlockPos;
import net.minecraft.util.MathHelper;

public class ShadowUtils {
   // [0] extra chunk margin, [1] blocks per chunk, [2] block-to-chunk shift
   private static int[] constants;

   static {
      initShadowConstants();
   }

   private static boolean isPositive(int value) {
      return value > 0;
   }

   private static int compareFloats(float first, float second) {
      // Returns 1 when first is greater, 0 when equal, else -1, so a NaN argument gives -1.
      return first > second?" ".length():(first == second?"".length():-" ".length());
   }

   private static int compareFloatsReversed(float first, float second) {
      // Returns -1 when first is smaller, 0 when equal, else 1, so a negative result means
      // strictly less.
      return first < second?-" ".length():(first == second?"".length():" ".length());
   }

   private static boolean isNegative(int value) {
      return value < 0;
   }

   public static Iterator<RenderChunk> makeShadowChunkIterator(WorldClient world, double partialTicks, Entity viewEntity, int renderDistanceChunks, ViewFrustum viewFrustum) {
      float shadowDistance = Shaders.getShadowRenderDistance();
      // With a render distance of 8 chunks the limit is (8 - 1) * 16 = 112 blocks, so a shadow
      // distance of 80 takes the directed path.
      if(isPositive(compareFloats(shadowDistance, 0.0F)) && isNegative(compareFloatsReversed(shadowDistance, (float)((renderDistanceChunks - constants[0]) * constants[1])))) {
         // Example: 80 / 16 = 5, ceiling 5, plus the margin gives 6 chunks.
         int shadowChunks = MathHelper.ceiling_float_int(shadowDistance / 16.0F) + constants[0];
         float celestialAngle = world.getCelestialAngleRadians((float)partialTicks);
         // Degrees to radians.
         float sunPathRotation = Shaders.sunPathRotation * 0.017453292F;
         // At night the shadow light comes from the moon, on the opposite side
         if(isPositive(compareFloats(celestialAngle, 1.5707964F)) && isNegative(compareFloatsReversed(celestialAngle, 4.712389F))) {
            celestialAngle += 3.1415927F;
         }

         float lightDirX = -MathHelper.sin(celestialAngle);
         float lightDirY = MathHelper.cos(celestialAngle) * MathHelper.cos(sunPathRotation);
         float lightDirZ = -MathHelper.cos(celestialAngle) * MathHelper.sin(sunPathRotation);
         // Shifting by 4 floors the division by 16, so block -1 lands in chunk -1 rather than 0.
         BlockPos entityChunkPos = new BlockPos(MathHelper.floor_double(viewEntity.posX) >> constants[2], MathHelper.floor_double(viewEntity.posY) >> constants[2], MathHelper.floor_double(viewEntity.posZ) >> constants[2]);
         // The start lies shadowChunks back against the light direction, and the end lies
         // renderDistanceChunks ahead along it.
         BlockPos startPos = entityChunkPos.add(-lightDirX * shadowChunks, -lightDirY * shadowChunks, -lightDirZ * shadowChunks);
         BlockPos endPos = entityChunkPos.add(lightDirX * renderDistanceChunks, lightDirY * renderDistanceChunks, lightDirZ * renderDistanceChunks);
         return new IteratorRenderChunks(viewFrustum, startPos, endPos, shadowChunks, shadowChunks);
      } else {
         // Arrays.asList wraps the frustum's array as a fixed-size list view, so all chunks are
         // returned.
         List<RenderChunk> renderChunkList = Arrays.<RenderChunk>asList(viewFrustum.renderChunks);
         return renderChunkList.iterator();
      }
   }

   private static void initShadowConstants() {
      constants = new int[3];
      constants[0] = 1;
      constants[1] = 16;
      constants[2] = 4;
   }
}
