package me.coconut.open.jlb.chain;

import java.util.ArrayList;

/**
 * An ordered list that also answers the position of an element.
 */
public class Group<T> extends ArrayList<T> {

	/**
	 * @return the index of the element, or -1 if it is not in the group
	 */
	public int get(T element) {
		return indexOf(element);
	}
}
