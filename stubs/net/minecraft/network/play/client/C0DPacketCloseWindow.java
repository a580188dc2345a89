// Stand-in for Minecraft 1.8's C0DPacketCloseWindow: only the members this project uses.
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;

public class C0DPacketCloseWindow implements Packet<Object> {

	public C0DPacketCloseWindow(int windowId) {
	}
}
