package ixdaren.initclt.hack.implementation.combat;

import static org.junit.jupiter.api.Assertions.*;

import ixdaren.initclt.GameTest;
import ixdaren.initclt.Input;
import ixdaren.initclt.event.implementation.motion.PreMotionEvent;
import ixdaren.initclt.event.implementation.render.Render3DEvent;

import me.coconut.open.stc.Instance;

import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The combat modules that act while the left mouse button is held (AimAssist by default, AutoClicker always). */
class ClickingTest extends GameTest {

	private final KeyBinding attack = mc.gameSettings.keyBindAttack;

	@BeforeEach
	void inGame() {
		mc.displayGuiScreen(null);
		mc.objectMouseOver = null;
	}

	@AfterEach
	void letGo() throws ReflectiveOperationException {
		Input.mouseButton(0, false);
		KeyBinding.unPressAllKeys();
	}

	private static EntityPlayer playerAt(double x, double z) {
		EntityPlayer player = new EntityPlayer(mc.theWorld, "P" + x + z) {
		};
		player.setPosition(x, 0, z);
		mc.theWorld.spawnEntityInWorld(player);
		return player;
	}

	@Test
	void aimAssistTurnsTowardAVisiblePlayerWhileTheLeftButtonIsHeld() throws ReflectiveOperationException {
		AimAssist aimAssist = Instance.of(AimAssist.class);
		mc.theWorld.setBlockState(new BlockPos(0, 1, 2), Blocks.stone.getDefaultState());
		playerAt(0.5, 3.5); // straight ahead, behind a wall
		playerAt(3.5, 0.5); // 90 degrees to the right, in sight
		PreMotionEvent event = new PreMotionEvent(0, 0, true, 0.5, 0, 0.5);
		aimAssist.onPreMotion(event);
		assertEquals(0, mc.thePlayer.rotationYaw);
		Input.mouseButton(0, true);
		aimAssist.onPreMotion(event);
		// a turn of at most twice the speed (3) a call; the aim is at 0.9 of the target's eye height
		assertEquals(-6, mc.thePlayer.rotationYaw, 1e-4);
		assertEquals(Math.toDegrees(Math.atan2(0.1 * 1.62, 3)), mc.thePlayer.rotationPitch, 1e-4);
	}

	@Test
	void aimAssistLeavesAVisiblePlayerBeyondItsDistance() throws ReflectiveOperationException {
		AimAssist aimAssist = Instance.of(AimAssist.class);
		playerAt(5.5, 0.5); // 5 blocks to the right, in sight; the distance is 4.2
		Input.mouseButton(0, true);
		aimAssist.onPreMotion(new PreMotionEvent(0, 0, true, 0.5, 0, 0.5));
		assertEquals(0, mc.thePlayer.rotationYaw);
	}

	@Test
	void autoClickerClicksTheAttackKeyWhileTheLeftButtonIsHeld() throws ReflectiveOperationException {
		AutoClicker autoClicker = Instance.of(AutoClicker.class);
		for (int frame = 0; frame < 200; frame++) {
			autoClicker.onRender3DEvent(new Render3DEvent());
		}
		assertFalse(this.attack.isPressed());
		Input.mouseButton(0, true);
		// a click in a frame by chance, 8 to 18 in 50
		boolean clicked = false;
		for (int frame = 0; frame < 1000 && !clicked; frame++) {
			autoClicker.onRender3DEvent(new Render3DEvent());
			clicked = this.attack.isPressed();
		}
		assertTrue(clicked);
		assertFalse(this.attack.isKeyDown());
	}

	@Test
	void autoClickerHoldsTheAttackKeyWhileAimingAtABlock() throws ReflectiveOperationException {
		AutoClicker autoClicker = Instance.of(AutoClicker.class);
		mc.objectMouseOver = new MovingObjectPosition(new Vec3(0.5, 1, 1), EnumFacing.NORTH, new BlockPos(0, 1, 1));
		Input.mouseButton(0, true);
		autoClicker.onRender3DEvent(new Render3DEvent());
		assertTrue(this.attack.isKeyDown());
		assertFalse(this.attack.isPressed());
	}
}
