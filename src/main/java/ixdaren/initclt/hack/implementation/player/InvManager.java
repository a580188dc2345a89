package ixdaren.initclt.hack.implementation.player;

import ixdaren.initclt.event.implementation.other.UpdateEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.HI;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.util.world.BlockUtil;

import net.minecraft.client.gui.inventory.GuiInventory;
import net.minecraft.item.ItemStack;

@HI(name = "InvManager", description = "Throws out useless items while your inventory is open", category = Category.PLAYER)
public class InvManager extends Hack {

	@Override
	public void onUpdate(UpdateEvent event) {
		if (!(mc.currentScreen instanceof GuiInventory)) {
			return;
		}
		// one stack a tick, from the main inventory and the hotbar (slots 9-44)
		for (int slot = 9; slot < 45; slot++) {
			ItemStack stack = mc.thePlayer.inventoryContainer.getSlot(slot).getStack();
			if (stack != null && !BlockUtil.stackIsImportant(stack)) {
				mc.playerController.windowClick(mc.thePlayer.inventoryContainer.windowId, slot, 1, 4, mc.thePlayer);
				return;
			}
		}
	}
}
