/*
 * Carries the BlockPos of a placed block. The position is final, so handlers may only read it or
 * cancel the event.
 */
package ixdaren.initclt.event.implementation.other;

import ixdaren.initclt.event.Event;

import net.minecraft.util.BlockPos;

public final class BlockPlaceEvent extends Event {

	private final BlockPos blockPos;

	public BlockPlaceEvent(BlockPos blockPos) {
		this.blockPos = blockPos;
	}

	public BlockPos getBlockPos() {
		return this.blockPos;
	}
}
