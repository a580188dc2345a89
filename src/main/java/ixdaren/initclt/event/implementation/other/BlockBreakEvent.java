/*
 * Carries the BlockPos of a broken block. The position is final, so handlers can read it or cancel
 * the event but cannot change the location.
 */
package ixdaren.initclt.event.implementation.other;

import ixdaren.initclt.event.Event;

import net.minecraft.util.BlockPos;

public final class BlockBreakEvent extends Event {

	private final BlockPos blockPos;

	public BlockPos getBlockPos() {
		return this.blockPos;
	}

	public BlockBreakEvent(BlockPos blockPos) {
		this.blockPos = blockPos;
	}
}
