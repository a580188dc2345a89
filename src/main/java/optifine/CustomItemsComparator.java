/*
 * Orders custom item property entries by higher weight first, then by base path, then by name.
 */
package optifine;

import java.util.Comparator;

public class CustomItemsComparator implements Comparator {
    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static boolean notEqual(final int n, final int n2) {
        return n != n2;
    }

    @Override
    public int compare(final Object first, final Object second) {
        final CustomItemProperties customItemProperties = (CustomItemProperties)first;
        final CustomItemProperties customItemProperties2 = (CustomItemProperties)second;
        if (notEqual(customItemProperties.weight, customItemProperties2.weight)) {
            // Subtracting first from second sorts descending: weights 5 and 2 give -3, so the
            // weight-5 entry comes first.
            return customItemProperties2.weight - customItemProperties.weight;
        }
        // Base paths decide the order only when Config.equals reports them different.
        if (isZero(Config.equals(customItemProperties.basePath, customItemProperties2.basePath) ? 1 : 0)) {
            return customItemProperties.basePath.compareTo(customItemProperties2.basePath);
        }
        return customItemProperties.name.compareTo(customItemProperties2.name);
    }
}
