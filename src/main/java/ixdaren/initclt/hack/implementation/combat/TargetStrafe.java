package ixdaren.initclt.hack.implementation.combat;

import ixdaren.initclt.event.implementation.other.StrafeEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.HI;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.setting.impl.NumberSetting;

import net.minecraft.entity.EntityLivingBase;

@HI(name = "TargetStrafe", description = "Circles around the Aura's target while you walk", category = Category.COMBAT)
public class TargetStrafe extends Hack {
	private final NumberSetting distance = new NumberSetting("Distance", this, 2.5, 1.0, 5.0, 0.1);

	@Override
	public void onStrafe(StrafeEvent event) {
		EntityLivingBase target = Aura.target;
		if (target == null || (event.getForward() == 0 && event.getStrafe() == 0)) {
			return;
		}
		// head for a point a little further round the circle about the target
		double angle = Math.atan2(mc.thePlayer.posZ - target.posZ, mc.thePlayer.posX - target.posX) + 0.5;
		double x = target.posX + Math.cos(angle) * this.distance.getValue() - mc.thePlayer.posX;
		double z = target.posZ + Math.sin(angle) * this.distance.getValue() - mc.thePlayer.posZ;
		// that direction as input relative to where the player looks
		double turn = Math.atan2(-x, z) - Math.toRadians(mc.thePlayer.rotationYaw);
		float input = (float) Math.hypot(event.getForward(), event.getStrafe());
		event.setForward((float) Math.cos(turn) * input);
		event.setStrafe((float) -Math.sin(turn) * input);
	}
}
