package me.coconut.open.stc;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import me.coconut.open.jlb.lang.OpenJLBTester;
import me.coconut.open.runtime.RT;

class InstanceTest {

	@Test
	void instAndInstanceGiveTheSameOneInstanceAsTheTesterChecks() {
		OpenJLBTester tester = Inst.of(OpenJLBTester.class);
		assertTrue(Inst.of(OpenJLBTester.class).flag);
		tester.flag = false;
		assertFalse(Instance.of(OpenJLBTester.class).flag);
		assertSame(tester, Instance.of(OpenJLBTester.class));
		assertNotSame(tester, Instance.of(Object.class));
	}

	@Test
	void runtimeSetsAFieldOfTheClassesInstance() {
		Instance.of(OpenJLBTester.class).flag = false;
		RT.setValue(OpenJLBTester.class, "flag", true);
		assertTrue(Instance.of(OpenJLBTester.class).flag);
	}

	@Test
	void aClassThatCannotBeMadeLeavesLaterLookupsWorking() {
		Instance.of(Integer.class);
		assertNotNull(Instance.of(StringBuilder.class));
	}
}
