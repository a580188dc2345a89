// Stand-in for Minecraft 1.8's Items: only the members this project uses.
package net.minecraft.init;

import net.minecraft.item.Item;
import net.minecraft.item.ItemBow;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemPotion;
import net.minecraft.item.ItemSword;

public class Items {

	public static final Item bow = new ItemBow(261);
	public static final Item diamond_sword = new ItemSword(276);
	public static final Item stick = new Item(280);
	public static final Item golden_apple = new ItemFood(322);
	public static final Item potionitem = new ItemPotion(373);
}
