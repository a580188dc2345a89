// Stand-in for Minecraft 1.8's GuiOptionSlider: only the members this project uses.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.GameSettings;

/** A settings slider, 150 wide, labelled with its option's value. */
public class GuiOptionSlider extends GuiButton {

	public GuiOptionSlider(int id, int x, int y, GameSettings.Options option) {
		super(id, x, y, 150, 20, Minecraft.getMinecraft().gameSettings.getKeyBinding(option));
	}
}
