// Stand-in for Minecraft 1.8's C16PacketClientStatus: only the members this project uses.
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;

public class C16PacketClientStatus implements Packet<Object> {

	private final EnumState status;

	public C16PacketClientStatus(EnumState status) {
		this.status = status;
	}

	public EnumState getStatus() {
		return status;
	}

	public enum EnumState {
		PERFORM_RESPAWN, OPEN_INVENTORY_ACHIEVEMENT
	}
}
