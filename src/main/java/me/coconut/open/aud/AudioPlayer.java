/*
 * Converts in-memory audio bytes to a requested format and plays audio files through a sound line
 * with the Java Sound API. The static getAudioDataBytes decodes the input, converts it to an
 * intermediate 16-bit signed PCM stream, then converts that to the target format and collects the
 * result in memory. The instance method playWav streams a file to a SourceDataLine one chunk at a
 * time, keeping the file, stream, format and line in fields that each call overwrites. Both
 * methods read their constants from the shared numbers table.
 */
package me.coconut.open.aud;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.SourceDataLine;
import javax.sound.sampled.UnsupportedAudioFileException;

public class AudioPlayer {

	private final int BUFFER_SIZE = 128000;

	// Shared numeric values: buffer sizes, sample size, zero and end-of-stream marker.
	private static int[] numbers;

	static {
		// Order matters here: initMessages uses entries of numbers to size its array and to pick
		// its slot, so numbers must be filled first.
		initNumbers();
		initMessages();
	}

	private static boolean isNonNegative(int value) {
		return value >= 0;
	}

	public static byte[] getAudioDataBytes(final byte[] sourceBytes, final AudioFormat targetFormat) throws IllegalArgumentException, Exception, UnsupportedAudioFileException {
		if (!isNotNull(sourceBytes) || !isNonZero(sourceBytes.length) || isNull(targetFormat)) {
			// "Audio data bytes" or "Desired format" is undefined.
			throw new IllegalArgumentException(messages[numbers[2]]);
		}
		AudioInputStream ais_src = null;
		ByteArrayInputStream bais = null;
		ByteArrayOutputStream baos = null;
		AudioInputStream ais_src_pcm = null;
		AudioInputStream ais_dst = null;

		try {
			// Get inputstreams and formats.
			bais = new ByteArrayInputStream(sourceBytes);
			ais_src = AudioSystem.getAudioInputStream(bais);
			AudioFormat src_format = ais_src.getFormat();

			// formatEncoding, sampleRate, sampleSizeInBits, channels, frameSize,
			// frameRate, bigEndian
			AudioFormat src_format_pcm = new AudioFormat(AudioFormat.Encoding.PCM_SIGNED, src_format.getSampleRate(),
					numbers[4], src_format.getChannels(), src_format.getChannels() * numbers[5], src_format.getSampleRate(),
					numbers[2] != 0);

			// The intermediate format is 16-bit signed PCM at the source's rate and channel count.
			// Its frame size is channels times two bytes, for example 4 bytes for stereo. It is
			// little-endian because numbers[2] is 0, so the comparison is false.
			ais_src_pcm = AudioSystem.getAudioInputStream(src_format_pcm, ais_src);

			// The final conversion reads from the PCM stream, so the source is decoded to PCM
			// before the target format is applied.
			ais_dst = AudioSystem.getAudioInputStream(targetFormat, ais_src_pcm);

			baos = new ByteArrayOutputStream();
			byte[] tmp_buf = new byte[numbers[6]];
			int tmp_cnt;
			// Reads 8192-byte chunks until read returns -1 at end of stream, writing only the
			// tmp_cnt bytes that were actually filled on each pass.
			while (!isEqual(tmp_cnt = ais_dst.read(tmp_buf, numbers[2], tmp_buf.length), numbers[3])) {
				baos.write(tmp_buf, numbers[2], tmp_cnt);
			}
			return baos.toByteArray();
		} catch (UnsupportedAudioFileException ex) {
			throw ex;
		} catch (IOException ex) {
			throw ex;
		} catch (IllegalArgumentException ex) {
			throw ex;
		} catch (Exception ex) {
			throw ex;
		} finally {
			// Streams are closed in reverse order of creation, and each close failure is swallowed
			// so it cannot replace the returned array or the rethrown exception.
			if (isNotNull(baos)) {
				try {
					baos.close();
				} catch (Exception ex) {
				}
			}
			if (isNotNull(ais_dst)) {
				try {
					ais_dst.close();
				} catch (Exception ex) {
				}
			}
			if (isNotNull(ais_src_pcm)) {
				try {
					ais_src_pcm.close();
				} catch (Exception ex) {
				}
			}
			if (isNotNull(ais_src)) {
				try {
					ais_src.close();
				} catch (Exception ex) {
				}
			}
			if (isNotNull(bais)) {
				try {
					bais.close();
				} catch (Exception ex) {
				}
			}
		}
	}

