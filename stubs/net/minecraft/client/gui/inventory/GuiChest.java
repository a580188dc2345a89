// Stand-in for Minecraft 1.8's GuiChest: only the members this project uses.
package net.minecraft.client.gui.inventory;

import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;

/** A chest's screen: the chest's slots (rows of 9), then the player's main inventory (places 9-35) and hotbar (0-8). */
public class GuiChest extends GuiContainer {

	public int inventoryRows;

	public GuiChest(IInventory upperInv, IInventory lowerInv) {
		super(new Container());
		inventoryRows = lowerInv.getSizeInventory() / 9;
		for (int i = 0; i < lowerInv.getSizeInventory(); i++) {
			inventorySlots.addSlotToContainer(new Slot(lowerInv, i));
		}
		for (int i = 9; i < 36; i++) {
			inventorySlots.addSlotToContainer(new Slot(upperInv, i));
		}
		for (int i = 0; i < 9; i++) {
			inventorySlots.addSlotToContainer(new Slot(upperInv, i));
		}
	}
}
