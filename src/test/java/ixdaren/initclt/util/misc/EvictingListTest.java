package ixdaren.initclt.util.misc;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

class EvictingListTest {

	@Test
	void aListMadeFromMoreThanItsMaxSizeKeepsTheNewest() {
		assertEquals(List.of(2, 3), new EvictingList<>(List.of(1, 2, 3), 2));
	}
}
