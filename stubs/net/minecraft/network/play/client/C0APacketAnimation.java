// Stand-in for Minecraft 1.8's C0APacketAnimation: only the members this project uses.
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;

/** The player swings its arm. */
public class C0APacketAnimation implements Packet<Object> {
}
