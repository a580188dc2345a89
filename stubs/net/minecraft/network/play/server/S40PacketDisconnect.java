// Stand-in for Minecraft 1.8's S40PacketDisconnect: only the members this project uses.
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;

/** The server ends the game (a kick). */
public class S40PacketDisconnect implements Packet<Object> {
}
