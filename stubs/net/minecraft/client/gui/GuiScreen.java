// Stand-in for Minecraft 1.8's GuiScreen: only the members this project uses.
package net.minecraft.client.gui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

import net.minecraft.client.Minecraft;

/** A screen over the game: its buttons, and the keyboard and mouse while it is open. */
public class GuiScreen extends Gui {

	public Minecraft mc;
	public int width, height;
	public FontRenderer fontRendererObj;
	public List<GuiButton> buttonList = new ArrayList<>();
	/** The mouse button held since the last press over this screen (-1: none), and when it was pressed. */
	private int eventButton = -1;
	private long lastMouseEvent;

	/** Called by displayGuiScreen and on a resize: sizes the screen and lays it out anew. */
	public void setWorldAndResolution(Minecraft mc, int width, int height) {
		this.mc = mc;
		this.fontRendererObj = mc.fontRendererObj;
		this.width = width;
		this.height = height;
		buttonList.clear();
		initGui();
	}

	public void initGui() {
	}

	public void drawScreen(int mouseX, int mouseY, float partialTicks) {
		for (GuiButton button : buttonList) {
			button.drawButton(mc, mouseX, mouseY);
		}
	}

	public void onGuiClosed() {
	}

	/** Hands the keyboard and mouse events since the last tick to this screen. */
	public void handleInput() throws IOException {
		while (Mouse.next()) {
			int x = Mouse.getEventX() * width / mc.displayWidth;
			int y = height - Mouse.getEventY() * height / mc.displayHeight - 1;
			int button = Mouse.getEventButton();
			if (Mouse.getEventButtonState()) {
				eventButton = button;
				lastMouseEvent = System.currentTimeMillis();
				mouseClicked(x, y, button);
			} else if (button != -1) {
				eventButton = -1;
				mouseReleased(x, y, button);
			} else if (eventButton != -1) {
				mouseClickMove(x, y, eventButton, System.currentTimeMillis() - lastMouseEvent);
			}
		}
		while (Keyboard.next()) {
			if (Keyboard.getEventKeyState()) {
				keyTyped(Keyboard.getEventCharacter(), Keyboard.getEventKey());
			}
		}
	}

	/** Escape closes the screen. */
	protected void keyTyped(char typedChar, int keyCode) throws IOException {
		if (keyCode == Keyboard.KEY_ESCAPE) {
			mc.displayGuiScreen(null);
		}
	}

	/** A left click on a button performs its action. */
	protected void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
		if (mouseButton == 0) {
			for (int i = 0; i < buttonList.size(); i++) {
				GuiButton button = buttonList.get(i);
				if (button.mousePressed(mc, mouseX, mouseY)) {
					actionPerformed(button);
				}
			}
		}
	}

	protected void mouseReleased(int mouseX, int mouseY, int state) {
	}

	protected void mouseClickMove(int mouseX, int mouseY, int clickedMouseButton, long timeSinceLastClick) {
	}

	protected void actionPerformed(GuiButton button) throws IOException {
	}

	/** Dims the world behind the screen, or without a world fills it with the background. */
	public void drawDefaultBackground() {
		if (mc.theWorld != null) {
			drawGradientRect(0, 0, width, height, 0xC0101010, 0xD0101010);
		} else {
			drawBackground(0);
		}
	}

	/** The menus' background; Minecraft's dirt art is not carried, so it is a plain dark fill. */
	public void drawBackground(int tint) {
		drawRect(0, 0, width, height, 0xFF404040);
	}
}
