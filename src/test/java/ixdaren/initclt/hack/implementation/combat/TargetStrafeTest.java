package ixdaren.initclt.hack.implementation.combat;

import static org.junit.jupiter.api.Assertions.*;

import ixdaren.initclt.GameTest;
import ixdaren.initclt.event.implementation.other.StrafeEvent;

import me.coconut.open.stc.Instance;

import net.minecraft.entity.player.EntityPlayer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class TargetStrafeTest extends GameTest {
	private final TargetStrafe targetStrafe = Instance.of(TargetStrafe.class);

	@AfterEach
	void noTarget() {
		Aura.target = null;
	}

	@Test
	void walkingCirclesTheTarget() {
		Aura.target = new EntityPlayer(mc.theWorld, "Target") {
		};
		Aura.target.setPosition(5.5, 0, 0.5);
		// looking along +z, walking forward: the input is turned towards the circle about the target (+x, then round)
		StrafeEvent event = new StrafeEvent(1, 0, 0.1f);
		targetStrafe.onStrafe(event);
		mc.thePlayer.moveFlying(event.getStrafe(), event.getForward(), event.getFriction());
		assertTrue(mc.thePlayer.motionX > 0.08 && mc.thePlayer.motionZ < 0, mc.thePlayer.motionX + " " + mc.thePlayer.motionZ);
		assertEquals(0.1, Math.hypot(mc.thePlayer.motionX, mc.thePlayer.motionZ), 1e-4);
	}

	@Test
	void leavesTheInputWithoutTargetOrInput() {
		StrafeEvent event = new StrafeEvent(1, 0, 0.1f);
		targetStrafe.onStrafe(event);
		assertEquals(1, event.getForward());
		assertEquals(0, event.getStrafe());
		Aura.target = new EntityPlayer(mc.theWorld, "Target") {
		};
		event = new StrafeEvent(0, 0, 0.1f);
		targetStrafe.onStrafe(event);
		assertEquals(0, event.getForward());
		assertEquals(0, event.getStrafe());
	}
}
