// Stand-in for Minecraft 1.8's ItemMonsterPlacer: only the members this project uses.
package net.minecraft.item;

public class ItemMonsterPlacer extends Item {

	public ItemMonsterPlacer(int id) {
		super(id);
	}
}
