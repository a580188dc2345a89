/*
 * Supplies a texture that needs no resource: the constructor loads it at once, using sizes and
 * flags from a static table that the static block fills before any instance exists.
 */
package wellevia.client;

import net.minecraft.client.renderer.texture.AbstractTexture;
import net.minecraft.client.resources.IResourceManager;

public class DefaultTexture extends AbstractTexture
{
    private static int[] defaultValues;

    static {
        initValues();
    }

    public DefaultTexture()
    {
        // Null is passed because loadTexture never reads the resource manager.
        this.loadTexture(null);
    }

    @Override
    public void loadTexture(final IResourceManager resourceManager)
    {
        final int[] array = ShadersTex.createAIntImage(DefaultTexture.defaultValues[0], DefaultTexture.defaultValues[1]);
        // Width and height both read index 0, so each is 1, and index 2 is 0, so both boolean
        // flags are false.
        ShadersTex.setupTexture(this.getMultiTexID(), array, DefaultTexture.defaultValues[0], DefaultTexture.defaultValues[0], DefaultTexture.defaultValues[2] != 0, DefaultTexture.defaultValues[2] != 0);
    }

    private static void initValues() {
        DefaultTexture.defaultValues = new int[3];
        DefaultTexture.defaultValues[0] = 1;
        DefaultTexture.defaultValues[1] = -1;
        DefaultTexture.defaultValues[2] = 0;
    }
}
