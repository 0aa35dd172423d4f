/*
 * Pairs the matrix that was searched with the point groups found in it; the points only make sense
 * against this matrix, which may be the rotated copy.
 */
package app.barcode.detector;

import com.google.zxing.common.BitMatrix;

import com.google.zxing.ResultPoint;

import java.util.List;

public final class DetectionResult {
    public final BitMatrix bits;
    public final List<ResultPoint[]> points;

    public DetectionResult(BitMatrix bits, List<ResultPoint[]> points) {
        this.bits = bits;
        this.points = points;
    }

    public BitMatrix getBits() {
        return bits;
    }

    public List<ResultPoint[]> getPoints() {
        return points;
    }
}
