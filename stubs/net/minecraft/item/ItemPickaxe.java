// Stand-in for Minecraft 1.8's ItemPickaxe: only the members this project uses.
package net.minecraft.item;

public class ItemPickaxe extends Item {

	public ItemPickaxe(int id) {
		super(id);
	}
}
