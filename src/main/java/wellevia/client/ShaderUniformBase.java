/*
 * Tracks one named GLSL uniform and its location in the shader program it is bound to. Program and
 * location both start at -1. setProgram queries the location only when the program changes, then
 * calls onProgramChanged so subclasses can reset their cached values.
 */
package wellevia.client;

import org.lwjgl.opengl.ARBShaderObjects;

public abstract class ShaderUniformBase {
	private int program;
	private static int[] constants;
	private String name;
	private int location;

	public String getName() {
		return this.name;
	}

	private static boolean isNotEqual(int first, int second) {
		if (first != second) {
			return " ".length() != 0;
		}
		return "".length() != 0;
	}

	public int getLocation() {
		return this.location;
	}

	private static boolean isNonNegative(int value) {
		if (value >= 0) {
			return " ".length() != 0;
		}
		return "".length() != 0;
	}

	public boolean isDefined() {
		// glGetUniformLocation returns -1 for a name the program lacks, so any non-negative
		// location counts as defined.
		if (isNonNegative(this.location)) {
			return constants[" ".length()] != 0;
		}
		return constants["  ".length()] != 0;
	}

	public int getProgram() {
		return this.program;
	}

	private static void initConstants() {
		constants = new int[3];
		constants["".length()] = -1;
		constants[" ".length()] = " ".length();
		constants["  ".length()] = 0;
	}

	public ShaderUniformBase(String name) {
		this.location = constants["".length()];
		this.program = constants["".length()];
		this.name = name;
	}

	protected abstract void onProgramChanged();

	public void setProgram(int program) {
		// Skipping an unchanged program avoids a repeated location query and keeps subclasses'
		// cached values.
		if (isNotEqual(this.program, program)) {
			this.program = program;
			this.location = ARBShaderObjects.glGetUniformLocationARB(program, this.name);
			this.onProgramChanged();
		}
	}

	static {
		initConstants();
	}
}
