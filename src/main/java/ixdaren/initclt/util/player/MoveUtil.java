package ixdaren.initclt.util.player;

import net.minecraft.client.Minecraft;

public class MoveUtil {

	private static final Minecraft mc = Minecraft.getMinecraft();

	/** Stops the player's horizontal motion. */
	public static void stop() {
		mc.thePlayer.motionX = 0.0;
		mc.thePlayer.motionZ = 0.0;
	}
}
