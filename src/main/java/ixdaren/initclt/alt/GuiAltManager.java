package ixdaren.initclt.alt;

import ixdaren.initclt.Client;
import ixdaren.initclt.MCInstances;
import ixdaren.initclt.font.fontrenderer.TTFFontRenderer;
import ixdaren.initclt.hud.HudManager;

import java.awt.Color;
import java.io.IOException;

import net.minecraft.client.gui.GuiScreen;

import org.lwjgl.input.Keyboard;

/**
 * The alt list: type a name and press Enter to add it, click an alt to log in with it, Escape returns to the menu.
 */
public class GuiAltManager extends GuiScreen {
	/** Top of the list and height of a row. */
	static final int TOP = 30, ROW = 14;

	private String name = "";

	@Override
	public void drawScreen(int mouseX, int mouseY, float partialTicks) {
		HudManager.drawBackground();
		TTFFontRenderer font = MCInstances.fontRenderer;
		font.drawString("Logged in as " + mc.session.getUsername(), 4, 4, Client.getThemeColor());
		for (int i = 0; i < AltManager.registry.size(); i++) {
			Alt alt = AltManager.registry.get(i);
			int color = alt == Client.altManager.getLastAlt() ? Client.getThemeColor() : Color.lightGray.getRGB();
			font.drawString(alt.getUsername(), 4, TOP + i * ROW, color);
		}
		font.drawString("Add: " + this.name + "_", 4, height - ROW, -1);
	}

	@Override
	protected void keyTyped(char typedChar, int keyCode) throws IOException {
		if (keyCode == Keyboard.KEY_ESCAPE) {
			mc.displayGuiScreen(Client.menu);
		} else if (keyCode == Keyboard.KEY_RETURN) {
			if (!this.name.isEmpty() && AltManager.registry.stream().noneMatch(a -> a.getUsername().equals(this.name))) {
				Alt alt = new Alt(this.name);
				AltManager.registry.add(alt);
				Client.altManager.setLastAlt(alt);
			}
			this.name = "";
		} else if (keyCode == Keyboard.KEY_BACK) {
			this.name = this.name.isEmpty() ? "" : this.name.substring(0, this.name.length() - 1);
		} else if (Character.isLetterOrDigit(typedChar) || typedChar == '_') {
			this.name += typedChar;
		}
	}

	@Override
	protected void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
		int row = Math.floorDiv(mouseY - TOP, ROW);
		if (row >= 0 && row < AltManager.registry.size()) {
			Alt alt = AltManager.registry.get(row);
			Client.altManager.setLastAlt(alt);
			new AltLoginThread(alt.getUsername()).start();
		}
	}
}
