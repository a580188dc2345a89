// Stand-in for Minecraft 1.8's C14PacketTabComplete: only the members this project uses.
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;

/** Asks the server to complete the typed chat text. */
public class C14PacketTabComplete implements Packet<Object> {

	private final String message;

	public C14PacketTabComplete(String message) {
		this.message = message;
	}

	public String getMessage() {
		return message;
	}
}
