/*
 * Wraps a fixed-capacity int array with a write cursor (position) and a high-water mark (limit)
 * for sequential appends. Writes past capacity throw ArrayIndexOutOfBoundsException, and clear
 * resets both counters without erasing the stored values.
 */
package optifine;

public class IntArray {
	private static int[] intConstants;
	public int getPosition() {
		return this.position;
	}
	private static boolean isGreaterOrEqual(int lhs, int rhs) {
		return (lhs >= rhs);
	}
	public int getLimit() {
		return this.limit;
	}
	private static void initIntConstants() {
		intConstants = new int[2];
		intConstants[0] = (0x65 ^ 0x5F) & ~(0xA2 ^ 0x98);
		intConstants[1] = " ".length();
	}
	private static boolean isLess(int lhs, int rhs) {
		return (lhs < rhs);
	}
	private int[] array = null;
	/**
	 * These instance initializers can read intConstants because the static block runs at class
	 * initialization, before any constructor.
	 */
	private int limit = intConstants[0];
	private int position = intConstants[0];
	public IntArray(int sizeArray) {
		this.array = new int[sizeArray];
	}
	public void clear() {
		this.position = intConstants[0];
		this.limit = intConstants[0];
	}
	public int[] getArray() {
		return this.array;
	}
	static {
		initIntConstants();
	}
	public int get(int pos) {
		return this.array[pos];
	}
	/**
	 * Writes at the cursor, advances it by one, and raises limit only if the cursor has passed it.
	 */
	public void put(int value) {
		this.array[this.position] = value;
		this.position += intConstants[1];
		if (isLess(this.limit, this.position)) {
			this.limit = this.position;
		}
	}
	/**
	 * Leaves position unchanged, and sets limit to index itself when index is greater than limit.
	 */
	public void put(int index, int value) {
		this.array[index] = value;
		if (isLess(this.limit, index)) {
			this.limit = index;
		}
	}
	/**
	 * Copies all of values starting at the cursor, then updates limit once after the loop.
	 */
	public void put(int[] values) {
		for (int i = intConstants[0], iLen = values.length; !isGreaterOrEqual(i, iLen); i++) {
			this.array[this.position] = values[i];
			this.position += intConstants[1];
		}
		if (isLess(this.limit, this.position)) {
			this.limit = this.position;
		}
	}
	/**
	 * No bounds check, and limit is not changed.
	 */
	public void position(int newPos) {
		this.position = newPos;
	}
}
