// Stand-in for Minecraft 1.8's ServerData: only the members this project uses.
package net.minecraft.client.multiplayer;

public class ServerData {

	public String serverIP;

	public ServerData(String name, String ip) {
		this.serverIP = ip;
	}
}
