// Stand-in for Minecraft 1.8's C08PacketPlayerBlockPlacement: only the members this project uses.
package net.minecraft.network.play.client;

import net.minecraft.item.ItemStack;
import net.minecraft.network.Packet;
import net.minecraft.util.BlockPos;

/** Uses the held stack: on a block's face (placing), or, with no block (direction 255), in the air. */
public class C08PacketPlayerBlockPlacement implements Packet<Object> {

	private final BlockPos position;
	private final ItemStack stack;

	public C08PacketPlayerBlockPlacement(ItemStack stack) {
		this(new BlockPos(-1, -1, -1), 255, stack, 0, 0, 0);
	}

	public C08PacketPlayerBlockPlacement(BlockPos position, int placedBlockDirection, ItemStack stack, float facingX,
			float facingY, float facingZ) {
		this.position = position;
		this.stack = stack;
	}

	public BlockPos getPosition() {
		return position;
	}

	public ItemStack getStack() {
		return stack;
	}
}
