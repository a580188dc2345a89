// Stand-in for Minecraft 1.8's World: only the members this project uses.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ixdaren.initclt.event.implementation.other.BlockCollideEvent;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.MathHelper;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.IChunkProvider;

/**
 * A flat world: below y = 0 stone, from y = 0 up air, except where a block was set. Nothing is generated,
 * every chunk exists.
 */
public abstract class World {

	public final List<Entity> loadedEntityList = new ArrayList<>();
	public final List<EntityPlayer> playerEntities = new ArrayList<>();
	public final List<TileEntity> loadedTileEntityList = new ArrayList<>();
	private final Map<BlockPos, IBlockState> blocks = new HashMap<>();
	private long worldTime;
	private float rainStrength, thunderStrength;

	private final IChunkProvider chunkProvider = new IChunkProvider() {
		@Override
		public boolean chunkExists(int x, int z) {
			return true;
		}

		@Override
		public Chunk provideChunk(int x, int z) {
			return new Chunk();
		}
	};

	public IBlockState getBlockState(BlockPos pos) {
		IBlockState state = blocks.get(new BlockPos(pos.getX(), pos.getY(), pos.getZ()));
		if (state != null) {
			return state;
		}
		return (pos.getY() < 0 ? Blocks.stone : Blocks.air).getDefaultState();
	}

	public boolean setBlockState(BlockPos pos, IBlockState state) {
		blocks.put(new BlockPos(pos.getX(), pos.getY(), pos.getZ()), state);
		return true;
	}

	public boolean spawnEntityInWorld(Entity entity) {
		loadedEntityList.add(entity);
		if (entity instanceof EntityPlayer) {
			playerEntities.add((EntityPlayer) entity);
		}
		return true;
	}

	public void setTileEntity(BlockPos pos, TileEntity tileEntity) {
		tileEntity.setPos(pos);
		loadedTileEntityList.add(tileEntity);
	}

	/** The boxes of the blocks that stop an entity within {@code box}; the player's go through BlockCollideEvent. */
	public List<AxisAlignedBB> getCollidingBoundingBoxes(Entity entity, AxisAlignedBB box) {
		List<AxisAlignedBB> boxes = new ArrayList<>();
		for (int x = MathHelper.floor_double(box.minX); x <= MathHelper.floor_double(box.maxX); x++) {
			for (int y = MathHelper.floor_double(box.minY); y <= MathHelper.floor_double(box.maxY); y++) {
				for (int z = MathHelper.floor_double(box.minZ); z <= MathHelper.floor_double(box.maxZ); z++) {
					BlockPos pos = new BlockPos(x, y, z);
					IBlockState state = getBlockState(pos);
					AxisAlignedBB blockBox = state.getBlock().getCollisionBoundingBox(this, pos, state);
					if (entity == Minecraft.getMinecraft().thePlayer) {
						BlockCollideEvent event = new BlockCollideEvent(blockBox, state.getBlock(), x, y, z);
						event.call();
						blockBox = event.isCancelled() ? null : event.getCollisionBoundingBox();
					}
					if (blockBox != null && blockBox.intersectsWith(box)) {
						boxes.add(blockBox);
					}
				}
			}
		}
		return boxes;
	}

	/** The first cell above the highest block of the column that is not air (0 where only the ground is). */
	public BlockPos getPrecipitationHeight(BlockPos pos) {
		int top = 0;
		for (Map.Entry<BlockPos, IBlockState> e : blocks.entrySet()) {
			BlockPos at = e.getKey();
			if (at.getX() == pos.getX() && at.getZ() == pos.getZ() && at.getY() >= top && e.getValue().getBlock() != Blocks.air) {
				top = at.getY() + 1;
			}
		}
		return new BlockPos(pos.getX(), top, pos.getZ());
	}

	public IChunkProvider getChunkProvider() {
		return chunkProvider;
	}

	/** Asks for the column's blocks from y1 to y2 to be drawn anew; the stand-in keeps no drawn blocks. */
	public void markBlocksDirtyVertical(int x, int z, int y1, int y2) {
	}

	public long getWorldTime() {
		return worldTime;
	}

	public void setWorldTime(long time) {
		worldTime = time;
	}

	public float getRainStrength() {
		return rainStrength;
	}

	public void setRainStrength(float strength) {
		rainStrength = strength;
	}

	public float getThunderStrength() {
		return thunderStrength;
	}

	public void setThunderStrength(float strength) {
		thunderStrength = strength;
	}

	/** Particles are the game's art, which the stand-in does not carry: none are made. */
	public void spawnParticle(EnumParticleTypes type, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed,
			int... parameters) {
	}
}
