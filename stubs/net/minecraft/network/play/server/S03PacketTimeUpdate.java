// Stand-in for Minecraft 1.8's S03PacketTimeUpdate: only the members this project uses.
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;

public class S03PacketTimeUpdate implements Packet<Object> {

	private final long totalWorldTime;
	private final long worldTime;

	public S03PacketTimeUpdate(long totalWorldTime, long worldTime) {
		this.totalWorldTime = totalWorldTime;
		this.worldTime = worldTime;
	}

	public long getTotalWorldTime() {
		return totalWorldTime;
	}

	public long getWorldTime() {
		return worldTime;
	}
}