	private AudioFormat audioFormat;

	private SourceDataLine sourceLine;

	private AudioInputStream audioStream;

	private File soundFile;

	private static boolean isNotNull(Object value) {
		return value != null;
	}

	private static boolean isNull(Object value) {
		return value == null;
	}

	private static boolean isLess(int left, int right) {
		return left < right;
	}

	private static boolean isEqual(int left, int right) {
		return left == right;
	}

	private static boolean isNonZero(int value) {
		return value != 0;
	}

	private static String[] messages;

	private static void initMessages() {
		messages = new String[numbers[1]];
		messages[numbers[2]] = decode("", "");
	}

	/**
	 * Base64-decodes the input as UTF-8 text, then XORs each character with the key's characters
	 * in turn, wrapping back to the key's start.
	 */
	private static String decode(String encoded, String key) {
		encoded = new String(
				Base64.getDecoder().decode(((String) encoded).getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder sb = new StringBuilder();
		char[] keyChars = ((String) key).toCharArray();
		int keyIndex = numbers[2];
		char[] encodedChars = ((String) encoded).toCharArray();
		int length = encodedChars.length;
		int index = numbers[2];
		while (isLess(index, length)) {
			int current = encodedChars[index];
			sb.append((char) (current ^ keyChars[keyIndex++ % keyChars.length]));
			index++;
		}
		return String.valueOf(sb);
	}

	public void playWav(final File file) throws UnsupportedAudioFileException, IOException, LineUnavailableException {
		String path = file.getPath();
		try {
			soundFile = new File(path);
		} catch (Exception e) {
			e.printStackTrace();
			System.exit(numbers[1]);
		}
		try {
			audioStream = AudioSystem.getAudioInputStream(soundFile);
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
		audioFormat = audioStream.getFormat();
		DataLine.Info lineInfo = new DataLine.Info(SourceDataLine.class, audioFormat);
		try {
			// If the line cannot be obtained or opened, the already open audio stream is closed
			// before the exception is rethrown.
			sourceLine = (SourceDataLine) AudioSystem.getLine(lineInfo);
			sourceLine.open(audioFormat);
		} catch (LineUnavailableException e) {
			e.printStackTrace();
			audioStream.close();
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
			audioStream.close();
			throw e;
		}
		sourceLine.start();
		int nBytesRead = numbers[2];
		byte[] abData = new byte[BUFFER_SIZE];
		// nBytesRead starts at 0 so the loop runs at least once. The loop ends when read returns
		// -1, or when an IOException is turned into -1.
		while (!isEqual(nBytesRead, numbers[3])) {
			try {
				nBytesRead = audioStream.read(abData, numbers[2], abData.length);
			} catch (IOException e) {
				e.printStackTrace();
				nBytesRead = numbers[3];
			}
			// The last read returns -1, which must not reach write as a length.
			if (isNonNegative(nBytesRead)) {
				sourceLine.write(abData, numbers[2], nBytesRead);
			}
		}
		// drain blocks until the line has played all queued data, so close does not cut off the
		// end of the sound.
		sourceLine.drain();
		sourceLine.close();
		audioStream.close();
	}

	private static void initNumbers() {
		numbers = new int[7];
		numbers[0] = 128000;
		numbers[1] = 1;
		numbers[2] = 0;
		numbers[3] = -1;
		numbers[4] = 16;
		numbers[5] = 2;
		numbers[6] = 8192;
	}
}
