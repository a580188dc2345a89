package ixdaren.initclt.alt;

import net.minecraft.client.Minecraft;
import net.minecraft.util.Session;

/**
 * Logs the game in under a name. There is no sign-in service here, so it is an offline session, as a game without
 * sign-in has.
 */
public class AltLoginThread extends Thread {
	private final String username;

	public AltLoginThread(String username) {
		super("Alt login");
		this.username = username;
	}

	@Override
	public void run() {
		Minecraft.getMinecraft().session = new Session(this.username);
	}
}
