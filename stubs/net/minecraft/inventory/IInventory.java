// Stand-in for Minecraft 1.8's IInventory: only the members this project uses.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public interface IInventory {

	int getSizeInventory();

	ItemStack getStackInSlot(int index);

	void setInventorySlotContents(int index, ItemStack stack);
}
