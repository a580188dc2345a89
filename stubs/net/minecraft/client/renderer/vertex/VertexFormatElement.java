// Stand-in for Minecraft 1.8's VertexFormatElement: only the members this project uses.
package net.minecraft.client.renderer.vertex;

/** One attribute of a vertex: its index, number type, use and count. */
public class VertexFormatElement {

	public VertexFormatElement(int index, EnumType type, EnumUsage usage, int elementCount) {
	}

	public enum EnumType {
	}

	public enum EnumUsage {
		PADDING
	}
}
