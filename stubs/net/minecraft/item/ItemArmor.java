// Stand-in for Minecraft 1.8's ItemArmor: only the members this project uses.
package net.minecraft.item;

public class ItemArmor extends Item {

	public ItemArmor(int id) {
		super(id);
	}
}
