package ixdaren.initclt;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

/**
 * The stand-in game with its display made, as the game makes it (the client's fonts need GL), and a fresh flat world
 * with its player before each test.
 */
public abstract class GameTest {
	protected static Minecraft mc;

	@BeforeAll
	static void startGame() {
		mc = Minecraft.getMinecraft();
		mc.createDisplay();
	}

	@BeforeEach
	void newWorld() {
		// The start cannot make the module manager (a hidden string stops ModuleManager.order()), so EventHandler
		// has nothing to dispatch to: in the client's destructed state it dispatches no game event, and the tests
		// call the modules' hooks themselves, as EventHandler would.
		Client.broken = true;
		mc.loadWorld(new WorldClient());
	}
}
