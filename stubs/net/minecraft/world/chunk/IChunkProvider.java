// Stand-in for Minecraft 1.8's IChunkProvider: only the members this project uses.
package net.minecraft.world.chunk;

public interface IChunkProvider {

	boolean chunkExists(int x, int z);

	Chunk provideChunk(int x, int z);
}
