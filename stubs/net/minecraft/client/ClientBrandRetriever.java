// Stand-in for Minecraft 1.8's ClientBrandRetriever: only the members this project uses.
package net.minecraft.client;

public class ClientBrandRetriever {

	public static String getClientModName() {
		return "vanilla";
	}
}
