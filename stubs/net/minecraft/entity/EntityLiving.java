// Stand-in for Minecraft 1.8's EntityLiving: only the members this project uses.
package net.minecraft.entity;

import net.minecraft.util.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeGenBase;

public abstract class EntityLiving extends EntityLivingBase {

	/** Picks the mob's random texture. */
	public int randomMobsId;
	public BiomeGenBase spawnBiome;
	public BlockPos spawnPosition;

	public EntityLiving(World worldIn) {
		super(worldIn);
	}
}
