// Stand-in for Minecraft 1.8's Entity: only the members this project uses.
package net.minecraft.entity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public abstract class Entity {

	private static int nextEntityId;

	private final int entityId = nextEntityId++;
	public World worldObj;
	public double posX, posY, posZ;
	public double prevPosX, prevPosY, prevPosZ;
	public double lastTickPosX, lastTickPosY, lastTickPosZ;
	public double motionX, motionY, motionZ;
	public float rotationYaw, rotationPitch;
	public float prevRotationYaw, prevRotationPitch;
	public float width = 0.6F, height = 1.8F;
	/** The box the entity takes up, kept around its position. */
	public AxisAlignedBB boundingBox;
	public boolean onGround;
	public boolean isDead;
	public int ticksExisted;
	/** How far the entity has fallen since it last stood on the ground. */
	public float fallDistance;
	/** Moves through blocks. */
	public boolean noClip;
	/** How high a step the entity walks up. */
	public float stepHeight = 0.5F;
	private boolean invisible;
	private boolean sprinting;

	public Entity(World worldIn) {
		worldObj = worldIn;
		setPosition(0, 0, 0);
	}

	/** Starts a tick: the last tick's position and look are kept. */
	public void onUpdate() {
		prevPosX = lastTickPosX = posX;
		prevPosY = lastTickPosY = posY;
		prevPosZ = lastTickPosZ = posZ;
		prevRotationYaw = rotationYaw;
		prevRotationPitch = rotationPitch;
		++ticksExisted;
	}

	public int getEntityId() {
		return entityId;
	}

	public void setPositionAndRotation(double x, double y, double z, float yaw, float pitch) {
		setPosition(x, y, z);
		rotationYaw = yaw;
		rotationPitch = pitch;
	}

	public void setPosition(double x, double y, double z) {
		posX = x;
		posY = y;
		posZ = z;
		double half = width / 2.0F;
		boundingBox = new AxisAlignedBB(x - half, y, z - half, x + half, y + height, z + half);
	}

	/**
	 * Moves by (x, y, z). Unless noClip, full blocks stop the move on the y axis: the entity lands on them
	 * (onGround) or meets them with its head, and its vertical motion ends.
	 */
	public void moveEntity(double x, double y, double z) {
		double wantedY = y;
		if (!noClip) {
			for (AxisAlignedBB box : worldObj.getCollidingBoundingBoxes(this, boundingBox.addCoord(0, y, 0))) {
				y = box.calculateYOffset(boundingBox, y);
			}
		}
		if (y != wantedY) {
			motionY = 0;
		}
		if (y != wantedY || y != 0) {
			onGround = y != wantedY && wantedY < 0;
		}
		if (onGround) {
			fallDistance = 0;
		} else if (y < 0) {
			fallDistance -= y;
		}
		setPosition(posX + x, posY + y, posZ + z);
	}

	/** Adds the input (strafe to the side, forward ahead, as seen from rotationYaw) to the motion, scaled to friction. */
	public void moveFlying(float strafe, float forward, float friction) {
		float length = MathHelper.sqrt_float(strafe * strafe + forward * forward);
		if (length < 0.01F) {
			return;
		}
		float scale = friction / Math.max(length, 1.0F);
		strafe *= scale;
		forward *= scale;
		float sin = MathHelper.sin(rotationYaw * (float) Math.PI / 180.0F);
		float cos = MathHelper.cos(rotationYaw * (float) Math.PI / 180.0F);
		motionX += strafe * cos - forward * sin;
		motionZ += forward * cos + strafe * sin;
	}

	public float getEyeHeight() {
		return height * 0.85F;
	}

	public double getDistanceSq(double x, double y, double z) {
		double dx = posX - x, dy = posY - y, dz = posZ - z;
		return dx * dx + dy * dy + dz * dz;
	}

	public double getDistance(double x, double y, double z) {
		return Math.sqrt(getDistanceSq(x, y, z));
	}

	public float getDistanceToEntity(Entity other) {
		return (float) getDistance(other.posX, other.posY, other.posZ);
	}

	public String getName() {
		return getClass().getSimpleName();
	}

	public boolean isEntityAlive() {
		return !isDead;
	}

	public boolean isSprinting() {
		return sprinting;
	}

	public void setSprinting(boolean sprinting) {
		this.sprinting = sprinting;
	}

	public boolean isInvisible() {
		return invisible;
	}

	public boolean isInvisibleToPlayer(EntityPlayer player) {
		return isInvisible();
	}
}
