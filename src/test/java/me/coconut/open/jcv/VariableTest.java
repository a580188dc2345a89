package me.coconut.open.jcv;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class VariableTest {

	@Test
	void variableOfAnObjectIsFoundByItsClassAndTestedByACondition() {
		Variable<String> variable = new Variable<String>("mode", this, "on");
		Condition condition = new Condition("isOn", this, variable, "on");
		assertTrue(condition.isTrue());
		assertEquals("on", Variable.get(VariableTest.class, "mode").get());

		@SuppressWarnings("unchecked")
		Variable<String> found = (Variable<String>) Variable.get(VariableTest.class, "mode");
		found.set("off");
		assertFalse(condition.isTrue());
		assertEquals("off", variable.get());
	}

	@Test
	void namesAreKeptPerOwnerAndANewVariableTakesItsNamesPlace() {
		Variable<Integer> mine = new Variable<Integer>("count", VariableTest.class, 1);
		new Variable<Integer>("count", String.class, 2);
		assertSame(mine, Variable.get(VariableTest.class, "count"));
		assertEquals(2, Variable.get(String.class, "count").get());
		assertNull(Variable.get(VariableTest.class, "missing"));

		Variable<Integer> again = new Variable<Integer>("count", VariableTest.class, 3);
		assertSame(again, Variable.get(VariableTest.class, "count"));
	}
}
