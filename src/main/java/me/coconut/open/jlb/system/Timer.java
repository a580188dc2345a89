/*
 * Measures elapsed wall-clock milliseconds since construction or the last reset. hasTimeReached
 * compares that span to a threshold and can restart the count once the threshold is met.
 */
package me.coconut.open.jlb.system;

public class Timer {

    public long lastMilliSeconds = System.currentTimeMillis();

    public void reset() {
        lastMilliSeconds = System.currentTimeMillis();
    }

    public boolean hasTimeReached(long time) {
        return this.hasTimeReached(time, false);
    }

    public boolean hasTimeReached(long time, boolean shouldReset) {
        if (System.currentTimeMillis() - this.lastMilliSeconds >= time) {
            if (shouldReset) {
                this.reset();
            }

            return true;
        } else {
            return false;
        }
    }

}
