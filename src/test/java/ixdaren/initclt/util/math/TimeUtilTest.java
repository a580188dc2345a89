package ixdaren.initclt.util.math;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class TimeUtilTest {

	@Test
	void aTimeIsReachedOnceThatMuchHasPassedSinceTheReset() throws InterruptedException {
		TimeUtil timer = new TimeUtil();
		assertFalse(timer.hasReached(1000));
		Thread.sleep(30);
		assertTrue(timer.hasReached(20));
		assertTrue(timer.getElapsedTime() >= 20);
		timer.reset();
		assertFalse(timer.hasReached(20));
	}
}
