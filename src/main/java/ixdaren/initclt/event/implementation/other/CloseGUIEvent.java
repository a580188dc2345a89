/*
 * Carries the GuiScreen that was closed. The reference is final, so handlers can only inspect it
 * or cancel the event.
 */
package ixdaren.initclt.event.implementation.other;

import ixdaren.initclt.event.Event;

import net.minecraft.client.gui.GuiScreen;

public class CloseGUIEvent extends Event {

	public CloseGUIEvent(GuiScreen closedScreen) {
		this.closedScreen = closedScreen;
	}

	public GuiScreen getClosedScreen() {
		return this.closedScreen;
	}

	private final GuiScreen closedScreen;
}
