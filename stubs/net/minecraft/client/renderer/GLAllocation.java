// Stand-in for Minecraft 1.8's GLAllocation: only the members this project uses.
package net.minecraft.client.renderer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

public class GLAllocation {

	public static FloatBuffer createDirectFloatBuffer(int capacity) {
		return ByteBuffer.allocateDirect(capacity * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
	}

	public static IntBuffer createDirectIntBuffer(int capacity) {
		return ByteBuffer.allocateDirect(capacity * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
	}
}
