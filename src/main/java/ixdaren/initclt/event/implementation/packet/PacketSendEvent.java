package ixdaren.initclt.event.implementation.packet;

import ixdaren.initclt.event.Event;

import net.minecraft.network.Packet;

/** Fired with a packet before it is sent; a cancel drops it. */
public final class PacketSendEvent extends Event {

	private final Packet<?> packet;

	public PacketSendEvent(Packet<?> packet) {
		this.packet = packet;
	}

	public Packet<?> getPacket() {
		return this.packet;
	}
}
