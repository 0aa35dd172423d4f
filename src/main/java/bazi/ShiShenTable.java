/*
 * Maps a pair of indices from 0 to 9 through a 10×10 table to a position in a string-array
 * resource.
 */
package bazi;

import android.content.Context;
import android.content.res.Resources;

import oms.mmc.R;

public class ShiShenTable {
    /**
     * Each row is a permutation of 0–9 and every diagonal entry is 0, so equal indices give 0.
     * Indices outside 0–9 throw ArrayIndexOutOfBoundsException.
     */
    public static final int[][] shiShenIndexTable = {
            {0, 1, 3, 2, 5, 4, 7, 6, 9, 8},
            {1, 0, 2, 3, 4, 5, 6, 7, 8, 9},
            {9, 8, 0, 1, 3, 2, 5, 4, 7, 6},
            {8, 9, 1, 0, 2, 3, 4, 5, 6, 7},
            {7, 6, 9, 8, 0, 1, 3, 2, 5, 4},
            {6, 7, 8, 9, 1, 0, 2, 3, 4, 5},
            {5, 4, 7, 6, 9, 8, 0, 1, 3, 2},
            {4, 5, 6, 7, 8, 9, 1, 0, 2, 3},
            {3, 2, 5, 4, 7, 6, 9, 8, 0, 1},
            {2, 3, 4, 5, 6, 7, 8, 9, 1, 0},
    };

    public static String getShiShen(Context context, int idx1, int idx2) {
        return getShiShen(context.getResources(), idx1, idx2);
    }

    public static int getShiShenIndex(int idx1, int idx2) {
        return shiShenIndexTable[idx1][idx2];
    }

    public static String getShiShen(final Resources resources, int idx1, int idx2) {
        // The resource array needs at least ten entries, since table values reach 9.
        String[] shishens = resources.getStringArray(R.array.oms_mmc_shishen);
        return shishens[shiShenIndexTable[idx1][idx2]];
    }
}
