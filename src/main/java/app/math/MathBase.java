package app.math;

/**
 * Base of {@link MathKt}: sign and rounding of numbers.
 */
public class MathBase {
    public static int getSign(int value) {
        return Integer.signum(value);
    }

    public static int getSign(long value) {
        return Long.signum(value);
    }

    public static int roundToInt(double value) {
        if (Double.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return value > Integer.MAX_VALUE ? Integer.MAX_VALUE : value < Integer.MIN_VALUE ? Integer.MIN_VALUE : (int) Math.round(value);
    }

    public static long roundToLong(double value) {
        if (Double.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(value);
    }

    public static long roundToLong(float value) {
        return roundToLong((double) value);
    }
}
