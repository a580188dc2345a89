/*
 * Builds a shader option that passes its name as both first arguments and sizes its value array
 * from a length stored during class initialization.
 */
package wellevia.client;

public class ShaderOptionRest extends ShaderOption {

	private static int[] lengthHolder;

	public ShaderOptionRest(final String name) {
		super(name, name, null, new String[ShaderOptionRest.lengthHolder[0]], null, null);
	}

	private static void initLengths() {
		ShaderOptionRest.lengthHolder = new int[1];
		ShaderOptionRest.lengthHolder[0] = "".length();
	}

	static {
		initLengths();
	}
}
