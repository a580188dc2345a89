/*
 * Smooths a colour over time. Each getColor call moves the stored colour toward the requested
 * target by a share of the gap that grows with the milliseconds since the previous call, so a
 * sudden target change fades in over about a second. The stored colour and timestamp persist
 * between calls.
 */
package optifine;

import net.minecraft.util.Vec3;

public class CustomColorFader {
    /**
     * Null until the first getColor call, which adopts the target directly with no fade.
     */
    private Vec3 color = null;
    private long timeUpdate;

    private static int compareLong(long a, long b) {
        return (a < b) ? -1 : ((a == b) ? 0 : 1);
    }

    private static boolean isNull(final Object object) {
        return object == null;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static boolean isNegative(final int n) {
        return n < 0;
    }

    private static int compareDouble(final double n, final double n2) {
        return (n < n2) ? -1 : ((n == n2) ? 0 : 1);
    }

    public CustomColorFader() {
        this.timeUpdate = System.currentTimeMillis();
    }

    public Vec3 getColor(final double x, final double y, final double z) {
        if (isNull(this.color)) {
            this.color = new Vec3(x, y, z);
            return this.color;
        }
        final long currentTimeMillis = System.currentTimeMillis();
        final long elapsed = currentTimeMillis - this.timeUpdate;
        // Two calls within the same millisecond return the cached colour and leave the timestamp
        // untouched.
        if (isZero(compareLong(elapsed, 0L))) {
            return this.color;
        }
        // The timestamp is refreshed before the closeness test, so time spent already near the
        // target does not count toward a later fade.
        this.timeUpdate = currentTimeMillis;
        if (isNegative(compareDouble(Math.abs(x - this.color.xCoord), 0.004)) && isNegative(compareDouble(Math.abs(y - this.color.yCoord), 0.004)) && isNegative(compareDouble(Math.abs(z - this.color.zCoord), 0.004))) {
            return this.color;
        }
        // Fade fraction: one full step per second of elapsed time
        double factor = elapsed * 0.001;
        factor = Config.limit(factor, 0.0, 1.0);
        final double deltaX = x - this.color.xCoord;
        final double deltaY = y - this.color.yCoord;
        final double deltaZ = z - this.color.zCoord;
        // Example: colour 0.2, target 1.0 and 250 ms elapsed give factor 0.25, so 0.2 + 0.8 × 0.25
        // = 0.4.
        final double newX = this.color.xCoord + deltaX * factor;
        final double newY = this.color.yCoord + deltaY * factor;
        final double newZ = this.color.zCoord + deltaZ * factor;
        this.color = new Vec3(newX, newY, newZ);
        return this.color;
    }
}
