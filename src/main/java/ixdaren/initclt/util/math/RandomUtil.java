package ixdaren.initclt.util.math;

import io.netty.util.internal.ThreadLocalRandom;

public class RandomUtil {

	/** The static form of Hack.randomDouble: a random number from min (inclusive) to max. */
	public static double randomRange(double min, double max) {
		return ThreadLocalRandom.current().nextDouble(min, max);
	}
}
