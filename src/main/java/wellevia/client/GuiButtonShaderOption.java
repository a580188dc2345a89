/*
 * Pairs a plain GUI button with the ShaderOption it controls, so code handling the button can get
 * that option back; the id and label come from the caller.
 */
package wellevia.client;

import net.minecraft.client.gui.GuiButton;

public class GuiButtonShaderOption extends GuiButton {
    private ShaderOption shaderOption;

    public GuiButtonShaderOption(int buttonId, int x, int y, int widthIn, int heightIn, ShaderOption shaderOption, String text) {
        super(buttonId, x, y, widthIn, heightIn, text);
        this.shaderOption = shaderOption;
    }

    public ShaderOption getShaderOption() {
        return this.shaderOption;
    }
}
