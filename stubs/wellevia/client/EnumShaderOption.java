// Stand-in for the shaders mod's EnumShaderOption: the options GuiButtonEnumShaderOption shows, each with its translation key.
package wellevia.client;

public enum EnumShaderOption {
	ANTIALIASING,
	NORMAL_MAP,
	SPECULAR_MAP,
	RENDER_RES_MUL,
	SHADOW_RES_MUL,
	HAND_DEPTH_MUL,
	CLOUD_SHADOW,
	OLD_HAND_LIGHT,
	OLD_LIGHTING,
	TWEAK_BLOCK_DAMAGE,
	SHADOW_CLIP_FRUSTRUM;

	public String getResourceKey() {
		return "shaders.option." + name().toLowerCase();
	}
}
