package me.coconut.open.jcv;

import java.util.HashMap;
import java.util.Map;

/**
 * A named value kept for its owner (a class, or an object standing for its class). A variable
 * made with the name of one its owner already has takes that name's place.
 */
public class Variable<T> {
	private static final Map<Class<?>, Map<String, Variable<?>>> variables = new HashMap<>();

	private T value;

	public Variable(String name, Object owner, T value) {
		this.value = value;
		Class<?> ownerClass = owner instanceof Class ? (Class<?>) owner : owner.getClass();
		variables.computeIfAbsent(ownerClass, key -> new HashMap<>()).put(name, this);
	}

	/**
	 * @return the variable of that name kept for the owner, or null if it has none
	 */
	public static Variable<?> get(Class<?> owner, String name) {
		Map<String, Variable<?>> named = variables.get(owner);
		return named == null ? null : named.get(name);
	}

	public T get() {
		return value;
	}

	public void set(T value) {
		this.value = value;
	}
}
