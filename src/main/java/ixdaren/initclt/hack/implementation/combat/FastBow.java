package ixdaren.initclt.hack.implementation.combat;

import ixdaren.initclt.event.implementation.motion.PreMotionEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.HI;
import ixdaren.initclt.hack.Hack;

import net.minecraft.item.ItemBow;
import net.minecraft.network.play.client.C03PacketPlayer;
import net.minecraft.network.play.client.C07PacketPlayerDigging;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;

@HI(name = "FastBow", description = "Shoots arrows as soon as the bow is drawn", category = Category.COMBAT)
public class FastBow extends Hack {

	@Override
	public void onPreMotion(PreMotionEvent event) {
		if (mc.thePlayer.isUsingItem() && mc.thePlayer.getCurrentEquippedItem() != null
				&& mc.thePlayer.getCurrentEquippedItem().getItem() instanceof ItemBow) {
			// a full draw takes 20 ticks: one movement packet stands for each
			for (int i = 0; i < 20; i++) {
				mc.getNetHandler().addToSendQueue(new C03PacketPlayer(mc.thePlayer.onGround));
			}
			mc.getNetHandler().addToSendQueue(new C07PacketPlayerDigging(C07PacketPlayerDigging.Action.RELEASE_USE_ITEM,
					BlockPos.ORIGIN, EnumFacing.DOWN));
			mc.thePlayer.stopUsingItem();
		}
	}
}
