// Stand-in for Minecraft 1.8's GuiContainer: only the members this project uses.
package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;

/** A screen over a container's slots; the slots' art is not carried. */
public abstract class GuiContainer extends GuiScreen {

	public Container inventorySlots;

	public GuiContainer(Container inventorySlots) {
		this.inventorySlots = inventorySlots;
	}

	/** A click on a slot (mode 0 click, 1 shift-click, 4 throw), done through the player controller. */
	public void handleMouseClick(Slot slot, int slotId, int clickedButton, int clickType) {
		if (slot != null) {
			slotId = slot.slotNumber;
		}
		mc.playerController.windowClick(inventorySlots.windowId, slotId, clickedButton, clickType, mc.thePlayer);
	}
}
