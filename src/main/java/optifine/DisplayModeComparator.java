/*
 * Orders LWJGL display modes ascending by width, then height, then bits per pixel, then refresh
 * rate, so a sorted list runs from the smallest resolution to the largest.
 */
package optifine;

import java.util.Comparator;

import org.lwjgl.opengl.DisplayMode;

public class DisplayModeComparator implements Comparator {
    /**
     * A single-element array set to 0 by the static initialiser, and compare returns its value
     * when all four fields match.
     */
    private static int[] fallbackResult;

    private static void initFallback() {
        DisplayModeComparator.fallbackResult = new int[1];
        DisplayModeComparator.fallbackResult[0] = 0;
    }

    static {
        initFallback();
    }

    private static boolean notEqual(final int n, final int n2) {
        return n != n2;
    }

    @Override
    public int compare(final Object first, final Object second) {
        final DisplayMode displayMode = (DisplayMode)first;
        final DisplayMode displayMode2 = (DisplayMode)second;
        if (notEqual(displayMode.getWidth(), displayMode2.getWidth())) {
            // Each step returns a plain difference whose sign gives the order: widths 800 and 1024
            // give -224, which puts 800 first.
            return displayMode.getWidth() - displayMode2.getWidth();
        }
        if (notEqual(displayMode.getHeight(), displayMode2.getHeight())) {
            return displayMode.getHeight() - displayMode2.getHeight();
        }
        if (notEqual(displayMode.getBitsPerPixel(), displayMode2.getBitsPerPixel())) {
            return displayMode.getBitsPerPixel() - displayMode2.getBitsPerPixel();
        }
        if (notEqual(displayMode.getFrequency(), displayMode2.getFrequency())) {
            return displayMode.getFrequency() - displayMode2.getFrequency();
        }
        return DisplayModeComparator.fallbackResult[0];
    }
}
