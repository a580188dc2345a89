package wellevia.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import org.junit.jupiter.api.Test;

import net.minecraft.util.BlockPos;

class IteratorAxisTest {

	private static List<String> walk(IteratorAxis iterator) {
		List<String> visited = new ArrayList<>();
		while (iterator.hasNext()) {
			BlockPos pos = iterator.next();
			visited.add(pos.getX() + "," + pos.getY() + "," + pos.getZ());
		}
		return visited;
	}

	@Test
	void walksEveryBlockOfAStraightBoxZFirst() {
		IteratorAxis iterator = new IteratorAxis(new BlockPos(0, 0, 0), new BlockPos(2, 2, 2), 0.0, 0.0);
		assertEquals(List.of("0,0,0", "0,0,1", "0,1,0", "0,1,1", "1,0,0", "1,0,1", "1,1,0", "1,1,1"), walk(iterator));
	}

	@Test
	void eachStepAlongXShiftsTheBoxByTheDeltas() {
		IteratorAxis iterator = new IteratorAxis(new BlockPos(0, 0, 0), new BlockPos(3, 1, 1), 1.0, 0.5);
		assertEquals(List.of("0,0,0", "1,1,0", "2,2,1"), walk(iterator));
	}

	@Test
	void anEmptyBoxHasNoBlocks() {
		IteratorAxis iterator = new IteratorAxis(new BlockPos(1, 1, 1), new BlockPos(1, 5, 5), 0.0, 0.0);
		assertFalse(iterator.hasNext());
		assertThrows(NoSuchElementException.class, iterator::next);
	}
}
