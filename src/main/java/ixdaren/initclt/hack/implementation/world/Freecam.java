package ixdaren.initclt.hack.implementation.world;

import ixdaren.initclt.event.implementation.packet.PacketSendEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.HI;
import ixdaren.initclt.hack.Hack;

import net.minecraft.network.play.client.C03PacketPlayer;

@HI(name = "Freecam", description = "Moves the view away from your body", category = Category.WORLD)
public class Freecam extends Hack {
	private double x, y, z;
	private float yaw, pitch;
	private boolean wasFlying;

	@Override
	protected void onEnable() {
		this.x = mc.thePlayer.posX;
		this.y = mc.thePlayer.posY;
		this.z = mc.thePlayer.posZ;
		this.yaw = mc.thePlayer.rotationYaw;
		this.pitch = mc.thePlayer.rotationPitch;
		this.wasFlying = mc.thePlayer.capabilities.isFlying;
		mc.thePlayer.noClip = true;
		mc.thePlayer.capabilities.isFlying = true;
	}

	@Override
	public void onPacketSend(PacketSendEvent event) {
		// the server keeps the body where it was
		if (event.getPacket() instanceof C03PacketPlayer) {
			event.setCancelled(true);
		}
	}

	@Override
	protected void onDisable() {
		mc.thePlayer.setPositionAndRotation(this.x, this.y, this.z, this.yaw, this.pitch);
		mc.thePlayer.motionX = mc.thePlayer.motionY = mc.thePlayer.motionZ = 0;
		mc.thePlayer.noClip = false;
		mc.thePlayer.capabilities.isFlying = this.wasFlying;
	}
}
