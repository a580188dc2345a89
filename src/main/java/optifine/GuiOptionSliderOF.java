/*
 * Option slider that keeps the GameSettings option it was built for and returns it through
 * IOptionControl, so callers can tell which setting it edits.
 */
package optifine;

import net.minecraft.client.gui.GuiOptionSlider;
import net.minecraft.client.settings.GameSettings;

public class GuiOptionSliderOF extends GuiOptionSlider implements IOptionControl {
	private GameSettings.Options option = null;

	@Override
	public GameSettings.Options getOption() {
		return option;
	}

	public GuiOptionSliderOF(int id, int x, int y, GameSettings.Options option) {
		super(id, x, y, option);
		this.option = option;
	}
}
