// Stand-in for the shaders mod's ShaderOptionVariable: a shader option with a list of allowed values.
package wellevia.client;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import optifine.Config;

public class ShaderOptionVariable extends ShaderOption {
	public ShaderOptionVariable(String name, String description, String value, String[] values, String path) {
		super(name, description, value, values, value, path);
	}

	/** The values in a segment such as "[1 2 4]" (its first and last characters are the marks), the current value first if missing. */
	public static String[] parseValues(String value, String valuesSegment) {
		if (valuesSegment == null)
			return new String[] { value };
		String inner = valuesSegment.substring(1, valuesSegment.length() - 1);
		List<String> values = new ArrayList<>(Arrays.asList(Config.tokenize(inner, " \t\r\n")));
		if (!values.contains(value))
			values.add(0, value);
		return values.toArray(new String[0]);
	}
}
