// Stand-in for Minecraft 1.8's Block: only the members this project uses.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockStateBase;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

public class Block {

	private final int id;
	private final Material material;
	private final boolean fullCube;
	private final IBlockState defaultState = new BlockStateBase(this);
	/** How much light the block takes away (0: none, 255: all). */
	int lightOpacity;

	public Block(int id, Material material, boolean fullCube) {
		this.id = id;
		this.material = material;
		this.fullCube = fullCube;
		this.lightOpacity = fullCube ? 255 : 0;
	}

	public static int getIdFromBlock(Block block) {
		return block.id;
	}

	/** The block of a name such as "stone" or "minecraft:stone", or null. */
	public static Block getBlockFromName(String name) {
		return Blocks.byName(name.startsWith("minecraft:") ? name.substring("minecraft:".length()) : name);
	}

	/** The block's id; the stand-in's states carry no metadata. */
	public static int getStateId(IBlockState state) {
		return state.getBlock().id;
	}

	/** 0: a block has one state here. */
	public int getMetaFromState(IBlockState state) {
		return 0;
	}

	public IBlockState getDefaultState() {
		return defaultState;
	}

	public Material getMaterial() {
		return material;
	}

	public boolean isFullCube() {
		return fullCube;
	}

	/** The box that stops entities: the whole cell for a full cube, none otherwise. */
	public AxisAlignedBB getCollisionBoundingBox(World world, BlockPos pos, IBlockState state) {
		return fullCube ? new AxisAlignedBB(pos.getX(), pos.getY(), pos.getZ(), pos.getX() + 1, pos.getY() + 1, pos.getZ() + 1) : null;
	}
}
