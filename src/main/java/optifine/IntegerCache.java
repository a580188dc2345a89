/*
 * Hands out shared Integer objects for small non-negative values and a new Integer for every other
 * value. The cache is built once in the static block, with a size taken from intConstants.
 */
package optifine;

public class IntegerCache {
	private static int[] intConstants;
	private static final Integer[] cache;
	private static boolean isNonNegative(int i) {
		return (i >= 0);
	}
	private static final int CACHE_SIZE;
	private static void initIntConstants() {
			intConstants = new int[2];
			intConstants[0] = (0x5868 & ~0x4868);
			intConstants[1] = (0x5D ^ 0x7C) & ~(0xB2 ^ 0x93);
	}
	/**
	 * Fills slots from index intConstants[1] up to max - 1, and any slot below that start stays
	 * null.
	 */
	private static Integer[] makeCache(int max) {
		Integer[] values = new Integer[max];
		int i = intConstants[1];
		while (!isGreaterOrEqual(i, max)) {
			values[i] = new Integer(i);
			i++;
		}
		return values;
	}
	private static boolean isLess(int i, int cacheSize) {
		 return (i < cacheSize);
	}
	private static boolean isGreaterOrEqual(int lhs, int rhs) {
		return (lhs >= rhs);
	}
	/**
	 * A negative value such as -1, or any value of CACHE_SIZE or above, gets a fresh Integer.
	 * In-range values return the same shared object on each call.
	 */
	public static Integer valueOf(int i) {
		return (isNonNegative(i) && isLess(i, CACHE_SIZE)) ? cache[i] : new Integer(i);
	}
	static {
		// The constants must exist before CACHE_SIZE is read and before the cache is built.
		initIntConstants();
		CACHE_SIZE = intConstants[0];
		cache = makeCache(CACHE_SIZE);
	}
}
