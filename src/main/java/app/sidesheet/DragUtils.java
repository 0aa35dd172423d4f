/*
 * Tells whether motion is more horizontal than vertical; equal speeds count as not horizontal.
 */
package app.sidesheet;

public final class DragUtils {

    public static boolean isXDominant(float xVelocity, float yVelocity) {
        return Math.abs(xVelocity) > Math.abs(yVelocity);
    }
}
