// Stand-in for Minecraft 1.8's C17PacketCustomPayload: only the members this project uses.
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;
import net.minecraft.network.PacketBuffer;

/** Data on a named channel. */
public class C17PacketCustomPayload implements Packet<Object> {

	private final String channel;
	private final PacketBuffer data;

	public C17PacketCustomPayload(String channel, PacketBuffer data) {
		this.channel = channel;
		this.data = data;
	}

	public String getChannelName() {
		return channel;
	}

	public PacketBuffer getBufferData() {
		return data;
	}
}
