// Stand-in for OptiFine's MatchBlock: a block id with the metadata values it matches (null: any).
package optifine;

import net.minecraft.block.Block;
import net.minecraft.block.state.BlockStateBase;

public class MatchBlock {
	private final int blockId;
	private final int[] metadatas;

	public MatchBlock(int blockId, int[] metadatas) {
		this.blockId = blockId;
		this.metadatas = metadatas;
	}

	public int getBlockId() {
		return blockId;
	}

	public boolean matches(int id, int metadata) {
		return id == blockId && Matches.metadata(metadata, metadatas);
	}

	public boolean matches(BlockStateBase state) {
		Block block = state.getBlock();
		return matches(Block.getIdFromBlock(block), block.getMetaFromState(state));
	}
}
