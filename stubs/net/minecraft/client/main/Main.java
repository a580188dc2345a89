// Stand-in for Minecraft 1.8's Main: only the members this project uses.
package net.minecraft.client.main;

import net.minecraft.client.Minecraft;

/** The program's entry, as the game is launched. */
public class Main {

	public static void main(String[] args) {
		Minecraft.getMinecraft().run();
	}
}
