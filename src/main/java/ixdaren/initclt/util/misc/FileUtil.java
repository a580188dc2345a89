package ixdaren.initclt.util.misc;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.FileUtils;

/**
 * Text files in the client's folder (in the game's folder, the working directory).
 */
public class FileUtil {
	private static final File FOLDER = new File("client");

	public static boolean exists(String name) {
		return new File(FOLDER, name).exists();
	}

	/** The file's text, or null if it cannot be read. */
	public static String loadFile(String name) {
		try {
			return FileUtils.readFileToString(new File(FOLDER, name), StandardCharsets.UTF_8);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	/** Writes the text to the file (making the folder); an existing file is replaced only if {@code overwrite}. */
	public static void saveFile(String name, boolean overwrite, String content) {
		File file = new File(FOLDER, name);
		if (file.exists() && !overwrite) {
			return;
		}
		try {
			FileUtils.writeStringToFile(file, content, StandardCharsets.UTF_8);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
