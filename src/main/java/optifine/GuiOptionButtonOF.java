/*
 * Option button that keeps the GameSettings option it was built for and returns it through
 * IOptionControl, so callers can tell which setting it edits.
 */
package optifine;

import net.minecraft.client.gui.GuiOptionButton;
import net.minecraft.client.settings.GameSettings;

public class GuiOptionButtonOF extends GuiOptionButton implements IOptionControl {
	private GameSettings.Options option = null;

	public GuiOptionButtonOF(int id, int x, int y, GameSettings.Options option, String text) {
		super(id, x, y, option, text);
		this.option = option;
	}

	@Override
	public GameSettings.Options getOption() {
		return option;
	}
}
