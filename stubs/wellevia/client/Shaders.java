// Stand-in for the shaders mod's Shaders: only the members this tree uses. No shader pack is loaded, so the
// settings keep their defaults and there is no shadow pass.
package wellevia.client;

import org.lwjgl.opengl.GL11;

import optifine.Config;
import optifine.Lang;

public class Shaders {
	public static final String packNameDefault = "Default";
	public static final String packNameNone = "None";
	public static int configAntialiasingLevel = 0;
	public static boolean configNormalMap = true;
	public static boolean configSpecularMap = true;
	public static float configRenderResMul = 1.0F;
	public static float configShadowResMul = 1.0F;
	public static float configHandDepthMul = 0.125F;
	public static boolean configCloudShadow = true;
	public static PropertyDefaultTrueFalse configOldHandLight = new PropertyDefaultTrueFalse("oldHandLight", "Old Hand Light", 0);
	public static PropertyDefaultTrueFalse configOldLighting = new PropertyDefaultTrueFalse("oldLighting", "Old Lighting", 0);
	public static boolean configTweakBlockDamage = false;
	public static boolean configShadowClipFrustrum = true;
	public static float sunPathRotation = 0.0F;

	/** The setting of an option as text. */
	public static String getEnumShaderOption(EnumShaderOption option) {
		switch (option) {
		case ANTIALIASING:
			return Integer.toString(configAntialiasingLevel);
		case NORMAL_MAP:
			return Boolean.toString(configNormalMap);
		case SPECULAR_MAP:
			return Boolean.toString(configSpecularMap);
		case RENDER_RES_MUL:
			return Float.toString(configRenderResMul);
		case SHADOW_RES_MUL:
			return Float.toString(configShadowResMul);
		case HAND_DEPTH_MUL:
			return Float.toString(configHandDepthMul);
		case CLOUD_SHADOW:
			return Boolean.toString(configCloudShadow);
		case OLD_HAND_LIGHT:
			return Integer.toString(configOldHandLight.getValue());
		case OLD_LIGHTING:
			return Integer.toString(configOldLighting.getValue());
		case TWEAK_BLOCK_DAMAGE:
			return Boolean.toString(configTweakBlockDamage);
		default:
			return Boolean.toString(configShadowClipFrustrum);
		}
	}

	/** No shader pack brings its own texts, so the game's translations or the default. */
	public static String translate(String key, String defaultValue) {
		return Lang.get(key, defaultValue);
	}

	/** Without a shader pack there is no shadow pass: 0. */
	public static float getShadowRenderDistance() {
		return 0.0F;
	}

	public static int checkGLError(String location) {
		int error = GL11.glGetError();
		if (error != GL11.GL_NO_ERROR)
			Config.warn("OpenGL error " + error + " at " + location);
		return error;
	}
}
