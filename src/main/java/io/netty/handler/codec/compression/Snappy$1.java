/*
 * The static block fills stateSwitchValues with 1 through 5 first, then builds one table indexed
 * by Snappy.State ordinal in which READY, READING_PREAMBLE, READING_TAG, READING_LITERAL and
 * READING_COPY get 1 to 5 in that order.
 */
package io.netty.handler.codec.compression;

// Maps Snappy.State ordinals to the case labels used by the switch in Snappy.
class Snappy$1
{
    private static int[] stateSwitchValues;
    /**
     * Its length equals the number of State constants; any constant not listed below keeps 0.
     */
    static final int[] $SwitchMap$io$netty$handler$codec$compression$Snappy$State;
    
    static {
        // Has to come first, because the stores below index stateSwitchValues, which is null until
        // this call.
        initStateSwitchValues();
        $SwitchMap$io$netty$handler$codec$compression$Snappy$State = new int[Snappy.State.values().length];
        // A missing state constant raises NoSuchFieldError, which is swallowed so its slot stays 0
        // and the remaining states are still mapped.
        try {
            $SwitchMap$io$netty$handler$codec$compression$Snappy$State[Snappy.State.READY.ordinal()] = stateSwitchValues[0];
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$io$netty$handler$codec$compression$Snappy$State[Snappy.State.READING_PREAMBLE.ordinal()] = stateSwitchValues[1];
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$io$netty$handler$codec$compression$Snappy$State[Snappy.State.READING_TAG.ordinal()] = stateSwitchValues[2];
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$io$netty$handler$codec$compression$Snappy$State[Snappy.State.READING_LITERAL.ordinal()] = stateSwitchValues[3];
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$io$netty$handler$codec$compression$Snappy$State[Snappy.State.READING_COPY.ordinal()] = stateSwitchValues[4];
        } catch (NoSuchFieldError ignored) {
        }
    }
    
    private static void initStateSwitchValues() {
        stateSwitchValues = new int[5];
        stateSwitchValues[0] = 1;
        stateSwitchValues[1] = 2;
        stateSwitchValues[2] = 3;
        stateSwitchValues[3] = 4;
        stateSwitchValues[4] = 5;
    }
}
