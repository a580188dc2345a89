// Stand-in for Minecraft 1.8's ItemEnderPearl: only the members this project uses.
package net.minecraft.item;

public class ItemEnderPearl extends Item {

	public ItemEnderPearl(int id) {
		super(id);
	}
}
