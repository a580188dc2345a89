// Stand-in for Minecraft 1.8's S40PacketDisconnect: only the members this project uses.
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;

/** The server ends the game (a kick), giving the reason. */
public class S40PacketDisconnect implements Packet<Object> {

	private final String reason;

	public S40PacketDisconnect(String reason) {
		this.reason = reason;
	}

	public String getReason() {
		return reason;
	}
}
