// Stand-in for Minecraft 1.8's PlayerControllerMP (with the modded game's hooks): only the members this project uses.
package net.minecraft.client.multiplayer;

import ixdaren.initclt.event.implementation.other.AttackEvent;
import ixdaren.initclt.event.implementation.other.BlockBreakEvent;
import ixdaren.initclt.event.implementation.other.BlockPlaceEvent;
import ixdaren.initclt.event.implementation.other.CanPlaceBlockEvent;
import ixdaren.initclt.event.implementation.other.SuccessfullAttackEvent;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemBow;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemPotion;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.network.play.client.C02PacketUseEntity;
import net.minecraft.network.play.client.C07PacketPlayerDigging;
import net.minecraft.network.play.client.C08PacketPlayerBlockPlacement;
import net.minecraft.network.play.client.C09PacketHeldItemChange;
import net.minecraft.network.play.client.C0EPacketClickWindow;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.Vec3;

/**
 * What the player does to the world: attacking, digging (every block takes 20 ticks of digging, the stand-in's blocks
 * having no hardness), placing, using items and clicking inventory slots; each is sent to the server.
 */
public class PlayerControllerMP {

	private final Minecraft mc;
	private final NetHandlerPlayClient netHandler;
	/** Ticks to wait before digging the next block. */
	public int blockHitDelay;
	/** How far the block being dug is broken (1: broken). */
	public float curBlockDamageMP;
	private BlockPos currentBlock;
	private int currentPlayerItem;

	public PlayerControllerMP(Minecraft mc, NetHandlerPlayClient netHandler) {
		this.mc = mc;
		this.netHandler = netHandler;
	}

	public float getBlockReachDistance() {
		return 4.5F;
	}

	/** Tells the server the selected hotbar slot when it changed. */
	public void syncCurrentPlayItem() {
		int item = mc.thePlayer.inventory.currentItem;
		if (item != currentPlayerItem) {
			currentPlayerItem = item;
			netHandler.addToSendQueue(new C09PacketHeldItemChange(item));
		}
	}

	/** A hit on the target, between the client's AttackEvent (cancelled: no hit) and SuccessfullAttackEvent. */
	public void attackEntity(EntityPlayer player, Entity target) {
		AttackEvent event = new AttackEvent(target);
		event.call();
		if (event.isCancelled()) {
			return;
		}
		syncCurrentPlayItem();
		netHandler.addToSendQueue(new C02PacketUseEntity(event.getTarget(), C02PacketUseEntity.Action.ATTACK));
		player.attackTargetEntityWithCurrentItem(event.getTarget());
		new SuccessfullAttackEvent(event.getTarget()).call();
	}

	/** Starts digging the block. */
	public void clickBlock(BlockPos pos, EnumFacing side) {
		if (!pos.equals(currentBlock)) {
			resetBlockRemoving();
			netHandler.addToSendQueue(new C07PacketPlayerDigging(C07PacketPlayerDigging.Action.START_DESTROY_BLOCK, pos, side));
			currentBlock = pos;
		}
	}

	/** A tick of digging the block: after 20 it breaks. */
	public void onPlayerDamageBlock(BlockPos pos, EnumFacing side) {
		if (blockHitDelay > 0) {
			--blockHitDelay;
		} else if (!pos.equals(currentBlock)) {
			clickBlock(pos, side);
		} else {
			curBlockDamageMP += 0.05F;
			if (curBlockDamageMP >= 1.0F) {
				netHandler.addToSendQueue(new C07PacketPlayerDigging(C07PacketPlayerDigging.Action.STOP_DESTROY_BLOCK, pos, side));
				onPlayerDestroyBlock(pos, side);
				curBlockDamageMP = 0.0F;
				blockHitDelay = 5;
				currentBlock = null;
			}
		}
	}

	/** Stops digging (the attack key was let go, or the aim moved off the block). */
	public void resetBlockRemoving() {
		if (currentBlock != null) {
			netHandler.addToSendQueue(new C07PacketPlayerDigging(C07PacketPlayerDigging.Action.ABORT_DESTROY_BLOCK, currentBlock,
					EnumFacing.DOWN));
			currentBlock = null;
		}
		curBlockDamageMP = 0.0F;
	}

