// Stand-in for Minecraft 1.8's C0EPacketClickWindow: only the members this project uses.
package net.minecraft.network.play.client;

import net.minecraft.item.ItemStack;
import net.minecraft.network.Packet;

/** A click on a slot of an open window. */
public class C0EPacketClickWindow implements Packet<Object> {

	private final int slotId, mode;

	public C0EPacketClickWindow(int windowId, int slotId, int usedButton, int mode, ItemStack clickedItem) {
		this.slotId = slotId;
		this.mode = mode;
	}

	public int getSlotId() {
		return slotId;
	}

	public int getMode() {
		return mode;
	}
}
