// Stand-in for Minecraft 1.8's Material: only the members this project uses.
package net.minecraft.block.material;

public class Material {

	public static final Material air = new Material();
	public static final Material rock = new Material();
	public static final Material iron = new Material();
	public static final Material water = new Material();
	public static final Material plants = new Material();
	public static final Material leaves = new Material();
}
