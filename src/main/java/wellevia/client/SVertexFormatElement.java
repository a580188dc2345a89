/*
 * Defines a vertex format element that keeps its own integer usage code in sUsage and registers
 * with the base class as padding.
 */
package wellevia.client;

import net.minecraft.client.renderer.vertex.VertexFormatElement;

public class SVertexFormatElement extends VertexFormatElement {

    int sUsage;
    private static int[] constructor;

    static {
        // Fills the table before any constructor reads constructor[0].
        initConstants0();
    }

    public SVertexFormatElement(int sUsage, VertexFormatElement.EnumType type, int count) {
        // The base usage is always PADDING, whatever sUsage holds.
        super(constructor[0], type, VertexFormatElement.EnumUsage.PADDING, count);
        this.sUsage = sUsage;
    }

    private static void initConstants0() {
        constructor = new int[1];

        // Evaluates to 0: the index passed to the VertexFormatElement constructor
        constructor[0] = (0xcd ^ 0x9a) & ~(0x58 ^ 0xf);
    }
}
