// Stand-in for Minecraft 1.8's InventoryBasic: only the members this project uses.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

/** A row of stacks with a title, such as a chest's. */
public class InventoryBasic implements IInventory {

	private final ItemStack[] stacks;

	public InventoryBasic(String title, boolean customName, int size) {
		stacks = new ItemStack[size];
	}

	@Override
	public int getSizeInventory() {
		return stacks.length;
	}

	@Override
	public ItemStack getStackInSlot(int index) {
		return stacks[index];
	}

	@Override
	public void setInventorySlotContents(int index, ItemStack stack) {
		stacks[index] = stack;
	}
}
