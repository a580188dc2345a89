// Stand-in for Minecraft 1.8's Chunk: only the members this project uses.
package net.minecraft.world.chunk;

/** A 16 x 16 column of blocks; the stand-in's blocks are kept by the world. */
public class Chunk {
}
