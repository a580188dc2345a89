package ixdaren.initclt.hack.implementation.player;

import static org.junit.jupiter.api.Assertions.*;

import ixdaren.initclt.GameTest;
import ixdaren.initclt.event.implementation.packet.PacketReceiveEvent;

import me.coconut.open.stc.Instance;

import net.minecraft.network.play.server.S12PacketEntityVelocity;

import org.junit.jupiter.api.Test;

class VelocityTest extends GameTest {

	@Test
	void dropsTheKnockbackOfThePlayerOnly() {
		Velocity velocity = Instance.of(Velocity.class);
		PacketReceiveEvent own = new PacketReceiveEvent(new S12PacketEntityVelocity(mc.thePlayer.getEntityId(), 0.4, 0.4, 0));
		PacketReceiveEvent other = new PacketReceiveEvent(new S12PacketEntityVelocity(mc.thePlayer.getEntityId() + 1, 0.4, 0.4, 0));
		velocity.onPacketReceive(own);
		velocity.onPacketReceive(other);
		assertTrue(own.isCancelled());
		assertFalse(other.isCancelled());
	}
}
