package app.ranges;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.ranges.LongRange;

/**
 * Base of {@link RangesKt}: clamping values and building int ranges.
 */
public class RangesBase {
    public static int coerceAtLeast(int value, int min) {
        return kotlin.ranges.RangesKt.coerceAtLeast(value, min);
    }

    public static int coerceAtMost(int value, int max) {
        return kotlin.ranges.RangesKt.coerceAtMost(value, max);
    }

    public static int coerceIn(int value, int min, int max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }

    public static IntProgression downTo(int from, int to) {
        return kotlin.ranges.RangesKt.downTo(from, to);
    }

    public static IntProgression step(IntProgression intProgression, int step) {
        return kotlin.ranges.RangesKt.step(intProgression, step);
    }

    public static IntRange until(int from, int to) {
        return kotlin.ranges.RangesKt.until(from, to);
    }

    public static long coerceAtLeast(long value, long min) {
        return kotlin.ranges.RangesKt.coerceAtLeast(value, min);
    }

    public static long coerceAtMost(long value, long max) {
        return kotlin.ranges.RangesKt.coerceAtMost(value, max);
    }

    public static long coerceIn(long value, long min, long max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }

    public static long coerceIn(long value, LongRange longRange) {
        return kotlin.ranges.RangesKt.coerceIn(value, longRange);
    }
}
