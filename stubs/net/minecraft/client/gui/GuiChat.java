// Stand-in for Minecraft 1.8's GuiChat: only the members this project uses.
package net.minecraft.client.gui;

import java.io.IOException;

import org.lwjgl.input.Keyboard;

/** The chat line: typed text is sent as the player's chat message on Enter. */
public class GuiChat extends GuiScreen {

	private String input = "";

	@Override
	protected void keyTyped(char typedChar, int keyCode) throws IOException {
		if (keyCode == Keyboard.KEY_RETURN) {
			if (!input.trim().isEmpty()) {
				mc.thePlayer.sendChatMessage(input.trim());
			}
			mc.displayGuiScreen(null);
		} else if (keyCode == Keyboard.KEY_BACK) {
			input = input.isEmpty() ? input : input.substring(0, input.length() - 1);
		} else if (typedChar >= ' ' && typedChar != '\u00a7' && typedChar != 127 && input.length() < 100) {
			input += typedChar;
		} else {
			super.keyTyped(typedChar, keyCode);
		}
	}

	@Override
	public void drawScreen(int mouseX, int mouseY, float partialTicks) {
		drawRect(2, height - 14, width - 2, height - 2, 0x80000000);
		fontRendererObj.drawStringWithShadow(input, 4, height - 12, 0xE0E0E0);
		super.drawScreen(mouseX, mouseY, partialTicks);
	}
}
