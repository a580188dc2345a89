package ixdaren.initclt.hack.implementation.world;

import ixdaren.initclt.event.implementation.other.UpdateEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.HI;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.setting.impl.BooleanSetting;
import ixdaren.initclt.setting.impl.NumberSetting;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiChest;

import util.minecraft.net.ChestUtil;

@HI(name = "ChestStealer", description = "Takes the items out of the chests you open", category = Category.WORLD)
public class ChestStealer extends Hack {
	private final NumberSetting delay = new NumberSetting("Delay", this, 100.0, 0.0, 500.0, 10.0);
	private final BooleanSetting close = new BooleanSetting("Close", this, true);
	/** The chest screen already being emptied. */
	private GuiScreen stolen;

	@Override
	public void onUpdate(UpdateEvent event) {
		if (mc.currentScreen instanceof GuiChest && mc.currentScreen != this.stolen) {
			this.stolen = mc.currentScreen;
			ChestUtil.stealChest((GuiChest) mc.currentScreen, (long) this.delay.getValue(), this.close.isEnabled());
		}
	}
}
