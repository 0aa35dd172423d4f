/*
 * Base scaler returning fixed defaults, sample size 1 and quality 75, for subclasses to override.
 */
package image;

public abstract class ImageScaler {
    public int calculateInSampleSize(int width, int height) {
        return 1;
    }

    public int calculateQuality(int sourceBitmapWidth, int sourceBitmapHeight, int thumbWidth, int thumbHeight) {
        return 75;
    }
}
