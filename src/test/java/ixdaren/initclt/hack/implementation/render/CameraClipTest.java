package ixdaren.initclt.hack.implementation.render;

import static org.junit.jupiter.api.Assertions.*;

import ixdaren.initclt.GameTest;

import me.coconut.open.stc.Instance;

import net.minecraft.init.Blocks;
import net.minecraft.util.BlockPos;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class CameraClipTest extends GameTest {
	private final CameraClip cameraClip = Instance.of(CameraClip.class);

	@AfterEach
	void reset() {
		cameraClip.setEnabled(false);
		mc.gameSettings.thirdPersonView = 0;
	}

	@Test
	void theCameraGoesThroughTheWallBehindOnlyWhileEnabled() {
		mc.gameSettings.thirdPersonView = 1;
		mc.theWorld.setBlockState(new BlockPos(0, 1, -2), Blocks.stone.getDefaultState());
		assertTrue(mc.getThirdPersonDistance(1) < 2);
		cameraClip.setEnabled(true);
		assertEquals(4.0, mc.getThirdPersonDistance(1));
	}
}
