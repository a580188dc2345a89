// Stand-in for Minecraft 1.8's TileEntityChest: only the members this project uses.
package net.minecraft.tileentity;

public class TileEntityChest extends TileEntity {
}
