/*
 * Uploads an int uniform through glUniform1iARB, only when the location is non-negative and the
 * value differs from the cached one. The cache starts at -1 and resets to -1 on each program
 * change.
 */
package wellevia.client;

import org.lwjgl.opengl.ARBShaderObjects;

public class ShaderUniformInt extends ShaderUniformBase {
	private static int[] constants3;
	private int value;

	private static boolean isNonNegative4(int value) {
		if (value >= 0) {
			return " ".length() != 0;
		}
		return "".length() != 0;
	}

	public int getValue() {
		return this.value;
	}

	private static void initConstants3() {
		constants3 = new int[" ".length()];
		constants3["".length()] = -" ".length();
	}

	@Override
	protected void onProgramChanged() {
		// Resetting to -1 means any other value set next is uploaded to the new program, provided
		// the uniform is defined.
		this.value = constants3["".length()];
	}

	public void setValue(int value) {
		// Setting -1 right after construction or a program switch matches the cache, so no upload
		// happens.
		if (isNonNegative4(this.getLocation()) && isNotEqual2(this.value, value)) {
			ARBShaderObjects.glUniform1iARB(this.getLocation(), value);
			Shaders.checkGLError(this.getName());
			this.value = value;
		}
	}

	public ShaderUniformInt(String name) {
		super(name);
		this.value = ShaderUniformInt.constants3["".length()];
	}

	private static boolean isNotEqual2(int first, int second) {
		if (first != second) {
			return " ".length() != 0;
		}
		return "".length() != 0;
	}

	static {
		initConstants3();
	}
}
