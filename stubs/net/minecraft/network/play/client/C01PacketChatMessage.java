// Stand-in for Minecraft 1.8's C01PacketChatMessage: only the members this project uses.
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;

public class C01PacketChatMessage implements Packet<Object> {

	public C01PacketChatMessage(String message) {
	}
}
