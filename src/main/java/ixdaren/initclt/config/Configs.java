package ixdaren.initclt.config;

import java.util.ArrayList;
import java.util.List;

/**
 * The built-in config presets: a preset's text is a config file (see Client.loadConfig) that a ConfigH module
 * with the same id applies. The presets' texts are not in this tree, so the list is empty and ConfigH falls back
 * to its file.
 */
public class Configs {
	public static final List<Code> configs = new ArrayList<Code>();

	public static class Code {
		public String id, text;
	}
}
