package me.coconut.open.hnd.handler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class StringHandlerTest {

	@Test
	void reverseTurnsTheTextAround() {
		assertEquals("cba", StringHandler.reverse("abc"));
	}

	@Test
	void replaceLastReplacesOnlyTheLastMatch() {
		assertEquals("a-b-c+d", StringHandler.replaceLast("a-b-c-d", "-", "+"));
	}

	@Test
	void replaceLastTakesTheSearchTextAsPlainText() {
		assertEquals("1.5x2,5", StringHandler.replaceLast("1.5x2.5", ".", ","));
	}

	@Test
	void replaceCharPutsTheTextAtThePosition() {
		assertEquals("hexlo", StringHandler.replaceChar("hello", 2, "x"));
	}

	@Test
	void reverseCaseSwapsUpperAndLowerAndKeepsTheRest() {
		assertEquals("hELLO 1!", StringHandler.reverseCase("Hello 1!"));
	}

	@Test
	void containsIgnoreCaseFindsTheTextInAnyCase() {
		assertTrue(StringHandler.containsIgnoreCase("Hello World", "wORLD"));
		assertFalse(StringHandler.containsIgnoreCase("Hello World", "moon"));
		assertTrue(StringHandler.areCharsSameCharIgnoreCase('q', 'Q'));
		assertFalse(StringHandler.areCharsSameCharIgnoreCase('q', 'p'));
	}
}
