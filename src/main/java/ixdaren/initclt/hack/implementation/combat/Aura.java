package ixdaren.initclt.hack.implementation.combat;

import ixdaren.initclt.event.implementation.motion.PreMotionEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.HI;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.setting.impl.NumberSetting;
import ixdaren.initclt.util.math.TimeUtil;
import ixdaren.initclt.util.misc.ClickUtil;

import java.util.Comparator;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;

@HI(name = "Aura", description = "Attacks the nearest entity in reach", category = Category.COMBAT)
public class Aura extends Hack {
	/** The entity being attacked, null when none is in reach. */
	public static EntityLivingBase target;

	private final NumberSetting range = new NumberSetting("Range", this, 4.0, 3.0, 6.0, 0.1);
	private final NumberSetting minCps = new NumberSetting("MinCPS", this, 8.0, 1.0, 20.0, 1.0);
	private final NumberSetting maxCps = new NumberSetting("MaxCPS", this, 12.0, 1.0, 20.0, 1.0);
	private final TimeUtil timer = new TimeUtil();
	private long delay;

	@Override
	public void onPreMotion(PreMotionEvent event) {
		target = (EntityLivingBase) mc.theWorld.loadedEntityList.stream()
				.filter(e -> e instanceof EntityLivingBase && e != mc.thePlayer && e.isEntityAlive()
						&& mc.thePlayer.getDistanceToEntity(e) <= this.range.getValue())
				.min(Comparator.comparingDouble((Entity e) -> mc.thePlayer.getDistanceToEntity(e))).orElse(null);
		if (target != null && this.timer.hasReached(this.delay)) {
			mc.thePlayer.swingItem();
			mc.playerController.attackEntity(mc.thePlayer, target);
			this.delay = ClickUtil.randomClickDelay((int) this.minCps.getValue(), (int) this.maxCps.getValue());
			this.timer.reset();
		}
	}

	@Override
	protected void onDisable() {
		target = null;
	}
}
