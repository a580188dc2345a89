/*
 * Carries a block, its integer coordinates and a collision box, all of them replaceable, so a
 * handler can change the box or block that the firing code then uses. The coordinates and the box
 * are independent fields, so changing x, y or z does not move the box.
 */
package ixdaren.initclt.event.implementation.other;

import ixdaren.initclt.event.Event;

import net.minecraft.block.Block;
import net.minecraft.util.AxisAlignedBB;

public final class BlockCollideEvent extends Event {

	public Block getBlock() {
		return this.block;
	}

	public AxisAlignedBB getCollisionBoundingBox() {
		return this.collisionBoundingBox;
	}

	public int getX() {
		return this.x;
	}

	public int getY() {
		return this.y;
	}

	public int getZ() {
		return this.z;
	}

	/**
	 * The box comes first, then the block, then x, y, z. Every argument is stored as passed,
	 * including a null box.
	 */
	public BlockCollideEvent(AxisAlignedBB collisionBoundingBox, Block block, int x, int y, int z) {
		this.collisionBoundingBox = collisionBoundingBox;
		this.block = block;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	private int x, y, z;

	public void setZ(final int z) {
		this.z = z;
	}

	public void setBlock(Block block) {
		this.block = block;
	}

	public void setX(final int x) {
		this.x = x;
	}

	public void setY(final int y) {
		this.y = y;
	}

	public void setCollisionBoundingBox(AxisAlignedBB collisionBoundingBox) {
		this.collisionBoundingBox = collisionBoundingBox;
	}

	private AxisAlignedBB collisionBoundingBox;
	private Block block;
}
