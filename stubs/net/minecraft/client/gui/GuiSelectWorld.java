// Stand-in for Minecraft 1.8's GuiSelectWorld: only the members this project uses.
package net.minecraft.client.gui;

import net.minecraft.client.multiplayer.WorldClient;

/** Singleplayer: the stand-in has one world, a flat one, which is loaded as soon as the screen opens. */
public class GuiSelectWorld extends GuiScreen {

	public GuiSelectWorld(GuiScreen parentScreen) {
	}

	@Override
	public void initGui() {
		mc.loadWorld(new WorldClient());
		mc.displayGuiScreen(null);
	}
}
