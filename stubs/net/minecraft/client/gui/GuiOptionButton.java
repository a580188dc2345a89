// Stand-in for Minecraft 1.8's GuiOptionButton: only the members this project uses.
package net.minecraft.client.gui;

import net.minecraft.client.settings.GameSettings;

/** A settings button, 150 wide, tied to an option (or to none). */
public class GuiOptionButton extends GuiButton {

	private final GameSettings.Options enumOptions;

	public GuiOptionButton(int id, int x, int y, String text) {
		this(id, x, y, null, text);
	}

	public GuiOptionButton(int id, int x, int y, GameSettings.Options option, String text) {
		super(id, x, y, 150, 20, text);
		this.enumOptions = option;
	}

	public GameSettings.Options returnEnumOptions() {
		return enumOptions;
	}
}
