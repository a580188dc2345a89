package ixdaren.initclt.hack.implementation.render;

import static org.junit.jupiter.api.Assertions.*;

import ixdaren.initclt.GameTest;
import ixdaren.initclt.event.implementation.render.Render3DEvent;
import ixdaren.initclt.hack.implementation.Drawn;

import me.coconut.open.stc.Instance;

import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.util.BlockPos;

import org.junit.jupiter.api.Test;

class ChestESPTest extends GameTest {

	@Test
	void drawsABoxWhereAChestIs() {
		ChestESP chestESP = Instance.of(ChestESP.class);
		assertFalse(Drawn.anything(() -> chestESP.onRender3DEvent(new Render3DEvent())));
		mc.theWorld.setTileEntity(new BlockPos(2, 0, 0), new TileEntityChest());
		assertTrue(Drawn.anything(() -> chestESP.onRender3DEvent(new Render3DEvent())));
	}
}
