// Stand-in for Minecraft 1.8's C0CPacketInput: only the members this project uses.
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;

/** The steering input of a ridden entity. */
public class C0CPacketInput implements Packet<Object> {
}
