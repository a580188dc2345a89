package ixdaren.initclt;

import java.lang.reflect.Field;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

/** Holds or lets go of a mouse button or key as the window system reports it to LWJGL (on Linux), then polls it. */
public final class Input {

	public static void mouseButton(int button, boolean held) throws ReflectiveOperationException {
		state(Mouse.class, "mouse", "buttons")[button] = (byte) (held ? 1 : 0);
		Mouse.poll();
	}

	public static void key(int key, boolean held) throws ReflectiveOperationException {
		state(Keyboard.class, "keyboard", "key_down_buffer")[key] = (byte) (held ? 1 : 0);
		Keyboard.poll();
	}

	private static byte[] state(Class<?> input, String device, String buffer) throws ReflectiveOperationException {
		Object display = field(input, "implementation").get(null);
		Object reader = field(display.getClass(), device).get(display);
		return (byte[]) field(reader.getClass(), buffer).get(reader);
	}

	private static Field field(Class<?> owner, String name) throws NoSuchFieldException {
		Field field = owner.getDeclaredField(name);
		field.setAccessible(true);
		return field;
	}
}
