package ixdaren.initclt.hack.implementation.player;

import static org.junit.jupiter.api.Assertions.*;

import ixdaren.initclt.GameTest;
import ixdaren.initclt.event.implementation.motion.PreMotionEvent;

import me.coconut.open.stc.Instance;

import net.minecraft.client.multiplayer.PlayerControllerMP;

import org.junit.jupiter.api.Test;

class FastBreakTest extends GameTest {

	@Test
	void dropsTheHitDelayAndBreaksABlockDugPastHalf() {
		FastBreak fastBreak = Instance.of(FastBreak.class);
		PlayerControllerMP controller = mc.playerController;
		PreMotionEvent event = new PreMotionEvent(0, 0, true, 0.5, 0, 0.5);
		controller.blockHitDelay = 5;
		controller.curBlockDamageMP = 0.45F;
		fastBreak.onPreMotion(event);
		assertEquals(0, controller.blockHitDelay);
		assertEquals(0.45F, controller.curBlockDamageMP);
		controller.curBlockDamageMP = 0.55F;
		fastBreak.onPreMotion(event);
		assertEquals(1.0F, controller.curBlockDamageMP);
	}
}
