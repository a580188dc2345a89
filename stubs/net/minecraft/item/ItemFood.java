// Stand-in for Minecraft 1.8's ItemFood: only the members this project uses.
package net.minecraft.item;

public class ItemFood extends Item {

	public ItemFood(int id) {
		super(id);
	}
}
