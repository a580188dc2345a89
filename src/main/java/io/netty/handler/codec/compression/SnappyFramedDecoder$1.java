/*
 * Produces one table indexed by SnappyFramedDecoder.ChunkType ordinal that gives the five listed
 * chunk types labels 1 to 5: STREAM_IDENTIFIER 1, RESERVED_SKIPPABLE 2, RESERVED_UNSKIPPABLE 3,
 * UNCOMPRESSED_DATA 4, COMPRESSED_DATA 5. chunkTypeSwitchValues is filled before the table and
 * supplies those numbers.
 */
package io.netty.handler.codec.compression;

// Maps SnappyFramedDecoder.ChunkType ordinals to the case labels used by the switch in SnappyFramedDecoder.
class SnappyFramedDecoder$1
{
    static final int[] $SwitchMap$io$netty$handler$codec$compression$SnappyFramedDecoder$ChunkType;
    private static int[] chunkTypeSwitchValues;
    
    static {
        // Order matters: every store below reads chunkTypeSwitchValues, so calling this later
        // would fail with a NullPointerException that the catch blocks do not handle.
        initChunkTypeSwitchValues();
        // Sized from values().length, so a constant not assigned below keeps label 0 rather than
        // causing an index error.
        $SwitchMap$io$netty$handler$codec$compression$SnappyFramedDecoder$ChunkType = new int[SnappyFramedDecoder.ChunkType.values().length];
        // Separate try blocks mean a chunk type missing at run time costs only its own slot.
        try {
            $SwitchMap$io$netty$handler$codec$compression$SnappyFramedDecoder$ChunkType[SnappyFramedDecoder.ChunkType.STREAM_IDENTIFIER.ordinal()] = chunkTypeSwitchValues[0];
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$io$netty$handler$codec$compression$SnappyFramedDecoder$ChunkType[SnappyFramedDecoder.ChunkType.RESERVED_SKIPPABLE.ordinal()] = chunkTypeSwitchValues[1];
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$io$netty$handler$codec$compression$SnappyFramedDecoder$ChunkType[SnappyFramedDecoder.ChunkType.RESERVED_UNSKIPPABLE.ordinal()] = chunkTypeSwitchValues[2];
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$io$netty$handler$codec$compression$SnappyFramedDecoder$ChunkType[SnappyFramedDecoder.ChunkType.UNCOMPRESSED_DATA.ordinal()] = chunkTypeSwitchValues[3];
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$io$netty$handler$codec$compression$SnappyFramedDecoder$ChunkType[SnappyFramedDecoder.ChunkType.COMPRESSED_DATA.ordinal()] = chunkTypeSwitchValues[4];
        } catch (NoSuchFieldError ignored) {
        }
    }
    
    private static void initChunkTypeSwitchValues() {
        chunkTypeSwitchValues = new int[5];
        chunkTypeSwitchValues[0] = 1;
        chunkTypeSwitchValues[1] = 2;
        chunkTypeSwitchValues[2] = 3;
        chunkTypeSwitchValues[3] = 4;
        chunkTypeSwitchValues[4] = 5;
    }
}
