// Stand-in for Minecraft 1.8's GuiMultiplayer: only the members this project uses.
package net.minecraft.client.gui;

/** The server list. The stand-in has no servers: the screen only leads back. */
public class GuiMultiplayer extends GuiScreen {

	private final GuiScreen parentScreen;

	public GuiMultiplayer(GuiScreen parentScreen) {
		this.parentScreen = parentScreen;
	}

	@Override
	public void initGui() {
		buttonList.add(new GuiButton(0, width / 2 - 100, height - 52, "Cancel"));
	}

	@Override
	public void drawScreen(int mouseX, int mouseY, float partialTicks) {
		drawDefaultBackground();
		drawCenteredString(fontRendererObj, "No servers", width / 2, 20, 0xFFFFFF);
		super.drawScreen(mouseX, mouseY, partialTicks);
	}

	@Override
	protected void actionPerformed(GuiButton button) {
		mc.displayGuiScreen(parentScreen);
	}
}
