package me.coconut.open.jlb.chain;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

import me.coconut.open.cs.Console;
import me.coconut.open.inp.Alphabet;

class GroupTest {

	@Test
	void consoleKeepsWrittenLinesInOrderAndDropsTheOldest() {
		Console.write("group test one");
		Console.write("group test two");
		Group<String> lines = Console.lines();
		int two = lines.get("group test two");
		assertEquals(lines.size() - 1, two);
		assertEquals("group test one", lines.get(two - 1));

		Console.writeUpdate("group test three");
		assertEquals(two - 1, lines.get("group test two"));
		assertEquals("group test three", lines.get(lines.size() - 1));
	}

	@Test
	void letterIndexIsItsPlaceInTheAlphabetAsModuleManagerRanksIt() {
		Group<Alphabet> order = new Group<Alphabet>();
		order.addAll(Arrays.asList(Alphabet.values()));
		assertEquals(0, order.get(Alphabet.valueOf("A")));
		assertEquals(25, order.get(Alphabet.valueOf("z".toUpperCase())));
		assertEquals(Alphabet.M, order.get(12));
		assertEquals(-1, new Group<Alphabet>().get(Alphabet.A));
	}
}
