// Stand-in for Minecraft 1.8's GuiIngame: only the members this project uses.
package net.minecraft.client.gui;

import ixdaren.initclt.event.implementation.render.Render2DEvent;
import net.minecraft.client.Minecraft;

/** The overlay drawn over the world each frame. Minecraft's own overlay art (hotbar, crosshair) is not carried. */
public class GuiIngame extends Gui {

	public GuiIngame(Minecraft mc) {
	}

	/** The client draws its overlay here (the modded game's hook). */
	public void renderGameOverlay(float partialTicks) {
		new Render2DEvent().call();
	}
}
