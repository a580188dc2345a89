/*
 * Empty shader pack: it returns no resources, its close does nothing, its name comes from
 * Shaders.packNameNone, and hasDirectory returns a constant flag.
 */
package wellevia.client;

import java.io.InputStream;

public class ShaderPackNone implements IShaderPack
{
    private static int[] constants;       
    
    @Override
    public InputStream getResourceAsStream(final String path) {
        // Always null, so every resource lookup on this pack finds nothing.
        return null;
    }
    
    @Override
    public void close() {
    }
    
    @Override
    public String getName() {
        return Shaders.packNameNone;
    }
    
    @Override
    public boolean hasDirectory(final String path) {
        // constants[0] is x & ~x, which is always 0, so no directory is ever reported.
        return ShaderPackNone.constants[0] != 0;
    }
    
    private static void initConstants() {
        (ShaderPackNone.constants = new int[1])[0] = ((0x37 ^ 0x5D) & ~(0x37 ^ 0x5D));
    }
    
    static {
        initConstants();
    }
}
