// Stand-in for Minecraft 1.8's ItemSword: only the members this project uses.
package net.minecraft.item;

public class ItemSword extends Item {

	public ItemSword(int id) {
		super(id);
	}
}
