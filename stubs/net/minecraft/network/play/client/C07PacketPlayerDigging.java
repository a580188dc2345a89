// Stand-in for Minecraft 1.8's C07PacketPlayerDigging: only the members this project uses.
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;

public class C07PacketPlayerDigging implements Packet<Object> {

	private final Action status;

	public C07PacketPlayerDigging(Action status, BlockPos position, EnumFacing facing) {
		this.status = status;
	}

	public Action getStatus() {
		return status;
	}

	public enum Action {
		START_DESTROY_BLOCK, ABORT_DESTROY_BLOCK, STOP_DESTROY_BLOCK, RELEASE_USE_ITEM
	}
}