	/** Breaks the block, after the client's BlockBreakEvent (cancelled: it stays). */
	public boolean onPlayerDestroyBlock(BlockPos pos, EnumFacing side) {
		BlockBreakEvent event = new BlockBreakEvent(pos);
		event.call();
		if (event.isCancelled()) {
			return false;
		}
		mc.theWorld.setBlockState(pos, Blocks.air.getDefaultState());
		return true;
	}

	/**
	 * Places the held block against the side of the block at pos, if the cell there is air: the client's
	 * CanPlaceBlockEvent and BlockPlaceEvent come first (either cancelled: nothing is placed).
	 */
	public boolean onPlayerRightClick(EntityPlayerSP player, WorldClient world, ItemStack stack, BlockPos pos, EnumFacing side,
			Vec3 hitVec) {
		syncCurrentPlayItem();
		BlockPos target = pos.offset(side);
		if (stack == null || stack.stackSize <= 0 || !(stack.getItem() instanceof ItemBlock)
				|| world.getBlockState(target).getBlock() != Blocks.air) {
			return false;
		}
		CanPlaceBlockEvent canPlace = new CanPlaceBlockEvent();
		canPlace.call();
		if (canPlace.isCancelled()) {
			return false;
		}
		BlockPlaceEvent place = new BlockPlaceEvent(target);
		place.call();
		if (place.isCancelled()) {
			return false;
		}
		netHandler.addToSendQueue(new C08PacketPlayerBlockPlacement(pos, side.ordinal(), stack, (float) (hitVec.xCoord - pos.getX()),
				(float) (hitVec.yCoord - pos.getY()), (float) (hitVec.zCoord - pos.getZ())));
		world.setBlockState(target, ((ItemBlock) stack.getItem()).getBlock().getDefaultState());
		--stack.stackSize;
		return true;
	}

	/** Uses the held item: a sword blocks, food is eaten, a bow drawn, a potion drunk, while the use key is held. */
	public void sendUseItem(EntityPlayer player, WorldClient world, ItemStack stack) {
		syncCurrentPlayItem();
		netHandler.addToSendQueue(new C08PacketPlayerBlockPlacement(stack));
		if (stack.getItem() instanceof ItemSword || stack.getItem() instanceof ItemFood || stack.getItem() instanceof ItemBow
				|| stack.getItem() instanceof ItemPotion) {
			player.setItemInUse(stack);
		}
	}

	public void onStoppedUsingItem(EntityPlayer player) {
		syncCurrentPlayItem();
		netHandler.addToSendQueue(new C07PacketPlayerDigging(C07PacketPlayerDigging.Action.RELEASE_USE_ITEM, BlockPos.ORIGIN,
				EnumFacing.DOWN));
		player.stopUsingItem();
	}

	/**
	 * A click on a slot of the open container (or of the player's own): mode 4 throws the slot's stack (button 1 all
	 * of it, else one item), mode 1 moves it to the first empty slot of the container's other inventory. Returns the
	 * stack that was in the slot.
	 */
	public ItemStack windowClick(int windowId, int slotId, int mouseButton, int mode, EntityPlayer player) {
		Container container = mc.currentScreen instanceof GuiContainer
				&& ((GuiContainer) mc.currentScreen).inventorySlots.windowId == windowId
						? ((GuiContainer) mc.currentScreen).inventorySlots : player.inventoryContainer;
		Slot slot = slotId >= 0 && slotId < container.inventorySlots.size() ? container.getSlot(slotId) : null;
		ItemStack stack = slot == null ? null : slot.getStack();
		netHandler.addToSendQueue(new C0EPacketClickWindow(windowId, slotId, mouseButton, mode, stack));
		if (stack != null && mode == 4) {
			if (mouseButton == 1 || stack.stackSize <= 1) {
				slot.putStack(null);
			} else {
				--stack.stackSize;
			}
		} else if (stack != null && mode == 1) {
			for (Slot other : container.inventorySlots) {
				if (other.inventory != slot.inventory && other.getStack() == null) {
					other.putStack(stack);
					slot.putStack(null);
					break;
				}
			}
		}
		return stack;
	}
}
