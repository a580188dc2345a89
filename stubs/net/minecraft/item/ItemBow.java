// Stand-in for Minecraft 1.8's ItemBow: only the members this project uses.
package net.minecraft.item;

public class ItemBow extends Item {

	public ItemBow(int id) {
		super(id);
	}
}
