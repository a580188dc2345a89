/*
 * Tests whether a value appears in a list of candidates, as used for filters. Each public method
 * returns true when the candidate array is null, which means no filter is applied. Otherwise it
 * scans the array in order and returns true at the first match, or false if nothing matches,
 * including when the array is empty. Blocks are checked through MatchBlock, sprites and biomes by
 * reference, and metadata and block ids by int equality. Every method reads the shared booleans
 * table for its results and its loop start.
 */
package optifine;

import net.minecraft.block.state.BlockStateBase;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.world.biome.BiomeGenBase;

public class Matches {

	private static boolean isNull(Object object) {
		return !(object != null);
	}

	private static boolean isSameReference(Object object1, Object object2) {
		return object1 == object2;
	}

	private static boolean isGreaterOrEqual(int number1, int number2) {
		return number1 >= number2;
	}

	private static boolean isNonZero(int number) {
		return number != 0;
	}

	public static boolean block(BlockStateBase blockState, MatchBlock[] matchBlocks) {
		// A null array accepts any block state, but an empty array accepts none.
		if (Matches.isNull(matchBlocks)) return booleans[0] != 0;
		for (int i = booleans[1]; !Matches.isGreaterOrEqual(i, matchBlocks.length); ++i) {
			MatchBlock matchBlock = matchBlocks[i];
			// The scan stops at the first entry that accepts the state: with entries [A, B] where
			// A matches, B is never asked.
			if (isNonZero(matchBlock.matches(blockState) ? 1 : 0)) return booleans[0] != 0;
		}
		return booleans[1] != 0;
	}

	public static boolean sprite(TextureAtlasSprite sprite, TextureAtlasSprite[] atlasSprites) {
		if (Matches.isNull(atlasSprites)) return booleans[0] != 0;
		for (int i = booleans[1]; !Matches.isGreaterOrEqual(i, atlasSprites.length); ++i) {
			// Identity comparison, so a distinct sprite object with the same contents does not
			// match.
			if (!Matches.isSameReference(atlasSprites[i], sprite)) continue;
			return booleans[0] != 0;
		}
		return booleans[1] != 0;
	}

	public static boolean block(int blockID, int metadata, MatchBlock[] matchBlocks) {
		if (Matches.isNull(matchBlocks)) return booleans[0] != 0;
		for (int i = booleans[1]; !Matches.isGreaterOrEqual(i, matchBlocks.length); ++i) {
			MatchBlock matchBlock = matchBlocks[i];
			if (isNonZero(matchBlock.matches(blockID, metadata) ? 1 : 0)) return booleans[0] != 0;
		}
		return booleans[1] != 0;
	}

	public static boolean blockId(int blockId, MatchBlock[] matchBlocks) {
		if (Matches.isNull(matchBlocks)) return booleans[0] != 0;
		for (int i = booleans[1]; !Matches.isGreaterOrEqual(i, matchBlocks.length); ++i) {
			MatchBlock matchBlock = matchBlocks[i];
			// Only getBlockId() is compared; MatchBlock.matches is not called, so any other
			// condition it checks does not apply here.
			if (!Matches.isIntEqual(matchBlock.getBlockId(), blockId)) continue;
			return booleans[0] != 0;
		}
		return booleans[1] != 0;
	}

	public static boolean metadata(int metadata, int[] metadatas) {
		if (Matches.isNull(metadatas)) return booleans[0] != 0;
		for (int i = booleans[1]; !Matches.isGreaterOrEqual(i, metadatas.length); ++i) {
			// For example, metadata 3 with metadatas {1, 3} skips 1 and returns true at index 1.
			if (!Matches.isIntEqual(metadatas[i], metadata)) continue;
			return booleans[0] != 0;
		}
		return booleans[1] != 0;
	}

	private static boolean isIntEqual(int number1, int number2) {
		return number1 == number2;
	}

	public static boolean biome(BiomeGenBase baseBiome, BiomeGenBase[] biomes) {
		if (Matches.isNull(biomes)) return booleans[0] != 0;
		for (int i = booleans[1]; !Matches.isGreaterOrEqual(i, biomes.length); ++i) {
			BiomeGenBase biome = biomes[i];
			// Biomes are matched by identity, not by equals.
			if (!Matches.isSameReference(biome, baseBiome)) continue;
			return booleans[0] != 0;
		}
		return booleans[1] != 0;
	}

	// [0] is 1 (true), [1] is 0 (false, also the loop start index)
	private static int[] booleans;
	static {
		// Runs when the class is loaded, before any method can read booleans.
		initBooleans();
	}

	private static void initBooleans() {
		booleans = new int[2];
		booleans[0] = 1;
		booleans[1] = 0;
	}
}
