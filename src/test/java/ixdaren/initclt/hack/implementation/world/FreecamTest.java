package ixdaren.initclt.hack.implementation.world;

import static org.junit.jupiter.api.Assertions.*;

import ixdaren.initclt.GameTest;
import ixdaren.initclt.event.implementation.packet.PacketSendEvent;

import me.coconut.open.stc.Instance;

import net.minecraft.network.play.client.C03PacketPlayer;
import net.minecraft.network.play.client.C0APacketAnimation;

import org.junit.jupiter.api.Test;

class FreecamTest extends GameTest {

	@Test
	void theBodyStaysSilentAndTheViewComesBack() {
		Freecam freecam = Instance.of(Freecam.class);
		freecam.onEnable();
		assertTrue(mc.thePlayer.noClip);
		mc.thePlayer.setPosition(10, 5, 10);
		PacketSendEvent move = new PacketSendEvent(new C03PacketPlayer.C04PacketPlayerPosition(10, 5, 10, false));
		PacketSendEvent swing = new PacketSendEvent(new C0APacketAnimation());
		freecam.onPacketSend(move);
		freecam.onPacketSend(swing);
		assertTrue(move.isCancelled());
		assertFalse(swing.isCancelled());
		freecam.onDisable();
		assertEquals(0.5, mc.thePlayer.posX);
		assertEquals(0, mc.thePlayer.posY);
		assertEquals(0.5, mc.thePlayer.posZ);
		assertFalse(mc.thePlayer.noClip);
		assertFalse(mc.thePlayer.capabilities.isFlying);
	}
}
