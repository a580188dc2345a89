package ixdaren.initclt.hack.implementation.movement;

import static org.junit.jupiter.api.Assertions.*;

import ixdaren.initclt.GameTest;
import ixdaren.initclt.Input;
import ixdaren.initclt.event.implementation.other.AttackEvent;
import ixdaren.initclt.event.implementation.other.MoveEvent;
import ixdaren.initclt.event.implementation.other.PostUpdateEvent;
import ixdaren.initclt.event.implementation.other.SuccessfullAttackEvent;
import ixdaren.initclt.event.implementation.other.UpdateEvent;
import ixdaren.initclt.event.implementation.packet.PacketSendEvent;
import ixdaren.initclt.hack.Hack;

import java.util.List;

import me.coconut.open.stc.Instance;

import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.Entity;
import net.minecraft.entity.projectile.EntityEgg;
import net.minecraft.init.Blocks;
import net.minecraft.network.play.client.C03PacketPlayer;
import net.minecraft.network.play.client.C0APacketAnimation;
import net.minecraft.util.BlockPos;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The movement modules' hooks, called as EventHandler calls them for an enabled module. */
class MovementTest extends GameTest {

	private KeyBinding forward;

	@BeforeEach
	void releaseKeys() {
		this.forward = mc.gameSettings.keyBindForward;
		this.forward.setKeyPressed(false);
		mc.gameSettings.keyBindJump.setKeyPressed(false);
		mc.gameSettings.keyBindSneak.setKeyPressed(false);
	}

	/** The player's move as the stand-in makes it: a MoveEvent with the motion, then moveEntity by the event. */
	private static void move(Hack hack) {
		MoveEvent event = new MoveEvent(mc.thePlayer.motionX, mc.thePlayer.motionY, mc.thePlayer.motionZ);
		hack.onMove(event);
		mc.thePlayer.moveEntity(event.getX(), event.getY(), event.getZ());
	}

	private static Entity target() {
		Entity target = new EntityEgg(mc.theWorld);
		target.setPosition(0.5, 0, 2);
		mc.theWorld.spawnEntityInWorld(target);
		return target;
	}

	@Test
	void autoRunHoldsForwardUntilDisabled() {
		AutoRun autoRun = Instance.of(AutoRun.class);
		autoRun.onUpdate(new UpdateEvent());
		assertTrue(this.forward.isKeyDown());
		autoRun.onDisable();
		assertFalse(this.forward.isKeyDown());
	}

	@Test
	void blinkHoldsPositionPacketsAndSendsThemOnDisable() {
		Blink blink = Instance.of(Blink.class);
		C03PacketPlayer position = new C03PacketPlayer.C04PacketPlayerPosition(0.5, 0, 1.5, true);
		PacketSendEvent held = new PacketSendEvent(position);
		PacketSendEvent passed = new PacketSendEvent(new C0APacketAnimation());
		blink.onPacketSend(held);
		blink.onPacketSend(passed);
		assertTrue(held.isCancelled());
		assertFalse(passed.isCancelled());
		assertTrue(mc.getNetHandler().sentPackets.isEmpty());
		blink.onDisable();
		assertEquals(List.of(position), mc.getNetHandler().sentPackets);
		blink.onDisable();
		assertEquals(1, mc.getNetHandler().sentPackets.size());
	}

	@Test
	void flyRisesWithJumpHoversAndSinksWithSneak() {
		Fly fly = Instance.of(Fly.class);
		mc.gameSettings.keyBindJump.setKeyPressed(true);
		move(fly);
		assertEquals(0.5, mc.thePlayer.posY, 1e-9);
		mc.gameSettings.keyBindJump.setKeyPressed(false);
		mc.thePlayer.motionY = -0.08;
		move(fly);
		assertEquals(0.5, mc.thePlayer.posY, 1e-9);
		mc.gameSettings.keyBindSneak.setKeyPressed(true);
		move(fly);
		assertEquals(0.0, mc.thePlayer.posY, 1e-9);
		mc.thePlayer.motionY = 0.4;
		fly.onDisable();
		assertEquals(0.0, mc.thePlayer.motionY);
	}

	@Test
	void highJumpBoostsAJumpFromTheGroundOnly() {
		HighJump highJump = Instance.of(HighJump.class);
		mc.thePlayer.jump();
		move(highJump);
		double jump = 0.42F + 0.3;
		assertEquals(jump, mc.thePlayer.motionY, 1e-9);
		assertEquals(jump, mc.thePlayer.posY, 1e-9);
		assertFalse(mc.thePlayer.onGround);
		move(highJump);
		assertEquals(jump, mc.thePlayer.motionY, 1e-9);
		assertEquals(2 * jump, mc.thePlayer.posY, 1e-9);
	}

