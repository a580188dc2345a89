// Stand-in for Minecraft 1.8's EntityLivingBase: only the members this project uses.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.potion.PotionEffect;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

public abstract class EntityLivingBase extends Entity {

	/** Ticks left of the red flash after a hit. */
	public int hurtTime;
	/** The active effects by potion id. */
	public final Map<Integer, PotionEffect> activePotionsMap = new HashMap<>();
	private float health;

	public EntityLivingBase(World worldIn) {
		super(worldIn);
		health = getMaxHealth();
	}

	public float getMaxHealth() {
		return 20.0F;
	}

	public float getHealth() {
		return health;
	}

	public void setHealth(float health) {
		this.health = Math.max(0, Math.min(health, getMaxHealth()));
	}

	@Override
	public boolean isEntityAlive() {
		return !isDead && health > 0;
	}

	public void jump() {
		motionY = 0.42F;
	}

	public void addPotionEffect(PotionEffect effect) {
		activePotionsMap.put(effect.getPotionID(), effect);
	}

	public void removePotionEffect(int potionId) {
		activePotionsMap.remove(potionId);
	}

	/** True when no full block stands on the straight line from this entity's eyes to the other's. */
	public boolean canEntityBeSeen(Entity other) {
		double x = posX, y = posY + getEyeHeight(), z = posZ;
		double dx = other.posX - x, dy = other.posY + other.getEyeHeight() - y, dz = other.posZ - z;
		int steps = (int) Math.ceil(Math.sqrt(dx * dx + dy * dy + dz * dz) / 0.1);
		for (int i = 1; i < steps; i++) {
			double t = (double) i / steps;
			if (worldObj.getBlockState(new BlockPos(x + dx * t, y + dy * t, z + dz * t)).getBlock().isFullCube()) {
				return false;
			}
		}
		return true;
	}
}
