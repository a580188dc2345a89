package ixdaren.initclt.hud.yawngui;

import ixdaren.initclt.Client;
import ixdaren.initclt.font.CustomFont;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.HackDraggable;
import ixdaren.initclt.setting.Setting;
import ixdaren.initclt.setting.impl.BooleanSetting;
import ixdaren.initclt.setting.impl.ModeSetting;
import ixdaren.initclt.setting.impl.NumberSetting;

import java.io.IOException;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiScreen;

import org.lwjgl.input.Keyboard;

/**
 * The settings of one module, a row each under its name: a left click switches a boolean, cycles a mode or sets a
 * number from where the mouse is on its row (held, it follows the mouse). A module with an element on screen (a
 * HackDraggable) draws it while this screen is open; dragging the element moves it. Escape goes back to the click GUI.
 */
public class GuiModuleSettingsScreen extends GuiScreen {

	static final int X = 20, Y = 20, WIDTH = 160;

	public Hack hack;
	private boolean dragging;
	private NumberSetting sliding;

	public GuiModuleSettingsScreen(Hack hack) {
		this.hack = hack;
	}

	static float rowHeight() {
		return CustomFont.getHeight() + 4;
	}

	@Override
	public void drawScreen(int mouseX, int mouseY, float partialTicks) {
		Gui.drawRect(X, Y, X + WIDTH, Y + rowHeight(), Client.getThemeColor());
		CustomFont.drawString(this.hack.getModuleInfo().name(), X + 2, Y + 2, -1);
		float y = Y + rowHeight();
		for (Setting setting : this.hack.getSettings()) {
			Gui.drawRect(X, y, X + WIDTH, y + rowHeight(), Client.BACKGROUND);
			if (setting instanceof BooleanSetting) {
				BooleanSetting bool = (BooleanSetting) setting;
				CustomFont.drawString(setting.name + ": " + (bool.enabled ? "on" : "off"), X + 2, y + 2,
						bool.enabled ? Client.getThemeColor() : -1);
			} else if (setting instanceof ModeSetting) {
				CustomFont.drawString(setting.name + ": " + ((ModeSetting) setting).getMode(), X + 2, y + 2, -1);
			} else if (setting instanceof NumberSetting) {
				NumberSetting number = (NumberSetting) setting;
				Gui.drawRect(X, y + rowHeight() - 2, X + WIDTH * (number.value - number.min) / (number.max - number.min),
						y + rowHeight(), Client.getThemeColor());
				CustomFont.drawString(setting.name + ": " + number.value, X + 2, y + 2, -1);
			}
			y += rowHeight();
		}
	}

	@Override
	protected void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
		if (mouseButton != 0) {
			return;
		}
		int row = (int) Math.floor((mouseY - Y) / rowHeight()) - 1;
		if (mouseX >= X && mouseX <= X + WIDTH && row >= 0 && row < this.hack.getSettings().size()) {
			Setting setting = this.hack.getSettings().get(row);
			if (setting instanceof BooleanSetting) {
				BooleanSetting bool = (BooleanSetting) setting;
				bool.setEnabled(!bool.enabled);
			} else if (setting instanceof ModeSetting) {
				((ModeSetting) setting).cycle();
			} else if (setting instanceof NumberSetting) {
				this.sliding = (NumberSetting) setting;
				this.slide(mouseX);
			}
		} else if (this.hack instanceof HackDraggable && ((HackDraggable) this.hack).isHovered(mouseX, mouseY)) {
			this.dragging = true;
		}
	}

	@Override
	protected void mouseClickMove(int mouseX, int mouseY, int clickedMouseButton, long timeSinceLastClick) {
		if (this.dragging) {
			((HackDraggable) this.hack).drag(mouseX, mouseY);
		}
		if (this.sliding != null) {
			this.slide(mouseX);
		}
	}

	@Override
	protected void mouseReleased(int mouseX, int mouseY, int state) {
		this.dragging = false;
		this.sliding = null;
	}

	@Override
	protected void keyTyped(char typedChar, int keyCode) throws IOException {
		if (keyCode == Keyboard.KEY_ESCAPE) {
			this.mc.displayGuiScreen(new YawnGUI());
		}
	}

	/** Sets the number being set from the mouse's place along the row, min at its left, max at its right. */
	private void slide(int mouseX) {
		this.sliding.setValue(this.sliding.min + (this.sliding.max - this.sliding.min) * (mouseX - X) / WIDTH);
	}
}
