// Stand-in for Minecraft 1.8's S2EPacketCloseWindow: only the members this project uses.
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;

public class S2EPacketCloseWindow implements Packet<Object> {

	private final int windowId;

	public S2EPacketCloseWindow(int windowId) {
		this.windowId = windowId;
	}

	public int getWindowId() {
		return windowId;
	}
}
