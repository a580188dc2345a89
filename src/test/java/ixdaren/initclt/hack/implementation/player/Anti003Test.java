package ixdaren.initclt.hack.implementation.player;

import static org.junit.jupiter.api.Assertions.*;

import ixdaren.initclt.GameTest;
import ixdaren.initclt.event.implementation.motion.PreMotionEvent;

import java.util.List;

import me.coconut.open.stc.Instance;

import net.minecraft.network.Packet;
import net.minecraft.network.play.client.C03PacketPlayer;

import org.junit.jupiter.api.Test;

class Anti003Test extends GameTest {

	@Test
	void thePositionGoesOutEveryTick() {
		List<Packet<?>> sent = mc.getNetHandler().sentPackets;
		mc.thePlayer.onUpdateWalkingPlayer();
		// standing still, the game sends no position; with Anti003 (its hook comes first) it does
		mc.thePlayer.onUpdateWalkingPlayer();
		assertEquals(C03PacketPlayer.class, sent.get(sent.size() - 1).getClass());
		Instance.of(Anti003.class).onPreMotion(new PreMotionEvent(0, 0, true, 0.5, 0, 0.5));
		mc.thePlayer.onUpdateWalkingPlayer();
		assertInstanceOf(C03PacketPlayer.C04PacketPlayerPosition.class, sent.get(sent.size() - 1));
	}
}
