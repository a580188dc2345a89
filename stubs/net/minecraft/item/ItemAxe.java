// Stand-in for Minecraft 1.8's ItemAxe: only the members this project uses.
package net.minecraft.item;

public class ItemAxe extends Item {

	public ItemAxe(int id) {
		super(id);
	}
}
