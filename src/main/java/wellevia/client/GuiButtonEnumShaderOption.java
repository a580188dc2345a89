/*
 * Builds a menu button for one EnumShaderOption. Its label joins three parts: the option's
 * translated name, a fixed suffix decrypted once when the class loads, and the option's current
 * value read from Shaders. The button id is the option's ordinal, and updateButtonText rebuilds
 * the label from the current values. The static block fills the index table before decrypting the
 * suffix, because that step depends on the table.
 */
package wellevia.client;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.resources.I18n;

public class GuiButtonEnumShaderOption extends GuiButton {
    private EnumShaderOption enumShaderOption;
    /**
     * Stands in for small integer literals, for example ints[0] is 0 and ints[1] is 1, so it must
     * be filled before initStrings or getButtonText run.
     */
    private static int[] ints;
    /**
     * Holds the single decrypted suffix; if decryption fails the slot is null and string
     * concatenation then appends the text "null".
     */
    private static String[] decodedStrings;

    static {
        initInts();
        initStrings();
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    public void updateButtonText() {
        // Re-reads the current Shaders settings, so it must be called after an option changes or
        // the label stays stale.
        this.displayString = getButtonText(this.enumShaderOption);
    }

    private static void initInts() {
        ints = new int[19];
        ints[0] = 0;
        ints[1] = 1;
        ints[2] = 7;
        ints[3] = 6;
        ints[4] = 2;
        ints[5] = 8;
        ints[6] = 9;
        ints[7] = 4;
        ints[8] = 10;
        ints[9] = 12;
        ints[10] = 5;
        ints[11] = 3;
        ints[12] = 16;
        ints[13] = 17;
        ints[14] = 18;
        ints[15] = 13;
        ints[16] = 14;
        ints[17] = 15;
        ints[18] = 11;
    }

    public EnumShaderOption getEnumShaderOption() {
        return this.enumShaderOption;
    }

    public GuiButtonEnumShaderOption(EnumShaderOption enumShaderOption, int x, int y, int widthIn, int heightIn) {
        // The ordinal doubles as button id, so each enum constant gets its own id.
        super(enumShaderOption.ordinal(), x, y, widthIn, heightIn, getButtonText(enumShaderOption));
        this.enumShaderOption = enumShaderOption;
    }

    private static String getButtonText(EnumShaderOption enumShaderOption) {
        // An empty argument array, sized by ints[0], means the translation is formatted with no
        // arguments.
        String label = I18n.format(enumShaderOption.getResourceKey(), new Object[ints[0]]) + decodedStrings[ints[0]];

        switch (enumShaderOption) {
            case ANTIALIASING:
                return label + GuiShaders.toStringAa(Shaders.configAntialiasingLevel);

            case NORMAL_MAP:
                return label + GuiShaders.toStringOnOff(Shaders.configNormalMap);

            case SPECULAR_MAP:
                return label + GuiShaders.toStringOnOff(Shaders.configSpecularMap);

            case RENDER_RES_MUL:
                return label + GuiShaders.toStringQuality(Shaders.configRenderResMul);

            case SHADOW_RES_MUL:
                return label + GuiShaders.toStringQuality(Shaders.configShadowResMul);

            case HAND_DEPTH_MUL:
                return label + GuiShaders.toStringHandDepth(Shaders.configHandDepthMul);

            case CLOUD_SHADOW:
                return label + GuiShaders.toStringOnOff(Shaders.configCloudShadow);

            // The two legacy options print their stored user value directly instead of going
            // through a GuiShaders formatter.
            case OLD_HAND_LIGHT:
                return label + Shaders.configOldHandLight.getUserValue();

            case OLD_LIGHTING:
                return label + Shaders.configOldLighting.getUserValue();

            case TWEAK_BLOCK_DAMAGE:
                return label + GuiShaders.toStringOnOff(Shaders.configTweakBlockDamage);

            case SHADOW_CLIP_FRUSTRUM:
                return label + GuiShaders.toStringOnOff(Shaders.configShadowClipFrustrum);

            // Options without their own case take their text from Shaders.getEnumShaderOption.
            default:
                return label + Shaders.getEnumShaderOption(enumShaderOption);
        }
    }

    private static void initStrings() {
        // ints[1] is 1, giving a one-slot array indexed by ints[0].
        decodedStrings = new String[ints[1]];
        decodedStrings[ints[0]] = decryptString("XRcsYS0JNSQ=", "aQFxf");
    }

    private static String decryptString(String encryptedString, String key) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // The key text is hashed with MD5, and the 16-byte digest becomes the Blowfish key.
            byte[] digest = md5.digest((key).getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKey = new SecretKeySpec(digest, "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            // ints[4] is 2, which Cipher.init treats as Cipher.DECRYPT_MODE.
            cipher.init(ints[4], secretKey);
            String str = new String(cipher.doFinal(Base64.getDecoder().decode(encryptedString.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            return str;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
