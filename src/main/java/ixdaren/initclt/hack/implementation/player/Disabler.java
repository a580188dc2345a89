package ixdaren.initclt.hack.implementation.player;

import ixdaren.initclt.event.implementation.motion.PreMotionEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.HI;
import ixdaren.initclt.hack.Hack;

import net.minecraft.network.play.client.C0CPacketInput;

@HI(name = "Disabler", description = "Keeps the server's movement checks quiet", category = Category.PLAYER)
public class Disabler extends Hack {

	@Override
	public void onPreMotion(PreMotionEvent event) {
		// a vehicle input every tick: checks that leave riding players alone leave this one too
		mc.getNetHandler().addToSendQueue(new C0CPacketInput());
	}
}
