/*
 * Locates vertical indicator columns in a binarized image by matching fixed ratios of black and
 * white run widths along pixel rows. detect takes the black matrix and calls findRowGroups, which
 * repeatedly calls detectRowIndicators. That method runs findRowIndicator twice on the same rows,
 * once per ratio. findRowIndicator probes rows with findPattern, which scores candidate runs
 * through computeVariance. Each group is an eight-slot ResultPoint array filled by scatterPoints,
 * with nulls marking a column that was not found, and an empty result triggers one retry on a copy
 * rotated by 180 degrees.
 */
package app.barcode.detector;

import com.google.zxing.common.BitMatrix;

import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.BinaryBitmap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class Pdf417Detector {
    /**
     * Slot maps for scatterPoints: the four corners from the first findRowIndicator call go to
     * slots 0, 4, 1, 5, and those from the second call go to 6, 2, 7, 3.
     */
    public static final int[] LEFT_ROW_LEFT_PATTERN = {0, 4, 1, 5};
    public static final int[] LEFT_ROW_RIGHT_PATTERN = {6, 2, 7, 3};
    /**
     * Run-width ratios handed to findPattern, black run first; the eight-run ratio is searched
     * first and the nine-run ratio after it, on the same rows.
     */
    public static final int[] RIGHT_ROW_LEFT_PATTERN = {8, 1, 1, 1, 1, 1, 1, 3};
    public static final int[] RIGHT_ROW_RIGHT_PATTERN = {7, 1, 1, 3, 1, 1, 1, 2, 1};

    /**
     * Copies offset[i] into points[ints[i]]; offset must be at least as long as ints, and every
     * index in ints must fit points.
     */
    public static void scatterPoints(ResultPoint[] points, ResultPoint[] offset, int[] ints) {
        for (int i = 0; i < ints.length; ++i) points[ints[i]] = offset[i];
    }

    /**
     * Returns groups in the order found, and with multi false stops after the first. Each pass
     * restarts at x 0, and either a pass that adds nothing or reaching the image bottom ends the
     * search.
     */
    public static List<ResultPoint[]> findRowGroups(boolean multi, BitMatrix image) {
        List<ResultPoint[]> list = new ArrayList<ResultPoint[]>();
        int i = 0;
        loop:
        while (true) {
            boolean found = false;
            int startX = 0;
            while (i < image.getHeight()) {
                ResultPoint[] points = detectRowIndicators(image, i, startX);
                // A group counts when either the first column's top start or the second column's
                // bottom end is set.
                if (points[0] != null || points[3] != null) {
                    list.add(points);
                    if (!multi) break loop;
                    // Continue scanning from the end of the indicator just found.
                    found = true;
                    // Slot 2 is the second column's top end; slot 4, the first column's top end,
                    // is used when only the first column was found.
                    if (points[2] != null) {
                        startX = (int) points[2].getX();
                        i = (int) points[2].getY();
                    } else {
                        startX = (int) points[4].getX();
                        i = (int) points[4].getY();
                    }
                } else {
                    // found is false only while the current pass has added nothing, so a pass that
                    // finds no group stops the search.
                    if (!found) {
                        break loop;
                    }
                    // Restart below the lowest point found so far.
                    for (ResultPoint[] fpoints : list) {
                        if (fpoints[1] != null) {
                            i = (int) Math.max(i, fpoints[1].getY());
                        }
                        if (fpoints[3] != null) {
                            i = Math.max(i, (int) fpoints[3].getY());
                        }
                    }
                    // The next pass starts five rows below the lowest bottom, or below the current
                    // row if that is lower; for example, a bottom at row 120 gives row 125.
                    i += 5;
                    continue loop;
                }
            }
            break;
        }
        return list;
    }

    /**
     * Returns one column's top start, top end, bottom start and bottom end, or four nulls. Rows
     * are probed every five from startI until one matches; the top is then refined upward row by
     * row, and the bottom is followed downward.
     */
    public static ResultPoint[] findRowIndicator(BitMatrix image, int height, int width, int startI, int x, int[] pattern) {
        ResultPoint[] points = new ResultPoint[4];
        int[] counters = new int[pattern.length];
        // Top
        // Look for the highest row with the column indicator
        int startJ = startI;
        boolean candidateFound = false;
        while (startJ < height) {
            int[] loc = findPattern(image, x, startJ, width, false, pattern, counters);
            if (loc != null) {
                // Look for this column indicator all the way to the top
                while (startJ > 0) {
                    int[] loc2 = findPattern(image, x, --startJ, width, false, pattern, counters);
                    if (loc2 != null) {
                        loc = loc2;
                    } else {
                        startJ++;
                        break;
                    }
                }
                points[0] = new ResultPoint(loc[0], startJ);
                points[1] = new ResultPoint(loc[1], startJ);
                candidateFound = true;
                break;
            }
            // The coarse search skips four rows between probes, so a column shorter than five rows
            // can be missed entirely.
            startJ += 5;
        }
        int lastJ = startJ + 1;
        // Bottom
        if (candidateFound) {
            // Tracks the start and end x of the latest matching row, and each following row is
            // scanned from the tracked start.
            int[] vector = {(int) points[0].getX(), (int) points[1].getX()};
            int skippedRows = 0;
            for (; lastJ < height; lastJ++) {
                int[] loc = findPattern(image, vector[0], lastJ, width, false, pattern, counters);
                // A row extends the column only if both ends moved by less than 5 pixels; a start
                // going from 100 to 104 is kept, while 100 to 105 counts as a miss.
                if (loc != null && Math.abs(vector[0] - loc[0]) < 5 && Math.abs(vector[1] - loc[1]) < 5) {
                    vector = loc;
                    skippedRows = 0;
                } else {
                    // Up to 26 consecutive misses are tolerated, and the 27th ends the walk.
                    if (skippedRows <= 25) {
                        skippedRows++;
                    } else {
                        break;
                    }
                }
            }
            // Backs up over the trailing misses to the last matching row. For example, a last
            // match at row 80 followed by misses that break at row 107 gives 107 - 27 = 80.
            // Reaching the image bottom after k misses lands on the last match in the same way.
            lastJ -= skippedRows + 1;
            points[2] = new ResultPoint(vector[0], lastJ);
            points[3] = new ResultPoint(vector[1], lastJ);
        }
        // Columns spanning fewer than ten rows are dropped. With no candidate at all, lastJ is
        // startJ + 1, so the result is all nulls.
        if (lastJ - startJ < 10) Arrays.fill(points, null);
        return points;
    }

    /**
     * Finds the row indicator groups of the image, retrying on the image rotated by 180 degrees.
     */
    public static DetectionResult detect(BinaryBitmap image, Map<DecodeHintType, ?> hints, boolean multi) throws NotFoundException {
        // The declared NotFoundException can only come from getBlackMatrix here.
        BitMatrix bits = image.getBlackMatrix();
        List<ResultPoint[]> list = findRowGroups(multi, bits);
        if (list.isEmpty()) {
            // Rotates a clone so the matrix the bitmap returned stays unrotated; the result then
            // carries the rotated matrix, which the points refer to.
            bits = bits.clone();
            bits.rotate180();
            list = findRowGroups(multi, bits);
        }
        return new DetectionResult(bits, list);
    }

    /**
     * Slots 0 and 4 hold the first column's top start and end, 1 and 5 its bottom; slots 6 and 2
     * hold the second column's top, 7 and 3 its bottom.
     */
    public static ResultPoint[] detectRowIndicators(BitMatrix image, int i, int x) {
        int height = image.getHeight();
        int width = image.getWidth();
        ResultPoint[] points = new ResultPoint[8];
        ResultPoint[] offset = findRowIndicator(image, height, width, i, x, RIGHT_ROW_LEFT_PATTERN);
        scatterPoints(points, offset, LEFT_ROW_LEFT_PATTERN);
        // When the first column was found, the second search starts at its top row and top end x,
        // so it looks to the right of it; otherwise it reuses the caller's row and x.
        if (points[4] != null) {
            x = (int) points[4].getX();
            i = (int) points[4].getY();
        }
        scatterPoints(points, findRowIndicator(image, height, width, i, x, RIGHT_ROW_RIGHT_PATTERN), LEFT_ROW_RIGHT_PATTERN);
        return points;
    }

    /**
     * Scans row y rightwards from left for consecutive runs whose widths fit pattern. It returns
     * the start x and the x just past the last run (width - 1 if the row ends inside it), or null.
     * counters is scratch space of pattern's length, reused across calls. found gives the colour
     * of the first run, where false means set pixels.
     */
    public static int[] findPattern(BitMatrix image,
                                    int left,
                                    int y,
                                    int width,
                                    boolean found,
                                    int[] pattern,
                                    int[] counters) {
        Arrays.fill(counters, 0, counters.length, 0);
        // Step left over at most three set pixels.
        int pixelDrift = 0;
        // The drift stops at x 0 or after three steps, whichever comes first.
        while (image.get(left, y) && left > 0 && pixelDrift++ < 3) {
            left--;
        }

        // Read the number of black-white runs that make up the pattern we're looking for.
        int patternLength = pattern.length;
        int counterPosition = 0;
        int patternStart = left;
        boolean isWhite = found;
        int x = left;
        for (; x < width; x++) {
            if (image.get(x, y) != isWhite) {
                counters[counterPosition]++;
            } else {
                // All runs are full and a colour change has ended the last one, so the window is
                // scored: 0.8 is the per-run limit in unit bar widths, and 0.42 is the limit on
                // mean variance per pixel.
                if (counterPosition == patternLength - 1) {
                    if (computeVariance(counters, pattern, 0.8f) < 0.42f) {
                        return new int[]{patternStart, x};
                    }
                    // On a miss, the window slides by one black-and-white pair: the start moves
                    // past the first two runs and the rest shift down two places, so the first run
                    // keeps its colour.
                    patternStart += counters[0] + counters[1];
                    System.arraycopy(counters, 2, counters, 0, counterPosition - 1);
                    counters[counterPosition - 1] = 0;
                    counters[counterPosition] = 0;
                    counterPosition--;
                } else {
                    counterPosition++;
                }
                counters[counterPosition] = 1;
                isWhite = !isWhite;
            }
        }
        // A match ending exactly at the row's right edge is checked once more after the loop.
        if (counterPosition == patternLength - 1 && computeVariance(counters, pattern, 0.8f) < 0.42f) {
            return new int[]{patternStart, x - 1};
        }
        return null;
    }

    /**
     * @param counters    observed counters
     * @param pattern     expected pattern
     * @param maxIndividualVariance The most any counter can differ before we give up
     * @return ratio of the total variance to the counter total, or positive infinity if the counters do not fit
     */
    public static float computeVariance(int[] counters, int[] pattern, float maxIndividualVariance) {
        int numCounters = counters.length;
        int counterTotal = 0;
        int patternTotal = 0;
        for (int x = 0; x < numCounters; x++) {
            counterTotal += counters[x];
            patternTotal += pattern[x];
        }
        // Fewer pixels than pattern units means less than one pixel per unit; for example, 16
        // pixels against a pattern totalling 17 is rejected.
        if (counterTotal < patternTotal) {
            return Float.POSITIVE_INFINITY;
        }
        // For example, pattern 8,1,1,1,1,1,1,3 totals 17, and runs totalling 34 give a unit of 2
        // and a per-run limit of 1.6. The 8-unit run is then expected at 16 pixels, so measuring
        // it at 18 fails.
        float unitBarWidth = (float) counterTotal / patternTotal;
        maxIndividualVariance *= unitBarWidth;

        float totalVariance = 0.0f;
        for (int x = 0; x < numCounters; x++) {
            int counter = counters[x];
            float scaledPattern = pattern[x] * unitBarWidth;
            float variance = counter > scaledPattern ? counter - scaledPattern : scaledPattern - counter;
            if (variance > maxIndividualVariance) {
                return Float.POSITIVE_INFINITY;
            }
            totalVariance += variance;
        }
        // Dividing by counterTotal gives the mean deviation per pixel, so the score does not grow
        // with image scale.
        return totalVariance / counterTotal;
    }
}
