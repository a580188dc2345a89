package ixdaren.initclt.hack.implementation.movement;

import ixdaren.initclt.event.implementation.packet.PacketSendEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.HI;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.util.player.PacketUtil;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.Packet;
import net.minecraft.network.play.client.C03PacketPlayer;

@HI(name = "Blink", description = "Holds back your movement packets and sends them when disabled", category = Category.MOVEMENT)
public class Blink extends Hack {
	private final List<Packet<?>> held = new ArrayList<>();

	@Override
	public void onPacketSend(PacketSendEvent event) {
		if (event.getPacket() instanceof C03PacketPlayer) {
			event.setCancelled(true);
			this.held.add(event.getPacket());
		}
	}

	@Override
	protected void onDisable() {
		this.held.forEach(PacketUtil::sendPacketWithoutEvent);
		this.held.clear();
	}
}
