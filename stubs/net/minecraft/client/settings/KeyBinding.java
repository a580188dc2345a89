// Stand-in for Minecraft 1.8's KeyBinding: only the members this project uses.
package net.minecraft.client.settings;

import java.util.HashMap;
import java.util.Map;

/** A control bound to a key code (mouse buttons are button - 100): whether it is held, and presses not yet handled. */
public class KeyBinding {

	private static final Map<Integer, KeyBinding> hash = new HashMap<>();
	private final int keyCode;
	private boolean pressed;
	private int pressTime;

	public KeyBinding(int keyCode) {
		this.keyCode = keyCode;
		hash.put(keyCode, this);
	}

	/** One more press of the binding on that key. */
	public static void onTick(int keyCode) {
		KeyBinding binding = hash.get(keyCode);
		if (binding != null) {
			++binding.pressTime;
		}
	}

	public static void setKeyBindState(int keyCode, boolean pressed) {
		KeyBinding binding = hash.get(keyCode);
		if (binding != null) {
			binding.pressed = pressed;
		}
	}

	/** Lets go of every binding (a screen opened). */
	public static void unPressAllKeys() {
		for (KeyBinding binding : hash.values()) {
			binding.pressed = false;
			binding.pressTime = 0;
		}
	}

	public int getKeyCode() {
		return keyCode;
	}

	public boolean isKeyDown() {
		return pressed;
	}

	/** Sets the held state (the modded game's setter). */
	public void setKeyPressed(boolean pressed) {
		this.pressed = pressed;
	}

	/** Takes one press that was not handled yet. */
	public boolean isPressed() {
		if (pressTime == 0) {
			return false;
		}
		--pressTime;
		return true;
	}
}
