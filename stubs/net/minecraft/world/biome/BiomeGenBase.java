// Stand-in for Minecraft 1.8's BiomeGenBase: only the members this project uses.
package net.minecraft.world.biome;

public class BiomeGenBase {

	/** The biomes by id (empty places are null). */
	private static final BiomeGenBase[] biomeList = new BiomeGenBase[256];

	/** The flat world's biome. */
	public static final BiomeGenBase plains = new BiomeGenBase(1, "Plains");

	public final String biomeName;

	public BiomeGenBase(int id, String biomeName) {
		this.biomeName = biomeName;
		biomeList[id] = this;
	}

	public static BiomeGenBase[] getBiomeGenArray() {
		return biomeList;
	}
}
