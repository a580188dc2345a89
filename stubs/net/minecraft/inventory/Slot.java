// Stand-in for Minecraft 1.8's Slot: only the members this project uses.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

/** A view of one place of an inventory; slotNumber is its place in the container. */
public class Slot {

	public final IInventory inventory;
	private final int slotIndex;
	public int slotNumber;

	public Slot(IInventory inventory, int slotIndex) {
		this.inventory = inventory;
		this.slotIndex = slotIndex;
	}

	public ItemStack getStack() {
		return inventory.getStackInSlot(slotIndex);
	}

	public void putStack(ItemStack stack) {
		inventory.setInventorySlotContents(slotIndex, stack);
	}
}
