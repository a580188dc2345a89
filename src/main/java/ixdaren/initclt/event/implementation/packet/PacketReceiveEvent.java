package ixdaren.initclt.event.implementation.packet;

import ixdaren.initclt.event.Event;

import net.minecraft.network.Packet;

/** Fired with a packet before it is applied; a cancel drops it. */
public final class PacketReceiveEvent extends Event {

	private final Packet<?> packet;

	public PacketReceiveEvent(Packet<?> packet) {
		this.packet = packet;
	}

	public Packet<?> getPacket() {
		return this.packet;
	}
}
