package me.coconut.open.cs;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import org.junit.jupiter.api.Test;

class ConsoleTest {

	private static List<String> last(int count) {
		List<String> lines = Console.lines();
		return lines.subList(lines.size() - count, lines.size());
	}

	@Test
	void writeAndWriteLinePrintToStandardOutputAndRecordTheLines() {
		Console.open();
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		try {
			Console.write("ab");
			Console.writeLine(42);
		} finally {
			System.setOut(old);
		}
		assertEquals("ab42" + System.lineSeparator(), out.toString());
		assertEquals(List.of("ab", "42", ""), last(3));
	}

	@Test
	void removeDropsTheRecordedLineAtTheIndex() {
		Console.open();
		Console.write("first");
		Console.write("second");
		Console.write("third");
		Console.remove(Console.lines().size() - 2);
		assertEquals(List.of("first", "third"), last(2));
	}
}
