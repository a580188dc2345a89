// Stand-in for the shaders mod's IteratorRenderChunks: the render chunks in a slanted box of chunk positions, a box
// reaching from one chunk to another and (2 * width + 1) chunks wide, (2 * height + 1) high around that line.
package wellevia.client;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

import net.minecraft.client.renderer.ViewFrustum;
import net.minecraft.client.renderer.chunk.RenderChunk;
import net.minecraft.util.BlockPos;

public class IteratorRenderChunks implements Iterator<RenderChunk> {
	private final Map<BlockPos, RenderChunk> chunksByPos = new HashMap<>();
	private final IteratorAxis positions;
	private RenderChunk next;

	public IteratorRenderChunks(ViewFrustum viewFrustum, BlockPos from, BlockPos to, int width, int height) {
		for (RenderChunk chunk : viewFrustum.renderChunks) {
			BlockPos pos = chunk.getPosition();
			chunksByPos.put(new BlockPos(pos.getX() >> 4, pos.getY() >> 4, pos.getZ() >> 4), chunk);
		}
		BlockPos start = from.getX() <= to.getX() ? from : to;
		BlockPos end = start == from ? to : from;
		int length = Math.max(1, end.getX() - start.getX());
		double yDelta = (end.getY() - start.getY()) / (double) length;
		double zDelta = (end.getZ() - start.getZ()) / (double) length;
		positions = new IteratorAxis(new BlockPos(start.getX(), start.getY() - height, start.getZ() - width),
				new BlockPos(end.getX() + 1, start.getY() + height + 1, start.getZ() + width + 1), yDelta, zDelta);
		findNext();
	}

	private void findNext() {
		next = null;
		while (next == null && positions.hasNext()) {
			BlockPos pos = positions.next();
			next = chunksByPos.get(new BlockPos(pos.getX(), pos.getY(), pos.getZ()));
		}
	}

	@Override
	public boolean hasNext() {
		return next != null;
	}

	@Override
	public RenderChunk next() {
		if (next == null)
			throw new NoSuchElementException();
		RenderChunk chunk = next;
		findNext();
		return chunk;
	}
}
