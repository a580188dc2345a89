/*
 * Carries the screen being opened and the one it replaces. Both references are final, so handlers
 * can read them or cancel the event but cannot substitute a screen.
 */
package ixdaren.initclt.event.implementation.other;

import ixdaren.initclt.event.Event;

import net.minecraft.client.gui.GuiScreen;

public class OpenGUIEvent extends Event {

	public OpenGUIEvent(GuiScreen newScreen, GuiScreen oldScreen) {
		this.newScreen = newScreen;
		this.oldScreen = oldScreen;
	}

	public GuiScreen getNewScreen() {
		return this.newScreen;
	}

	public GuiScreen getOldScreen() {
		return this.oldScreen;
	}

	private final GuiScreen newScreen, oldScreen;
}
