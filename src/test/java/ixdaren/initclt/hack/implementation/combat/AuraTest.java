package ixdaren.initclt.hack.implementation.combat;

import static org.junit.jupiter.api.Assertions.*;

import ixdaren.initclt.GameTest;
import ixdaren.initclt.event.implementation.motion.PreMotionEvent;

import me.coconut.open.stc.Instance;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.play.client.C02PacketUseEntity;
import net.minecraft.network.play.client.C0APacketAnimation;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class AuraTest extends GameTest {
	private final Aura aura = Instance.of(Aura.class);

	@AfterEach
	void noTarget() {
		Aura.target = null;
	}

	private EntityPlayer playerAt(double x) {
		EntityPlayer player = new EntityPlayer(mc.theWorld, "P" + x) {
		};
		player.setPosition(x, 0, 0.5);
		mc.theWorld.spawnEntityInWorld(player);
		return player;
	}

	@Test
	void attacksTheNearestEntityInReach() {
		playerAt(3.5);
		EntityPlayer nearest = playerAt(2.5);
		aura.onPreMotion(new PreMotionEvent(0, 0, true, 0.5, 0, 0.5));
		assertSame(nearest, Aura.target);
		assertInstanceOf(C0APacketAnimation.class, mc.getNetHandler().sentPackets.get(0));
		C02PacketUseEntity attack = (C02PacketUseEntity) mc.getNetHandler().sentPackets.get(1);
		assertEquals(C02PacketUseEntity.Action.ATTACK, attack.getAction());
		assertSame(nearest, attack.getEntityFromWorld(mc.theWorld));
	}

	@Test
	void noEntityInReachIsNoTarget() {
		playerAt(10.5);
		aura.onPreMotion(new PreMotionEvent(0, 0, true, 0.5, 0, 0.5));
		assertNull(Aura.target);
		assertTrue(mc.getNetHandler().sentPackets.isEmpty());
	}
}
