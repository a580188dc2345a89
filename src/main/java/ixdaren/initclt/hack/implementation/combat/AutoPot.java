package ixdaren.initclt.hack.implementation.combat;

import ixdaren.initclt.event.implementation.motion.PreMotionEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.HI;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.setting.impl.NumberSetting;

import net.minecraft.item.ItemPotion;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.client.C03PacketPlayer;
import net.minecraft.network.play.client.C08PacketPlayerBlockPlacement;
import net.minecraft.network.play.client.C09PacketHeldItemChange;
import net.minecraft.potion.Potion;

@HI(name = "AutoPot", description = "Throws healing potions when your health is getting low", category = Category.COMBAT)
public class AutoPot extends Hack {
	private final NumberSetting health = new NumberSetting("Health", this, 10.0, 1.0, 20.0, 0.5);
	/** Ticks to wait after a throw, while the potion flies and heals. */
	private int wait;

	@Override
	public void onPreMotion(PreMotionEvent event) {
		if (this.wait > 0) {
			this.wait--;
			return;
		}
		if (mc.thePlayer.getHealth() >= this.health.getValue()) {
			return;
		}
		for (int slot = 0; slot < 9; slot++) {
			ItemStack stack = mc.thePlayer.inventory.getStackInSlot(slot);
			if (stack != null && stack.getItem() instanceof ItemPotion && ItemPotion.isSplash(stack.getMetadata())
					&& ((ItemPotion) stack.getItem()).getEffects(stack).stream()
							.anyMatch(effect -> effect.getPotionID() == Potion.heal.getId())) {
				// select it, look down, throw it, select back
				mc.getNetHandler().addToSendQueue(new C09PacketHeldItemChange(slot));
				mc.getNetHandler().addToSendQueue(
						new C03PacketPlayer.C05PacketPlayerLook(mc.thePlayer.rotationYaw, 90.0f, mc.thePlayer.onGround));
				mc.getNetHandler().addToSendQueue(new C08PacketPlayerBlockPlacement(stack));
				mc.getNetHandler().addToSendQueue(new C09PacketHeldItemChange(mc.thePlayer.inventory.currentItem));
				this.wait = 10;
				return;
			}
		}
	}
}
