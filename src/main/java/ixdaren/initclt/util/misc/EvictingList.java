/*
 * Keeps a LinkedList bounded at maxSize by dropping the oldest (head) element whenever an add
 * would exceed it, so it retains the most recent entries. addAll and the copying constructor route
 * through add, so bulk inserts obey the cap.
 */
package ixdaren.initclt.util.misc;

import java.util.Collection;
import java.util.LinkedList;

public final class EvictingList<T> extends LinkedList<T> {

	private final int maxSize;

	private static int[] boolConstants;

	static {
		initBoolConstants();
	}

	public boolean isFull() {
		// Full means size has reached maxSize.
		return isAtLeast(size(), getMaxSize()) ? boolConstants[0] != 0 : boolConstants[1] != 0;
	}

	public EvictingList(int maxSize) {
		this.maxSize = maxSize;
	}

	@Override
	public boolean add(T t) {
		if (isAtLeast(size(), getMaxSize())) {
			// With maxSize 3 and [a,b,c], add(d) removes a, leaving [b,c,d]; with maxSize 0 the
			// list is empty and removeFirst throws NoSuchElementException.
			removeFirst();
		}

		return super.add(t);
	}

	@Override
	public boolean addAll(Collection<? extends T> c) {
		c.forEach(this::add);
		// Reports true for any non-empty input, even if evictions dropped some elements.
		return !c.isEmpty();
	}

	public EvictingList(Collection<? extends T> list, int maxSize) {
		this.maxSize = maxSize;
		addAll(list);
	}

	public int getMaxSize() {
		return maxSize;
	}

	private static void initBoolConstants() {
		boolConstants = new int[2];
		boolConstants[0] = trueValue();
		boolConstants[1] = ~clearMask() & maskBits();
	}

	private static int maskBits() {
		return 0x5a ^ 0x5e;
	}

	private static boolean isAtLeast(int a, int b) {
		return a >= b;
	}

	private static int trueValue() {
		return " ".length();
	}

	private static int clearMask() {
		return 0x20 ^ 0x24;
	}
}
