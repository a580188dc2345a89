// Stand-in for Minecraft 1.8's EmptyChunk: only the members this project uses.
package net.minecraft.world.chunk;

public class EmptyChunk extends Chunk {
}
