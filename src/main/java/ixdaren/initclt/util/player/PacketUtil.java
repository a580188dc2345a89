package ixdaren.initclt.util.player;

import net.minecraft.client.Minecraft;
import net.minecraft.network.Packet;

public class PacketUtil {

	private static final Minecraft mc = Minecraft.getMinecraft();

	/** Sends the packet; modules see it as a PacketSendEvent first. */
	public static void sendPacket(Packet<?> packet) {
		mc.getNetHandler().addToSendQueue(packet);
	}

	/** Sends the packet with no PacketSendEvent. */
	public static void sendPacketWithoutEvent(Packet<?> packet) {
		mc.getNetHandler().addToSendQueueWithoutEvent(packet);
	}
}
