package me.coconut.open.jlb.animation.interpolation;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class InterpolaterTest {

	private static List<Double> run(Interpolater interpolater) {
		List<Double> values = new ArrayList<>();
		while (interpolater.hasNext()) {
			values.add(interpolater.getCurrent());
		}
		return values;
	}

	@Test
	void stepsDownFromOneValueToTheOtherAsTheTesterRunsIt() {
		List<Double> values = run(new Interpolater(100.0, 0.0, 4.0));
		assertEquals(26, values.size());
		assertEquals(100.0, values.get(0));
		assertEquals(96.0, values.get(1));
		assertEquals(0.0, values.get(25));
	}

	@Test
	void stepsUpAndStopsOnTheTargetWhenTheStepOvershoots() {
		assertArrayEquals(new Object[] {0.0, 4.0, 8.0, 10.0}, run(new Interpolater(0.0, 10.0, 4.0)).toArray());
		assertArrayEquals(new Object[] {5.0}, run(new Interpolater(5.0, 5.0, 1.0)).toArray());
	}
}
