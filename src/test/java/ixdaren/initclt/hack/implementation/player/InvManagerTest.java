package ixdaren.initclt.hack.implementation.player;

import static org.junit.jupiter.api.Assertions.*;

import ixdaren.initclt.GameTest;
import ixdaren.initclt.event.implementation.other.UpdateEvent;

import me.coconut.open.stc.Instance;

import net.minecraft.client.gui.inventory.GuiInventory;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.client.C0EPacketClickWindow;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class InvManagerTest extends GameTest {
	private final InvManager invManager = Instance.of(InvManager.class);

	@AfterEach
	void close() {
		mc.displayGuiScreen(null);
	}

	@Test
	void throwsOutUselessItemsWhileTheInventoryIsOpen() {
		ItemStack sword = new ItemStack(Items.diamond_sword);
		mc.thePlayer.inventory.mainInventory[9] = new ItemStack(Items.stick);
		mc.thePlayer.inventory.mainInventory[10] = sword;
		mc.displayGuiScreen(new GuiInventory(mc.thePlayer));
		invManager.onUpdate(new UpdateEvent());
		invManager.onUpdate(new UpdateEvent());
		assertEquals(1, mc.getNetHandler().sentPackets.size());
		C0EPacketClickWindow click = (C0EPacketClickWindow) mc.getNetHandler().sentPackets.get(0);
		assertEquals(9, click.getSlotId());
		assertEquals(4, click.getMode());
		assertNull(mc.thePlayer.inventory.mainInventory[9]);
		assertSame(sword, mc.thePlayer.inventory.mainInventory[10]);
	}

	@Test
	void leavesTheInventoryAloneWhileItIsClosed() {
		mc.thePlayer.inventory.mainInventory[9] = new ItemStack(Items.stick);
		invManager.onUpdate(new UpdateEvent());
		assertTrue(mc.getNetHandler().sentPackets.isEmpty());
		assertNotNull(mc.thePlayer.inventory.mainInventory[9]);
	}
}
