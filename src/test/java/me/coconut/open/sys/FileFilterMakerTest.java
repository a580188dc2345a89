package me.coconut.open.sys;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileFilterMakerTest {

	@Test
	void acceptLetsTheChooserOpenFolders(@TempDir File folder) {
		assertTrue(new FileFilterMaker("txt", "Text").accept(folder));
	}
}
