/*
 * Holds a render chunk and builds its RenderGlobal.ContainerLocalRenderInformation only when it is
 * first asked for, then reuses that object until a different chunk is set.
 */
package optifine;

import net.minecraft.client.renderer.RenderGlobal;
import net.minecraft.client.renderer.chunk.RenderChunk;

public class RenderInfoLazy {
   private RenderGlobal.ContainerLocalRenderInformation renderInfo;
   private RenderChunk renderChunk;
   /**
    * Filled once by the static block at class load, before any instance can read it as the counter
    * argument passed to new render info objects.
    */
   private static int[] initialValues = new int[1];

   private static boolean isNull(Object obj) {
      return obj == null;
   }

   private static void initValues() {
      initialValues[0] = (34 + 24 - -50 + 27 ^ 21 + 52 - 19 + 107)
         & (0xc0 ^ 0xb5 ^ (0x2a ^ 0x79) ^ -" ".length());
   }

   public void setRenderChunk(RenderChunk renderChunk) {
      this.renderChunk = renderChunk;
      // Dropping the cached info forces getRenderInfo to rebuild it, so it never returns an object
      // built for the previous chunk.
      this.renderInfo = null;
   }

   public RenderChunk getRenderChunk() {
      return this.renderChunk;
   }

   public RenderGlobal.ContainerLocalRenderInformation getRenderInfo() {
      // created on first access for the current chunk
      if (isNull(this.renderInfo)) {
         // The facing argument is null, and the counter comes from the shared initialValues slot.
         this.renderInfo = new RenderGlobal.ContainerLocalRenderInformation(this.renderChunk, null, initialValues[0]);
      }

      return this.renderInfo;
   }

   static {
      initValues();
   }
}
