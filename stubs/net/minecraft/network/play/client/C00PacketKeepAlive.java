// Stand-in for Minecraft 1.8's C00PacketKeepAlive: only the members this project uses.
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;

/** The answer to the server's keep-alive, with its key. */
public class C00PacketKeepAlive implements Packet<Object> {

	public C00PacketKeepAlive(int key) {
	}
}
