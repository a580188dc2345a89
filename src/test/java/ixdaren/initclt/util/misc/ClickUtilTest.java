package ixdaren.initclt.util.misc;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ClickUtilTest {

	@Test
	void theDelayKeepsTheClicksBetweenMinAndMaxPerSecond() {
		for (int i = 0; i < 1000; i++) {
			long delay = ClickUtil.randomClickDelay(8, 12);
			assertTrue(delay >= 1000 / 12 && delay <= 1000 / 8, "delay " + delay);
		}
	}
}
