package ixdaren.initclt.hack.implementation.player;

import ixdaren.initclt.event.implementation.motion.PreMotionEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.HI;
import ixdaren.initclt.hack.Hack;

@HI(name = "NoFall", description = "Takes no fall damage", category = Category.PLAYER)
public class NoFall extends Hack {

	@Override
	public void onPreMotion(PreMotionEvent event) {
		// the server counts a fall only while the player says it is in the air
		if (mc.thePlayer.fallDistance > 2.0f) {
			event.setGround(true);
		}
	}
}
