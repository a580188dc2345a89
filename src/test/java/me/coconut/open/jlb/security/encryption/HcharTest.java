package me.coconut.open.jlb.security.encryption;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class HcharTest {

	@Test
	void textComesBackFromItsHcharForm() {
		String text = "Open JLB: grüße, \u2713 {1,2}\n";
		String hchar = Hchar.convertFullStringToHCHAR(text);
		assertTrue(hchar.matches("[0-9a-f]*"));
		assertEquals(4 * text.length(), hchar.length());
		assertEquals(text, Hchar.convertHCHARtoString(hchar));
		assertEquals("", Hchar.convertHCHARtoString(Hchar.convertFullStringToHCHAR("")));
	}
}
