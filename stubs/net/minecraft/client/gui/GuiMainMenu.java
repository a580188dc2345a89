// Stand-in for Minecraft 1.8's GuiMainMenu: only the members this project uses.
package net.minecraft.client.gui;

/** The game's own title menu. */
public class GuiMainMenu extends GuiScreen {

	@Override
	public void initGui() {
		int y = height / 4 + 48;
		buttonList.add(new GuiButton(0, width / 2 - 100, y, "Singleplayer"));
		buttonList.add(new GuiButton(1, width / 2 - 100, y + 24, "Multiplayer"));
		buttonList.add(new GuiButton(2, width / 2 - 100, y + 48, "Options..."));
		buttonList.add(new GuiButton(3, width / 2 - 100, y + 72, "Quit Game"));
	}

	@Override
	public void drawScreen(int mouseX, int mouseY, float partialTicks) {
		drawBackground(0);
		super.drawScreen(mouseX, mouseY, partialTicks);
	}

	@Override
	protected void actionPerformed(GuiButton button) {
		switch (button.id) {
		case 0:
			mc.displayGuiScreen(new GuiSelectWorld(this));
			break;
		case 1:
			mc.displayGuiScreen(new GuiMultiplayer(this));
			break;
		case 2:
			mc.displayGuiScreen(new GuiOptions(this, mc.gameSettings));
			break;
		default:
			mc.shutdown();
		}
	}
}
