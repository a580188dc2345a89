// Stand-in for Minecraft 1.8's S00PacketDisconnect: only the members this project uses.
package net.minecraft.network.login.server;

import net.minecraft.network.Packet;

/** The server ends the login, giving the reason. */
public class S00PacketDisconnect implements Packet<Object> {

	private final String reason;

	public S00PacketDisconnect(String reason) {
		this.reason = reason;
	}

	public String getReason() {
		return reason;
	}
}
