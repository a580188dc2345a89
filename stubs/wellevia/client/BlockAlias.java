// Stand-in for the shaders mod's BlockAlias: a block id standing for the blocks it matches (BlockAliases).
package wellevia.client;

import java.util.Arrays;

import optifine.MatchBlock;
import optifine.Matches;

public class BlockAlias {
	private final int blockId;
	private final MatchBlock[] matchBlocks;

	public BlockAlias(int blockId, MatchBlock[] matchBlocks) {
		this.blockId = blockId;
		this.matchBlocks = matchBlocks;
	}

	public int getBlockId() {
		return blockId;
	}

	public int[] getMatchBlockIds() {
		return Arrays.stream(matchBlocks).mapToInt(MatchBlock::getBlockId).distinct().toArray();
	}

	public boolean matches(int id, int metadata) {
		return Matches.block(id, metadata, matchBlocks);
	}
}
