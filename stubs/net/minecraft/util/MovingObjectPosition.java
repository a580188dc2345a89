// Stand-in for Minecraft 1.8's MovingObjectPosition: only the members this project uses.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class MovingObjectPosition {

	public final MovingObjectType typeOfHit;
	public final Vec3 hitVec;
	public final EnumFacing sideHit;
	public final BlockPos blockPos;
	public final Entity entityHit;

	public MovingObjectPosition(Vec3 hitVec, EnumFacing sideHit, BlockPos blockPos) {
		this(MovingObjectType.BLOCK, hitVec, sideHit, blockPos, null);
	}

	public MovingObjectPosition(Entity entityHit) {
		this(MovingObjectType.ENTITY, new Vec3(entityHit.posX, entityHit.posY, entityHit.posZ), null, null, entityHit);
	}

	public MovingObjectPosition(MovingObjectType typeOfHit, Vec3 hitVec, EnumFacing sideHit, BlockPos blockPos,
			Entity entityHit) {
		this.typeOfHit = typeOfHit;
		this.hitVec = hitVec;
		this.sideHit = sideHit;
		this.blockPos = blockPos;
		this.entityHit = entityHit;
	}

	public enum MovingObjectType {
		BLOCK, ENTITY
	}
}
