// Stand-in for Minecraft 1.8's ItemFlintAndSteel: only the members this project uses.
package net.minecraft.item;

public class ItemFlintAndSteel extends Item {

	public ItemFlintAndSteel(int id) {
		super(id);
	}
}
