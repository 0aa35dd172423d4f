package util.compare;

import java.util.Collections;
import java.util.Comparator;

/**
 * Null-safe comparison and the natural and reverse orders.
 */
public final class OrderComparisons {
    @SuppressWarnings("unchecked")
    public static int compareValues(Comparable a, Comparable b) {
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }
        return a.compareTo(b);
    }

    public static Comparator reverseOrder() {
        return Collections.reverseOrder();
    }

    @SuppressWarnings("unchecked")
    public static Comparator naturalOrder() {
        return Comparator.naturalOrder();
    }
}
