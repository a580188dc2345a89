// Stand-in for Minecraft 1.8's S3APacketTabComplete: only the members this project uses.
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;

/** The server's completions of the typed chat text. */
public class S3APacketTabComplete implements Packet<Object> {

	private final String[] matches;

	public S3APacketTabComplete(String[] matches) {
		this.matches = matches;
	}

	public String[] getMatches() {
		return matches;
	}
}
