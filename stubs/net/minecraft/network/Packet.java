// Stand-in for Minecraft 1.8's Packet: only the members this project uses.
package net.minecraft.network;

/** A message between the client and the server; T is the side that handles it. */
public interface Packet<T> {
}
