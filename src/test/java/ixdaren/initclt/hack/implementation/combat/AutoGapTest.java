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
import net.minecraft.network.play.client.C08PacketPlayerBlockPlacement;
import net.minecraft.network.play.client.C09PacketHeldItemChange;

import org.junit.jupiter.api.Test;

class AutoGapTest extends GameTest {

	private final AutoGap autoGap = (AutoGap) Instance.of(AutoGap.class);

	/** Calls the pre-motion hook eleven times: AutoGap acts once every more than ten ticks. */
	private List<Packet<?>> runTicks() {
		for (int i = 0; i < 11; i++) {
			this.autoGap.onPreMotion(new PreMotionEvent(0, 0, true, mc.thePlayer.posX, mc.thePlayer.posY, mc.thePlayer.posZ));
		}
		return mc.getNetHandler().sentPackets;
	}

	@Test
	void eatsAGoldenAppleFromTheHotbarWhenHealthIsLow() {
		mc.thePlayer.inventory.mainInventory[2] = new ItemStack(Items.golden_apple);
		mc.thePlayer.setHealth(6);
		List<Packet<?>> sent = runTicks();
		assertEquals(37, sent.size());
		assertInstanceOf(C07PacketPlayerDigging.class, sent.get(0));
		assertInstanceOf(C09PacketHeldItemChange.class, sent.get(1));
		assertInstanceOf(C08PacketPlayerBlockPlacement.class, sent.get(2));
		assertEquals(32, sent.stream().filter(p -> p.getClass() == C03PacketPlayer.class).count());
		assertInstanceOf(C09PacketHeldItemChange.class, sent.get(35));
		assertInstanceOf(C07PacketPlayerDigging.class, sent.get(36));
	}

	@Test
	void sendsNothingAtFullHealthOrWithoutAGoldenApple() {
		mc.thePlayer.inventory.mainInventory[2] = new ItemStack(Items.golden_apple);
		assertTrue(runTicks().isEmpty());
		mc.thePlayer.inventory.mainInventory[2] = null;
		mc.thePlayer.setHealth(6);
		assertTrue(runTicks().isEmpty());
	}
}
