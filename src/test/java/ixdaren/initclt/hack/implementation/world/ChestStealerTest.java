package ixdaren.initclt.hack.implementation.world;

import static org.junit.jupiter.api.Assertions.*;

import ixdaren.initclt.GameTest;
import ixdaren.initclt.event.implementation.other.UpdateEvent;
import ixdaren.initclt.setting.impl.BooleanSetting;
import ixdaren.initclt.setting.impl.NumberSetting;

import java.util.Arrays;

import me.coconut.open.stc.Instance;

import net.minecraft.client.gui.inventory.GuiChest;
import net.minecraft.init.Items;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.item.ItemStack;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ChestStealerTest extends GameTest {
	private final ChestStealer stealer = Instance.of(ChestStealer.class);
	private final InventoryBasic chest = new InventoryBasic("Chest", false, 27);
	private final ItemStack sword = new ItemStack(Items.diamond_sword);
	private final ItemStack stick = new ItemStack(Items.stick);

	@BeforeEach
	void fillTheChest() {
		((NumberSetting) stealer.getSetting("Delay")).setValue(0);
		((BooleanSetting) stealer.getSetting("Close")).setEnabled(false);
		chest.setInventorySlotContents(0, sword);
		chest.setInventorySlotContents(1, stick);
	}

	@AfterEach
	void close() {
		mc.displayGuiScreen(null);
	}

	@Test
	void takesTheUsefulItemsOfAnOpenedChest() throws InterruptedException {
		mc.displayGuiScreen(new GuiChest(mc.thePlayer.inventory, chest));
		stealer.onUpdate(new UpdateEvent());
		for (int i = 0; i < 100 && chest.getStackInSlot(0) != null; i++) {
			Thread.sleep(20);
		}
		Thread.sleep(100);
		assertNull(chest.getStackInSlot(0));
		assertTrue(Arrays.asList(mc.thePlayer.inventory.mainInventory).contains(sword));
		assertSame(stick, chest.getStackInSlot(1));
	}

	@Test
	void takesNothingWithoutAChestOpen() throws InterruptedException {
		stealer.onUpdate(new UpdateEvent());
		Thread.sleep(100);
		assertSame(sword, chest.getStackInSlot(0));
		assertTrue(mc.getNetHandler().sentPackets.isEmpty());
	}
}
