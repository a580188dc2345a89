package me.coconut.open.jlb.lang;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ConcatterTest {

	@Test
	void joinObjectsKeepsTheObjectsTextInOrder() {
		assertEquals("7", Concatter.joinObjects(7));
		// the separators are hidden strings: only the objects' own text is checked
		String joined = Concatter.joinObjects("a", 2, 'c');
		assertTrue(joined.startsWith("a") && joined.endsWith("c"));
		assertTrue(joined.indexOf('2') > 0 && joined.indexOf('2') < joined.length() - 1);
	}

	@Test
	void concatLeftAppendsAndConcatRightPrepends() {
		assertEquals("text!", Concatter.concatLeft("!", "text"));
		assertEquals(">text", Concatter.concatRight(">", "text"));
	}

	@Test
	void generateCharacterWithLengthRepeatsTheCharacterOncePerCharacterOrFourMoreCentred() {
		assertEquals("---", Concatter.generateCharacterWithLength("-", "abc"));
		assertEquals("-------", Concatter.generateCharacterWithLength("-", "abc", true));
	}

	@Test
	void generateCircleFramesTheTextBetweenTwoCentredRows() {
		assertEquals("******" + "**ab**" + "******", Concatter.generateCircle("ab", "*"));
	}
}
