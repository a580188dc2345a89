package ixdaren.initclt.hack.implementation.world;

import static org.junit.jupiter.api.Assertions.*;

import ixdaren.initclt.GameTest;
import ixdaren.initclt.event.implementation.motion.PreMotionEvent;

import me.coconut.open.stc.Instance;

import net.minecraft.block.BlockAir;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.client.C08PacketPlayerBlockPlacement;
import net.minecraft.util.BlockPos;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ScaffoldTest extends GameTest {
	private final Scaffold scaffold = Instance.of(Scaffold.class);
	private final BlockPos below = new BlockPos(0, -1, 0);
	private final PreMotionEvent event = new PreMotionEvent(0, 0, true, 0.5, 0, 0.5);

	@BeforeEach
	void airUnderTheFeet() {
		// the cell under the feet and the one under it are air; the stone beside them stays
		mc.theWorld.setBlockState(below, Blocks.air.getDefaultState());
		mc.theWorld.setBlockState(below.down(), Blocks.air.getDefaultState());
	}

	@Test
	void placesABlockFromTheHotbarUnderTheFeet() {
		mc.thePlayer.inventory.mainInventory[2] = new ItemStack(Blocks.stone, 16);
		scaffold.onPreMotion(event);
		assertSame(Blocks.stone, mc.theWorld.getBlockState(below).getBlock());
		assertEquals(2, mc.thePlayer.inventory.currentItem);
		C08PacketPlayerBlockPlacement place = (C08PacketPlayerBlockPlacement) mc.getNetHandler().sentPackets.stream()
				.filter(p -> p instanceof C08PacketPlayerBlockPlacement).findFirst().orElseThrow();
		// clicks the south face of the stone north of the cell, looking north and down at it
		assertEquals(new BlockPos(0, -1, -1), place.getPosition());
		assertEquals(-180, event.getYaw(), 0.01);
		assertTrue(event.getPitch() > 45);
	}

	@Test
	void placesNothingWithoutBlocksInTheHotbar() {
		mc.thePlayer.inventory.mainInventory[2] = new ItemStack(Items.stick);
		scaffold.onPreMotion(event);
		assertInstanceOf(BlockAir.class, mc.theWorld.getBlockState(below).getBlock());
		assertTrue(mc.getNetHandler().sentPackets.isEmpty());
	}
}
