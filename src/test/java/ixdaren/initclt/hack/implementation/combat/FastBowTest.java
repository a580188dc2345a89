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
import net.minecraft.network.play.client.C07PacketPlayerDigging;

import org.junit.jupiter.api.Test;

class FastBowTest extends GameTest {
	private final FastBow fastBow = Instance.of(FastBow.class);
	private final PreMotionEvent event = new PreMotionEvent(0, 0, true, 0.5, 0, 0.5);

	@Test
	void aDrawnBowShootsAtOnce() {
		ItemStack bow = new ItemStack(Items.bow);
		mc.thePlayer.inventory.mainInventory[0] = bow;
		mc.thePlayer.setItemInUse(bow);
		fastBow.onPreMotion(event);
		List<Packet<?>> sent = mc.getNetHandler().sentPackets;
		assertEquals(21, sent.size());
		assertTrue(sent.subList(0, 20).stream().allMatch(p -> p instanceof C03PacketPlayer));
		assertEquals(C07PacketPlayerDigging.Action.RELEASE_USE_ITEM, ((C07PacketPlayerDigging) sent.get(20)).getStatus());
		assertFalse(mc.thePlayer.isUsingItem());
	}

	@Test
	void doesNothingUnlessABowIsDrawn() {
		mc.thePlayer.inventory.mainInventory[0] = new ItemStack(Items.bow);
		fastBow.onPreMotion(event);
		ItemStack sword = new ItemStack(Items.diamond_sword);
		mc.thePlayer.inventory.mainInventory[0] = sword;
		mc.thePlayer.setItemInUse(sword);
		fastBow.onPreMotion(event);
		assertTrue(mc.getNetHandler().sentPackets.isEmpty());
	}
}
