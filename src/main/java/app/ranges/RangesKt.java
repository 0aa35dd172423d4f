/*
 * Static int and long helpers, each forwarding its arguments unchanged to the same-named
 * RangesBase method and returning its result.
 */
package app.ranges;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.ranges.LongRange;

/**
 * These statics hide the same-signature statics in RangesBase, so calls through RangesKt go
 * through these forwarders.
 */
public final class RangesKt extends RangesBase {
    public static int coerceAtLeast(int value, int min) {
        return RangesBase.coerceAtLeast(value, min);
    }

    public static int coerceAtMost(int value, int max) {
        return RangesBase.coerceAtMost(value, max);
    }

    public static int coerceIn(int value, int min, int max) {
        return RangesBase.coerceIn(value, min, max);
    }

    public static IntProgression downTo(int from, int to) {
        return RangesBase.downTo(from, to);
    }

    public static IntProgression step(IntProgression intProgression, int step) {
        return RangesBase.step(intProgression, step);
    }

    public static IntRange until(int from, int to) {
        return RangesBase.until(from, to);
    }

    public static long coerceAtLeast(long value, long min) {
        return RangesBase.coerceAtLeast(value, min);
    }

    public static long coerceAtMost(long value, long max) {
        return RangesBase.coerceAtMost(value, max);
    }

    public static long coerceIn(long value, long min, long max) {
        return RangesBase.coerceIn(value, min, max);
    }

    public static long coerceIn(long value, LongRange longRange) {
        return RangesBase.coerceIn(value, longRange);
    }
}
