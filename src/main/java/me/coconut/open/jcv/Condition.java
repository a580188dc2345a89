package me.coconut.open.jcv;

import java.util.Objects;

/**
 * A test of a variable: true while the variable's value reads as the expected text.
 */
public class Condition {
	private final Variable<?> variable;
	private final String expected;

	/**
	 * @param name  the condition's name
	 * @param owner whose condition it is (as for a Variable)
	 */
	public Condition(String name, Object owner, Variable<?> variable, String expected) {
		this.variable = variable;
		this.expected = expected;
	}

	public boolean isTrue() {
		return Objects.equals(String.valueOf(variable.get()), expected);
	}
}
