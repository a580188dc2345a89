// Stand-in for Minecraft 1.8's NetHandlerPlayClient (with the modded game's hooks): only the members this project uses.
package net.minecraft.client.network;

import java.util.ArrayList;
import java.util.List;

import ixdaren.initclt.event.implementation.motion.TeleportEvent;
import ixdaren.initclt.event.implementation.other.EventReceiveChat;
import ixdaren.initclt.event.implementation.packet.PacketReceiveEvent;
import ixdaren.initclt.event.implementation.packet.PacketSendEvent;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.network.Packet;
import net.minecraft.network.play.client.C03PacketPlayer;
import net.minecraft.network.play.server.S02PacketChat;
import net.minecraft.network.play.server.S03PacketTimeUpdate;
import net.minecraft.network.play.server.S08PacketPlayerPosLook;
import net.minecraft.network.play.server.S12PacketEntityVelocity;
import net.minecraft.network.play.server.S2EPacketCloseWindow;
import net.minecraft.network.play.server.S40PacketDisconnect;

/** The connection to the server. The stand-in has no server: what the client sends is kept, what it receives is applied. */
public class NetHandlerPlayClient {

	/** Every packet the client sent, in order. */
	public final List<Packet<?>> sentPackets = new ArrayList<>();
	private final Minecraft mc;

	public NetHandlerPlayClient(Minecraft mc) {
		this.mc = mc;
	}

	/** Sends a packet after the client's PacketSendEvent; a cancelled one is not sent. */
	public void addToSendQueue(Packet<?> packet) {
		PacketSendEvent event = new PacketSendEvent(packet);
		event.call();
		if (!event.isCancelled()) {
			sentPackets.add(packet);
		}
	}

	/** Sends a packet past the client's PacketSendEvent (the modded game's hook). */
	public void addToSendQueueWithoutEvent(Packet<?> packet) {
		sentPackets.add(packet);
	}

	/** Applies a packet from the server after the client's PacketReceiveEvent; a cancelled one is not applied. */
	public void handlePacket(Packet<?> packet) {
		PacketReceiveEvent event = new PacketReceiveEvent(packet);
		event.call();
		if (event.isCancelled()) {
			return;
		}
		if (packet instanceof S03PacketTimeUpdate time) {
			mc.theWorld.setWorldTime(time.getWorldTime());
		} else if (packet instanceof S2EPacketCloseWindow) {
			mc.displayGuiScreen(null);
		} else if (packet instanceof S08PacketPlayerPosLook pos) {
			TeleportEvent teleport = new TeleportEvent(new C03PacketPlayer.C06PacketPlayerPosLook(pos.getX(), pos.getY(),
					pos.getZ(), pos.getYaw(), pos.getPitch(), false), pos.getX(), pos.getY(), pos.getZ(), pos.getYaw(), pos.getPitch());
			teleport.call();
			if (!teleport.isCancelled()) {
				mc.thePlayer.setPosition(teleport.getPosX(), teleport.getPosY(), teleport.getPosZ());
				mc.thePlayer.rotationYaw = teleport.getYaw();
				mc.thePlayer.rotationPitch = teleport.getPitch();
				addToSendQueue(teleport.getResponse());
			}
		} else if (packet instanceof S02PacketChat chat) {
			EventReceiveChat received = new EventReceiveChat(chat.getMessage());
			received.call();
			if (!received.isCancelled()) {
				mc.thePlayer.addChatMessage(received.getMessage());
			}
		} else if (packet instanceof S12PacketEntityVelocity velocity) {
			for (Entity entity : mc.theWorld.loadedEntityList) {
				if (entity.getEntityId() == velocity.getEntityID()) {
					entity.motionX = velocity.getMotionX();
					entity.motionY = velocity.getMotionY();
					entity.motionZ = velocity.getMotionZ();
				}
			}
		} else if (packet instanceof S40PacketDisconnect) {
			mc.loadWorld(null);
			mc.displayGuiScreen(null);
		}
	}
}
