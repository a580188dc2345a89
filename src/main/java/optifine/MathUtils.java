/*
 * Averages an int array with integer arithmetic, using the zero in constants as the starting sum
 * and loop index.
 */
package optifine;

public class MathUtils {

	private static boolean isNonPositive(int number) {
		return number <= 0;
	}

	private static boolean isGreaterOrEqual(int number1, int number2) {
		return number1 >= number2;
	}

	public static int getAverage(int[] values) {
		// An empty array returns 0 instead of dividing by zero.
		if (MathUtils.isNonPositive(values.length)) return constants[0];
		int sum = constants[0];
		for (int i = constants[0]; !MathUtils.isGreaterOrEqual(i, values.length); ++i) {
			sum += values[i];
		}
		// Integer division truncates toward zero: {1, 2} gives 3/2 = 1, and {-1, -2} gives -1.
		return sum / values.length;
	}

	// [0] is 0
	private static int[] constants;
	static {
		initConstants();
	}

	private static void initConstants() {
		constants = new int[1];
		constants[0] = 0;
	}
}
