/*
 * Uploads a vec4 uniform through glUniform4fARB and caches the last four floats sent, so a repeat
 * of identical values skips the GL call. The cache is zeroed whenever the program changes. Nothing
 * is uploaded while the location is negative.
 */
package wellevia.client;

import org.lwjgl.opengl.ARBShaderObjects;

public class ShaderUniformFloat4 extends ShaderUniformBase {
	/**
	 * constants2[0] is 4, the cache length; slots 1 to 4 hold the component indexes 0 to 3.
	 */
	private static int[] constants2;
	private float[] values;

	public float[] getValues() {
		return this.values;
	}

	public void setValue(float x, float y, float z, float w) {
		if (isNonNegative3(this.getLocation())) {
			// compareFloats compares with == and >, so NaN never matches and -0.0 matches 0.0;
			// cached (1,2,3,4) with setValue(1,2,3,4) returns with no GL call.
			if (isZero(compareFloats(this.values[constants2[" ".length()]], x))
					&& isZero(compareFloats(this.values[constants2["  ".length()]], y))
					&& isZero(compareFloats(this.values[constants2["   ".length()]], z)) && isZero(compareFloats(
							this.values[constants2["    ".length()]], w)))
				return;
			ARBShaderObjects.glUniform4fARB(this.getLocation(), x, y, z, w);
			Shaders.checkGLError(this.getName());
			// The cache is written after the upload, so the next call compares against these
			// values.
			this.values[constants2[" ".length()]] = x;
			this.values[constants2["  ".length()]] = y;
			this.values[constants2["   ".length()]] = z;
			this.values[constants2["    ".length()]] = w;
		}
	}

	static {
		initConstants2();
	}

	private static void initConstants2() {
		constants2 = new int[5];
		constants2["".length()] = 4;
		constants2[" ".length()] = 0;
		constants2["  ".length()] = " ".length();
		constants2["   ".length()] = "  ".length();
		constants2["    ".length()] = "   ".length();
	}

	private static int compareFloats(float first, float second) {
		if (first > second) {
			return " ".length();
		}
		if (first == second) {
			return "".length();
		}
		return -" ".length();
	}

	private static boolean isZero(int value) {
		if (value == 0) {
			return " ".length() != 0;
		}
		return "".length() != 0;
	}

	public ShaderUniformFloat4(String name) {
		super(name);
		this.values = new float[ShaderUniformFloat4.constants2["".length()]];
	}

	private static boolean isNonNegative3(int value) {
		if (value >= 0) {
			return " ".length() != 0;
		}
		return "".length() != 0;
	}

	@Override
	protected void onProgramChanged() {
		// After a program switch, the cache compares new values against (0,0,0,0).
		this.values[constants2[" ".length()]] = 0.0f;
		this.values[constants2["  ".length()]] = 0.0f;
		this.values[constants2["   ".length()]] = 0.0f;
		this.values[constants2["    ".length()]] = 0.0f;
	}
}
