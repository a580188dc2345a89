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

	public BlockCollideEvent(AxisAlignedBB collisionBoundingBox1, Block block1, int x1, int y1, int z1) {
		this.collisionBoundingBox = collisionBoundingBox1;
		this.block = block1;
		this.x = x1;
		this.y = y1;
		this.z = z1;
	}

	private int x, y, z;

	public void setZ(final int z1) {
		this.z = z1;
	}

	public void setBlock(Block block1) {
		this.block = block1;
	}

	public void setX(final int x1) {
		this.x = x1;
	}

	public void setY(final int y1) {
		this.y = y1;
	}

	public void setCollisionBoundingBox(AxisAlignedBB collisionBoundingBox1) {
		this.collisionBoundingBox = collisionBoundingBox1;
	}

	private AxisAlignedBB collisionBoundingBox;
	private Block block;
}
