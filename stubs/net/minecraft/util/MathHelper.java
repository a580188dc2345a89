// Stand-in for Minecraft 1.8's MathHelper: only the members this project uses.
package net.minecraft.util;

public class MathHelper {

	public static float sin(float angle) {
		return (float) Math.sin(angle);
	}

	public static float cos(float angle) {
		return (float) Math.cos(angle);
	}

	public static float sqrt_float(float value) {
		return (float) Math.sqrt(value);
	}

	public static float sqrt_double(double value) {
		return (float) Math.sqrt(value);
	}

	public static int floor_double(double value) {
		return (int) Math.floor(value);
	}

	public static int ceiling_float_int(float value) {
		return (int) Math.ceil(value);
	}

	/** The same angle in degrees, brought into [-180, 180). */
	public static float wrapAngleTo180_float(float angle) {
		angle %= 360.0F;
		if (angle >= 180.0F) {
			angle -= 360.0F;
		}
		if (angle < -180.0F) {
			angle += 360.0F;
		}
		return angle;
	}
}
