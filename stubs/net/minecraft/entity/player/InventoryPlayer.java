// Stand-in for Minecraft 1.8's InventoryPlayer: only the members this project uses.
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

/** Places 0-35 are the main inventory (0-8 the hotbar), 36-39 the armour. */
public class InventoryPlayer implements IInventory {

	public final ItemStack[] mainInventory = new ItemStack[36];
	/** Boots, leggings, chestplate, helmet. */
	public final ItemStack[] armorInventory = new ItemStack[4];
	/** The selected hotbar place (0-8). */
	public int currentItem;

	public ItemStack getCurrentItem() {
		return mainInventory[currentItem];
	}

	@Override
	public int getSizeInventory() {
		return mainInventory.length + armorInventory.length;
	}

	@Override
	public ItemStack getStackInSlot(int index) {
		return index < mainInventory.length ? mainInventory[index] : armorInventory[index - mainInventory.length];
	}

	@Override
	public void setInventorySlotContents(int index, ItemStack stack) {
		if (index < mainInventory.length) {
			mainInventory[index] = stack;
		} else {
			armorInventory[index - mainInventory.length] = stack;
		}
	}
}
