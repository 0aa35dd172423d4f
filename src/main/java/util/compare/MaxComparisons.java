package util.compare;

/**
 * The larger of two comparable values (the first one when they are equal).
 */
public final class MaxComparisons {
    @SuppressWarnings("unchecked")
    public static Comparable maxOf(Comparable a, Comparable b) {
        return a.compareTo(b) >= 0 ? a : b;
    }
}
