// Stand-in for Minecraft 1.8's S02PacketChat: only the members this project uses.
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;

/** A chat line from the server. */
public class S02PacketChat implements Packet<Object> {

	private final String message;

	public S02PacketChat(String message) {
		this.message = message;
	}

	public String getMessage() {
		return message;
	}
}
