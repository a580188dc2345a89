// Stand-in for Minecraft 1.8's Potion: only the members this project uses.
package net.minecraft.potion;

public class Potion {

	public static final Potion heal = new Potion(6);
	public static final Potion nightVision = new Potion(16);

	private final int id;

	public Potion(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}
}
