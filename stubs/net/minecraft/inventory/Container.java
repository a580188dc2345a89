// Stand-in for Minecraft 1.8's Container: only the members this project uses.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

public class Container {

	public final List<Slot> inventorySlots = new ArrayList<>();
	public int windowId;

	public Slot addSlotToContainer(Slot slot) {
		slot.slotNumber = inventorySlots.size();
		inventorySlots.add(slot);
		return slot;
	}

	public Slot getSlot(int slotId) {
		return inventorySlots.get(slotId);
	}
}
