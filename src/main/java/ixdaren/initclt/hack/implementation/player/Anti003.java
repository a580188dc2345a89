package ixdaren.initclt.hack.implementation.player;

import ixdaren.initclt.event.implementation.motion.PreMotionEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.HI;
import ixdaren.initclt.hack.Hack;

@HI(name = "Anti003", description = "Sends your position every tick, even for moves under 0.03", category = Category.PLAYER)
public class Anti003 extends Hack {

	@Override
	public void onPreMotion(PreMotionEvent event) {
		// the game leaves the position out after a move under 0.03 blocks unless 20 ticks have passed
		mc.thePlayer.positionUpdateTicks = 20;
	}
}
