// Stand-in for Minecraft 1.8's GuiInventory: only the members this project uses.
package net.minecraft.client.gui.inventory;

import net.minecraft.entity.player.EntityPlayer;

/** The player's own inventory screen, over its inventory container. */
public class GuiInventory extends GuiContainer {

	public GuiInventory(EntityPlayer player) {
		super(player.inventoryContainer);
	}
}
