// Stand-in for Minecraft 1.8's GuiErrorScreen (with the modded game's third argument): only the members this project uses.
package net.minecraft.client.gui;

/** An error's title and message with a button back to the menu. */
public class GuiErrorScreen extends GuiScreen {

	private final String title, message;

	public GuiErrorScreen(String title, String message, boolean flag) {
		this.title = title;
		this.message = message;
	}

	@Override
	public void initGui() {
		buttonList.add(new GuiButton(0, width / 2 - 100, 140, "Cancel"));
	}

	@Override
	public void drawScreen(int mouseX, int mouseY, float partialTicks) {
		drawGradientRect(0, 0, width, height, 0xFF402020, 0xFF501010);
		drawCenteredString(fontRendererObj, title, width / 2, 90, 0xFFFFFF);
		drawCenteredString(fontRendererObj, message, width / 2, 110, 0xFFFFFF);
		super.drawScreen(mouseX, mouseY, partialTicks);
	}

	@Override
	protected void actionPerformed(GuiButton button) {
		mc.displayGuiScreen(null);
	}
}
