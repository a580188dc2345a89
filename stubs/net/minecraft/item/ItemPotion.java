// Stand-in for Minecraft 1.8's ItemPotion: only the members this project uses.
package net.minecraft.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;

/** A potion's damage value: bits 0-3 its kind (5: instant health), bit 5 level II, bit 14 splash. */
public class ItemPotion extends Item {

	public ItemPotion(int id) {
		super(id);
	}

	public static boolean isSplash(int meta) {
		return (meta & 16384) != 0;
	}

	public List<PotionEffect> getEffects(ItemStack stack) {
		List<PotionEffect> effects = new ArrayList<>();
		if ((stack.getMetadata() & 15) == 5) {
			effects.add(new PotionEffect(Potion.heal.getId(), 1, (stack.getMetadata() >> 5) & 1));
		}
		return effects;
	}
}
