package ixdaren.initclt.hack.implementation.combat;

import static org.junit.jupiter.api.Assertions.*;

import ixdaren.initclt.GameTest;
import ixdaren.initclt.event.implementation.motion.PreMotionEvent;

import java.util.List;

import me.coconut.open.stc.Instance;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.network.Packet;
import net.minecraft.network.play.client.C03PacketPlayer;
import net.minecraft.network.play.client.C08PacketPlayerBlockPlacement;
import net.minecraft.network.play.client.C09PacketHeldItemChange;

import org.junit.jupiter.api.Test;

class AutoPotTest extends GameTest {
	private final AutoPot autoPot = Instance.of(AutoPot.class);
	private final PreMotionEvent event = new PreMotionEvent(0, 0, true, 0.5, 0, 0.5);

	@Test
	void throwsAHealingSplashPotionWhenHealthIsLow() {
		ItemStack potion = new ItemStack(Items.potionitem, 1, 16421);
		mc.thePlayer.inventory.mainInventory[3] = potion;
		mc.thePlayer.setHealth(5);
		autoPot.onPreMotion(event);
		List<Packet<?>> sent = mc.getNetHandler().sentPackets;
		assertEquals(4, sent.size());
		assertEquals(3, ((C09PacketHeldItemChange) sent.get(0)).getSlotId());
		assertEquals(90.0f, ((C03PacketPlayer) sent.get(1)).getPitch());
		assertSame(potion, ((C08PacketPlayerBlockPlacement) sent.get(2)).getStack());
		assertEquals(0, ((C09PacketHeldItemChange) sent.get(3)).getSlotId());
	}

	@Test
	void throwsNothingAtFullHealthOrWithoutASplashHealingPotion() {
		mc.thePlayer.inventory.mainInventory[3] = new ItemStack(Items.potionitem, 1, 16421);
		// more ticks than the wait after a throw
		for (int i = 0; i < 12; i++) {
			autoPot.onPreMotion(event);
		}
		mc.thePlayer.setHealth(5);
		mc.thePlayer.inventory.mainInventory[3] = new ItemStack(Items.potionitem, 1, 8261);
		autoPot.onPreMotion(event);
		assertTrue(mc.getNetHandler().sentPackets.isEmpty());
	}
}
