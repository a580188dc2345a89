package ixdaren.initclt.hud.yawngui;

import ixdaren.initclt.Client;
import ixdaren.initclt.font.CustomFont;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiScreen;

/**
 * The click GUI: a panel of modules for each category, side by side and wrapping into the next line of panels. A
 * left click toggles a module, a right click opens its settings; Escape closes. A module's row grows while the mouse
 * is over it (expanded), is tinted while it is on, and the description of the row under the mouse fades in at the
 * bottom of the screen.
 */
public class YawnGUI extends GuiScreen {

	private static final float WIDTH = 90, GAP = 4;

	/** The module rows as last drawn, for the clicks. */
	private final List<Row> rows = new ArrayList<>();

	private static class Row {
		private final Hack hack;
		private final float x, y;

		private Row(Hack hack, float x, float y) {
			this.hack = hack;
			this.x = x;
			this.y = y;
		}
	}

	@Override
	public void drawScreen(int mouseX, int mouseY, float partialTicks) {
		this.rows.clear();
		float lineHeight = CustomFont.getHeight() + 4;
		int columns = Math.max(1, (int) ((this.width - GAP) / (WIDTH + GAP)));
		float[] bottoms = new float[columns];
		int panel = 0;
		for (Category category : Category.values()) {
			List<Hack> hacks = Client.INSTANCE.getModuleManager().getModulesByCategory(category);
			if (hacks.isEmpty()) {
				continue;
			}
			int column = panel++ % columns;
			float x = GAP + column * (WIDTH + GAP), y = bottoms[column] + GAP;
			Gui.drawRect(x, y, x + WIDTH, y + lineHeight, Client.getThemeColor());
			CustomFont.drawString(category.name(), x + 2, y + 2, -1);
			y += lineHeight;
			for (Hack hack : hacks) {
				hack.onUpdateAlwaysInGui();
				hack.expanded = mouseX >= x && mouseX <= x + WIDTH && mouseY >= y && mouseY < y + hack.sizeInGui;
				hack.sizeInGui += ((hack.expanded ? lineHeight + 4 : lineHeight) - hack.sizeInGui) * 0.3f;
				hack.clickGuiOpacity += ((hack.isEnabled() ? 1 : 0) - hack.clickGuiOpacity) * 0.2f;
				hack.descOpacityInGui += ((hack.expanded ? 1 : 0) - hack.descOpacityInGui) * 0.2f;
				this.rows.add(new Row(hack, x, y));
				Gui.drawRect(x, y, x + WIDTH, y + hack.sizeInGui, Client.BACKGROUND);
				Gui.drawRect(x, y, x + WIDTH, y + hack.sizeInGui, alpha(Client.getThemeColor(), hack.clickGuiOpacity));
				CustomFont.drawString(hack.getModuleInfo().name(), x + 2, y + (hack.sizeInGui - CustomFont.getHeight()) / 2, -1);
				if (hack.descOpacityInGui > 0.05f) {
					CustomFont.drawCenteredString(hack.getModuleInfo().description(), this.width / 2.0,
							this.height - CustomFont.getHeight() - 2, alpha(-1, hack.descOpacityInGui));
				}
				y += hack.sizeInGui;
			}
			bottoms[column] = y;
		}
	}

	@Override
	protected void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
		for (Row row : this.rows) {
			if (mouseX >= row.x && mouseX <= row.x + WIDTH && mouseY >= row.y && mouseY < row.y + row.hack.sizeInGui) {
				if (mouseButton == 0) {
					row.hack.toggleModule();
				} else if (mouseButton == 1) {
					this.mc.displayGuiScreen(new GuiModuleSettingsScreen(row.hack));
				}
				return;
			}
		}
	}

	/** The colour with its alpha scaled by the opacity. */
	private static int alpha(int color, float opacity) {
		return (int) ((color >>> 24) * opacity) << 24 | color & 0xFFFFFF;
	}
}
