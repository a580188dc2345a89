/*
 * Builds two lookup tables, indexed by enum ordinal, that turn a GzipState or a ZlibWrapper
 * constant into a small positive int that JdkZlibDecoder's switches branch on. The static block
 * first fills the shared switchCaseValues array, then sizes each table by its enum's value count
 * and stores one label per listed constant. Any slot not written stays 0.
 */
package io.netty.handler.codec.compression;

// Maps enum ordinals to the case labels used by the switches in JdkZlibDecoder.
class JdkZlibDecoder$1
{
    /**
     * Indexed by GzipState ordinal; the eight listed states get labels 1 through 8 in the order
     * written here, e.g. FOOTER_START maps to 1 and HEADER_END to 8, whatever their ordinals are.
     */
    static final int[] $SwitchMap$io$netty$handler$codec$compression$JdkZlibDecoder$GzipState;
    /**
     * Indexed by ZlibWrapper ordinal; GZIP, NONE, ZLIB and ZLIB_OR_NONE map to 1, 2, 3 and 4 by
     * reusing the first four shared labels.
     */
    static final int[] $SwitchMap$io$netty$handler$codec$compression$ZlibWrapper;
    private static int[] switchCaseValues;
    
    static {
        // Must run before any table is filled, since every store below reads switchCaseValues; if
        // it ran later, those reads would throw a NullPointerException, which the NoSuchFieldError
        // handlers do not catch.
        initSwitchCaseValues();
        $SwitchMap$io$netty$handler$codec$compression$JdkZlibDecoder$GzipState = new int[JdkZlibDecoder.GzipState.values().length];
        // Each store sits in its own try, so a constant absent from the loaded enum only leaves
        // its slot at 0 instead of stopping the rest of the table.
        try {
            $SwitchMap$io$netty$handler$codec$compression$JdkZlibDecoder$GzipState[JdkZlibDecoder.GzipState.FOOTER_START.ordinal()] = switchCaseValues[0];
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$io$netty$handler$codec$compression$JdkZlibDecoder$GzipState[JdkZlibDecoder.GzipState.HEADER_START.ordinal()] = switchCaseValues[1];
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$io$netty$handler$codec$compression$JdkZlibDecoder$GzipState[JdkZlibDecoder.GzipState.FLG_READ.ordinal()] = switchCaseValues[2];
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$io$netty$handler$codec$compression$JdkZlibDecoder$GzipState[JdkZlibDecoder.GzipState.XLEN_READ.ordinal()] = switchCaseValues[3];
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$io$netty$handler$codec$compression$JdkZlibDecoder$GzipState[JdkZlibDecoder.GzipState.SKIP_FNAME.ordinal()] = switchCaseValues[4];
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$io$netty$handler$codec$compression$JdkZlibDecoder$GzipState[JdkZlibDecoder.GzipState.SKIP_COMMENT.ordinal()] = switchCaseValues[5];
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$io$netty$handler$codec$compression$JdkZlibDecoder$GzipState[JdkZlibDecoder.GzipState.PROCESS_FHCRC.ordinal()] = switchCaseValues[6];
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$io$netty$handler$codec$compression$JdkZlibDecoder$GzipState[JdkZlibDecoder.GzipState.HEADER_END.ordinal()] = switchCaseValues[7];
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$io$netty$handler$codec$compression$ZlibWrapper = new int[ZlibWrapper.values().length];
        try {
            $SwitchMap$io$netty$handler$codec$compression$ZlibWrapper[ZlibWrapper.GZIP.ordinal()] = switchCaseValues[0];
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$io$netty$handler$codec$compression$ZlibWrapper[ZlibWrapper.NONE.ordinal()] = switchCaseValues[1];
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$io$netty$handler$codec$compression$ZlibWrapper[ZlibWrapper.ZLIB.ordinal()] = switchCaseValues[2];
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$io$netty$handler$codec$compression$ZlibWrapper[ZlibWrapper.ZLIB_OR_NONE.ordinal()] = switchCaseValues[3];
        } catch (NoSuchFieldError ignored) {
        }
    }
    
    private static void initSwitchCaseValues() {
        // Eight entries cover the larger table; label k sits at index k - 1.
        switchCaseValues = new int[8];
        switchCaseValues[0] = 1;
        switchCaseValues[1] = 2;
        switchCaseValues[2] = 3;
        switchCaseValues[3] = 4;
        switchCaseValues[4] = 5;
        switchCaseValues[5] = 6;
        switchCaseValues[6] = 7;
        switchCaseValues[7] = 8;
    }
}
