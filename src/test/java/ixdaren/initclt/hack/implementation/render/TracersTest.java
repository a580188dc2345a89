package ixdaren.initclt.hack.implementation.render;

import static org.junit.jupiter.api.Assertions.*;

import ixdaren.initclt.GameTest;
import ixdaren.initclt.event.implementation.render.Render3DEvent;
import ixdaren.initclt.hack.implementation.Drawn;

import me.coconut.open.stc.Instance;

import net.minecraft.entity.player.EntityPlayer;

import org.junit.jupiter.api.Test;

class TracersTest extends GameTest {

	@Test
	void drawsALineToEachOtherPlayer() {
		Tracers tracers = Instance.of(Tracers.class);
		assertFalse(Drawn.anything(() -> tracers.onRender3DEvent(new Render3DEvent())));
		EntityPlayer other = new EntityPlayer(mc.theWorld, "Other") {
		};
		other.setPosition(5, 0, 0);
		other.lastTickPosX = 5;
		mc.theWorld.spawnEntityInWorld(other);
		assertTrue(Drawn.anything(() -> tracers.onRender3DEvent(new Render3DEvent())));
	}
}
