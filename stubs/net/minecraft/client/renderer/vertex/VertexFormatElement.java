// Stand-in for Minecraft 1.8's VertexFormatElement: only the members this project uses.
package net.minecraft.client.renderer.vertex;

/** One attribute of a vertex: its index, number type, use and count. */
public class VertexFormatElement {

	public final int index;
	public final EnumType type;
	public final EnumUsage usage;
	public final int elementCount;

	public VertexFormatElement(int index, EnumType type, EnumUsage usage, int elementCount) {
		this.index = index;
		this.type = type;
		this.usage = usage;
		this.elementCount = elementCount;
	}

	public enum EnumType {
		FLOAT, UBYTE, BYTE, USHORT, SHORT, UINT, INT
	}

	public enum EnumUsage {
		POSITION, NORMAL, COLOR, UV, MATRIX, BLEND_WEIGHT, PADDING
	}
}
