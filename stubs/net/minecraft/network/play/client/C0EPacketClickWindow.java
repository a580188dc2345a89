// Stand-in for Minecraft 1.8's C0EPacketClickWindow: only the members this project uses.
package net.minecraft.network.play.client;

import net.minecraft.item.ItemStack;
import net.minecraft.network.Packet;

/** A click on a slot of an open window. */
public class C0EPacketClickWindow implements Packet<Object> {

	private final int windowId, slotId, usedButton, mode;
	private final ItemStack clickedItem;

	public C0EPacketClickWindow(int windowId, int slotId, int usedButton, int mode, ItemStack clickedItem) {
		this.windowId = windowId;
		this.slotId = slotId;
		this.usedButton = usedButton;
		this.mode = mode;
		this.clickedItem = clickedItem;
	}

	public int getWindowId() {
		return windowId;
	}

	public int getSlotId() {
		return slotId;
	}

	public int getUsedButton() {
		return usedButton;
	}

	public int getMode() {
		return mode;
	}

	public ItemStack getClickedItem() {
		return clickedItem;
	}
}
