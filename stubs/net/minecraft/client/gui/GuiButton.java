// Stand-in for Minecraft 1.8's GuiButton: only the members this project uses.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

/** A clickable box with a label; Minecraft's button art is not carried, so it is a plain filled box. */
public class GuiButton extends Gui {

	public int id;
	public int xPosition, yPosition;
	public int width, height;
	public String displayString;
	public boolean enabled = true;
	public boolean visible = true;

	public GuiButton(int id, int x, int y, String text) {
		this(id, x, y, 200, 20, text);
	}

	public GuiButton(int id, int x, int y, int width, int height, String text) {
		this.id = id;
		this.xPosition = x;
		this.yPosition = y;
		this.width = width;
		this.height = height;
		this.displayString = text;
	}

	public void drawButton(Minecraft mc, int mouseX, int mouseY) {
		if (visible) {
			boolean hovered = mouseX >= xPosition && mouseY >= yPosition && mouseX < xPosition + width && mouseY < yPosition + height;
			drawRect(xPosition, yPosition, xPosition + width, yPosition + height, !enabled ? 0xFF2A2A2A : hovered ? 0xFF7F7FBF : 0xFF6F6F6F);
			drawCenteredString(mc.fontRendererObj, displayString, xPosition + width / 2, yPosition + (height - 8) / 2,
					enabled ? 0xE0E0E0 : 0xA0A0A0);
		}
	}

	/** Whether a click at the point hits this button. */
	public boolean mousePressed(Minecraft mc, int mouseX, int mouseY) {
		return enabled && visible && mouseX >= xPosition && mouseY >= yPosition && mouseX < xPosition + width
				&& mouseY < yPosition + height;
	}
}
