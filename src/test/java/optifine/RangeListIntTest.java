package optifine;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class RangeListIntTest {

	@Test
	void parsedRangesTellWhichValuesTheyHold() {
		RangeListInt list = new ConnectedParser("test").parseRangeListInt("1-3 7 12-9");
		assertEquals(3, list.getCountRanges());
		assertTrue(list.isInRange(1));
		assertTrue(list.isInRange(3));
		assertFalse(list.isInRange(4));
		assertTrue(list.isInRange(7));
		assertFalse(list.isInRange(8));
		assertTrue(list.isInRange(10));
		assertFalse(list.isInRange(13));
	}

	@Test
	void aRangeGivenBackwardsKeepsItsBoundsInOrder() {
		RangeInt range = new ConnectedParser("test").parseRangeListInt("12-9").getRange(0);
		assertEquals(9, range.getMin());
		assertEquals(12, range.getMax());
		assertTrue(range.isInRange(9));
		assertTrue(range.isInRange(12));
		assertFalse(range.isInRange(8));
	}

	@Test
	void anEmptyListHoldsNothingAndABadEntrySpoilsTheList() {
		assertFalse(new RangeListInt().isInRange(0));
		assertNull(new ConnectedParser("test").parseRangeListInt("1-3 x"));
	}
}
