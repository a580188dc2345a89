/*
 * Shader pack that loads resources from the classpath next to ShaderPackDefault. It reports its
 * name from Shaders.packNameDefault, its close does nothing, and its hasDirectory returns a
 * constant flag.
 */
package wellevia.client;

import java.io.InputStream;

public class ShaderPackDefault implements IShaderPack
{
    private static int[] constants;
    
    @Override
    public void close() {
    }
    
    @Override
    public InputStream getResourceAsStream(final String path) {
        // A path without a leading slash resolves inside this class's package; a missing resource
        // gives null.
        return ShaderPackDefault.class.getResourceAsStream(path);
    }
    
    @Override
    public boolean hasDirectory(final String path) {
        // constants[0] is x & ~x, which is always 0, so this always returns false.
        return ShaderPackDefault.constants[0] != 0;
    }
    
    @Override
    public String getName() {
        return Shaders.packNameDefault;
    }
    
    private static void initConstants() {
        (ShaderPackDefault.constants = new int[1])[0] = ((0x2 ^ 0x37 ^ (0x33 ^ 0x6F)) & ~(0x2 ^ 0x37 ^ (0x33 ^ 0x6F)));
    }
    
    static {
        initConstants();
    }
}