	@Test
	void keepSprintKeepsASprintersSprintAndSpeedThroughAHit() {
		KeepSprint keepSprint = Instance.of(KeepSprint.class);
		Entity target = target();
		mc.thePlayer.setSprinting(true);
		mc.thePlayer.motionX = 0.3;
		mc.thePlayer.motionZ = 0.2;
		keepSprint.onAttackEvent(new AttackEvent(target));
		mc.playerController.attackEntity(mc.thePlayer, target);
		keepSprint.onSuccessfullAttackEvent(new SuccessfullAttackEvent(target));
		assertTrue(mc.thePlayer.isSprinting());
		assertEquals(0.3, mc.thePlayer.motionX, 1e-9);
		assertEquals(0.2, mc.thePlayer.motionZ, 1e-9);

		mc.thePlayer.setSprinting(false);
		keepSprint.onAttackEvent(new AttackEvent(target));
		mc.playerController.attackEntity(mc.thePlayer, target);
		keepSprint.onSuccessfullAttackEvent(new SuccessfullAttackEvent(target));
		assertFalse(mc.thePlayer.isSprinting());
	}

	@Test
	void phaseWalksThroughAOneBlockWall() {
		Phase phase = Instance.of(Phase.class);
		mc.theWorld.setBlockState(new BlockPos(0, 0, 1), Blocks.stone.getDefaultState());
		mc.theWorld.setBlockState(new BlockPos(0, 1, 1), Blocks.stone.getDefaultState());
		mc.thePlayer.rotationYaw = 0;
		phase.onUpdate(new UpdateEvent());
		assertEquals(0.5, mc.thePlayer.posZ, 1e-9);
		this.forward.setKeyPressed(true);
		phase.onUpdate(new UpdateEvent());
		assertEquals(0.5, mc.thePlayer.posX, 1e-9);
		assertEquals(2.5, mc.thePlayer.posZ, 1e-9);
	}

	@Test
	void phaseStaysBeforeAThickerWallOrNoWall() {
		Phase phase = Instance.of(Phase.class);
		this.forward.setKeyPressed(true);
		phase.onUpdate(new UpdateEvent());
		assertEquals(0.5, mc.thePlayer.posZ, 1e-9);
		mc.theWorld.setBlockState(new BlockPos(0, 0, 1), Blocks.stone.getDefaultState());
		mc.theWorld.setBlockState(new BlockPos(0, 0, 2), Blocks.stone.getDefaultState());
		phase.onUpdate(new UpdateEvent());
		assertEquals(0.5, mc.thePlayer.posZ, 1e-9);
	}

	@Test
	void speedSpeedsUpMovesOnTheGroundOnly() {
		Speed speed = Instance.of(Speed.class);
		mc.thePlayer.motionX = 0.1;
		mc.thePlayer.motionZ = 0.2;
		move(speed);
		assertEquals(0.5 + 0.15, mc.thePlayer.posX, 1e-9);
		assertEquals(0.5 + 0.3, mc.thePlayer.posZ, 1e-9);
		mc.thePlayer.onGround = false;
		move(speed);
		assertEquals(0.5 + 0.25, mc.thePlayer.posX, 1e-9);
		assertEquals(0.5 + 0.5, mc.thePlayer.posZ, 1e-9);
	}

	@Test
	void stepRaisesTheStepHeightUntilDisabled() {
		Step step = Instance.of(Step.class);
		step.onUpdate(new UpdateEvent());
		assertEquals(1.0F, mc.thePlayer.stepHeight);
		step.onDisable();
		assertEquals(0.5F, mc.thePlayer.stepHeight);
	}

	@Test
	void wTapLetsGoOfForwardForOnePlayerUpdateAfterAHitThenFollowsTheKey() throws ReflectiveOperationException {
		WTap wTap = Instance.of(WTap.class);
		for (boolean held : new boolean[] { true, false }) {
			Input.key(this.forward.getKeyCode(), held);
			this.forward.setKeyPressed(true);
			wTap.onSuccessfullAttackEvent(new SuccessfullAttackEvent(target()));
			assertFalse(this.forward.isKeyDown());
			wTap.onUpdate(new UpdateEvent());
			assertFalse(this.forward.isKeyDown());
			// after the update, forward is as its key on the keyboard: held on, or let go meanwhile
			wTap.onPostUpdate(new PostUpdateEvent());
			assertEquals(held, this.forward.isKeyDown());
		}
	}
}
