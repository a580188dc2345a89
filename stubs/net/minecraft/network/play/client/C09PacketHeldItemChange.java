// Stand-in for Minecraft 1.8's C09PacketHeldItemChange: only the members this project uses.
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;

public class C09PacketHeldItemChange implements Packet<Object> {

	private final int slotId;

	public C09PacketHeldItemChange(int slotId) {
		this.slotId = slotId;
	}

	public int getSlotId() {
		return slotId;
	}
}
