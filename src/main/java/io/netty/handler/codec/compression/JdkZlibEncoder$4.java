/*
 * The static block first fills zlibWrapperSwitchValues with 1 and 2, then sizes the table by
 * ZlibWrapper.values().length and stores 1 for GZIP and 2 for ZLIB.
 */
package io.netty.handler.codec.compression;

// Maps ZlibWrapper ordinals to the case labels used by the switch in JdkZlibEncoder.
class JdkZlibEncoder$4
{
    static final int[] $SwitchMap$io$netty$handler$codec$compression$ZlibWrapper;
    private static int[] zlibWrapperSwitchValues;
    
    static {
        initZlibWrapperSwitchValues();
        // Only GZIP and ZLIB are written, so other constants such as NONE and ZLIB_OR_NONE keep
        // the default 0, which matches neither label.
        $SwitchMap$io$netty$handler$codec$compression$ZlibWrapper = new int[ZlibWrapper.values().length];
        try {
            $SwitchMap$io$netty$handler$codec$compression$ZlibWrapper[ZlibWrapper.GZIP.ordinal()] = zlibWrapperSwitchValues[0];
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$io$netty$handler$codec$compression$ZlibWrapper[ZlibWrapper.ZLIB.ordinal()] = zlibWrapperSwitchValues[1];
        } catch (NoSuchFieldError ignored) {
        }
    }
    
    private static void initZlibWrapperSwitchValues() {
        zlibWrapperSwitchValues = new int[2];
        zlibWrapperSwitchValues[0] = 1;
        zlibWrapperSwitchValues[1] = 2;
    }
}
