// Stand-in for Minecraft 1.8's C01PacketChatMessage: only the members this project uses.
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;

public class C01PacketChatMessage implements Packet<Object> {

	private final String message;

	public C01PacketChatMessage(String message) {
		this.message = message;
	}

	public String getMessage() {
		return message;
	}
}
