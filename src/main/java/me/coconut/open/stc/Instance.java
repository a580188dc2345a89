/*
 * Keeps one shared object per class. of() scans the cached objects for one whose runtime class is
 * exactly the requested class. If none is found, it builds one with the no-argument constructor
 * and caches it.
 */
package me.coconut.open.stc;

import java.util.Iterator;

import me.coconut.open.jlb.chain.Group;

public class Instance {
	private static final Group<Object> instances = new Group<>();

	private static final Object createInstance(Class<?> clazz) {
		try {
			return clazz.newInstance();
		} catch (Exception e) {
			// Any construction failure yields null, and of() returns that null without caching it.
			return null;
		}
	}

	private static boolean isSame(Object a, Object b) {
		return a == b;
	}

	private static boolean isZero(int i) {
		return i == 0;
	}

	public static final <T> T of(Class<T> clazz) {
		Iterator<Object> iterator = instances.iterator();
		while (true) {
			if (isZero(iterator.hasNext() ? 1 : 0)) {
				Object created = createInstance(clazz);
				if (created != null) {
					instances.add(created);
				}
				return clazz.cast(created);
			}
			Object obj = iterator.next();
			// Classes are compared by identity, so an instance of a subclass never satisfies a
			// request for its superclass.
			if (isSame(obj.getClass(), clazz)) {
				return clazz.cast(obj);
			}
		}
	}
}
