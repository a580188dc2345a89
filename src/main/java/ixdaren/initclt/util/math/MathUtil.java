package ixdaren.initclt.util.math;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Random;

public class MathUtil {

	public static final Random RANDOM = new Random();

	/** The value rounded half up to that many decimal places. */
	public static double round(double value, int places) {
		return BigDecimal.valueOf(value).setScale(places, RoundingMode.HALF_UP).doubleValue();
	}
}
