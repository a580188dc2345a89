// Stand-in for Minecraft 1.8's GuiOptions: only the members this project uses.
package net.minecraft.client.gui;

import net.minecraft.client.settings.GameSettings;

/** The options menu: Done saves the settings and goes back. */
public class GuiOptions extends GuiScreen {

	private final GuiScreen parentScreen;
	private final GameSettings settings;

	public GuiOptions(GuiScreen parentScreen, GameSettings settings) {
		this.parentScreen = parentScreen;
		this.settings = settings;
	}

	@Override
	public void initGui() {
		buttonList.add(new GuiButton(200, width / 2 - 100, height / 6 + 168, "Done"));
	}

	@Override
	public void drawScreen(int mouseX, int mouseY, float partialTicks) {
		drawDefaultBackground();
		drawCenteredString(fontRendererObj, "Options", width / 2, 15, 0xFFFFFF);
		super.drawScreen(mouseX, mouseY, partialTicks);
	}

	@Override
	protected void actionPerformed(GuiButton button) {
		settings.saveOptions();
		mc.displayGuiScreen(parentScreen);
	}
}
