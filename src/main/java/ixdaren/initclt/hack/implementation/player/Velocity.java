package ixdaren.initclt.hack.implementation.player;

import ixdaren.initclt.event.implementation.packet.PacketReceiveEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.HI;
import ixdaren.initclt.hack.Hack;

import net.minecraft.network.play.server.S12PacketEntityVelocity;

@HI(name = "Velocity", description = "Takes no knockback", category = Category.PLAYER)
public class Velocity extends Hack {

	@Override
	public void onPacketReceive(PacketReceiveEvent event) {
		if (event.getPacket() instanceof S12PacketEntityVelocity
				&& ((S12PacketEntityVelocity) event.getPacket()).getEntityID() == mc.thePlayer.getEntityId()) {
			event.setCancelled(true);
		}
	}
}
