package me.coconut.open.db;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ProfilerTest {
	@AfterEach
	void reset() {
		Profiler.endSection();
	}

	@Test
	void sectionsFollowEachOtherAndASecondStartIsRefused() {
		Profiler.startSection("load");
		assertEquals("load", Profiler.getSection());
		assertThrows(RuntimeException.class, () -> Profiler.startSection("render"));
		Profiler.endStartSection("render");
		assertEquals("render", Profiler.getSection());
		Profiler.endSection();
		assertNull(Profiler.getSection());
	}
}
