package me.coconut.open.aud;

import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.io.IOException;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AudioPlayerTest {

	@Test
	void playWavReportsAMissingFileToTheCaller(@TempDir File folder) {
		assertThrows(IOException.class, () -> new AudioPlayer().playWav(new File(folder, "missing.wav")));
	}
}
