/*
 * Builds the tab and item lists for picking yi or ji activities. Each group is an int array of
 * indexes into the almanac_yiji_list strings and is paired by position with a tab name from
 * alc_yiji_group_names. getYijiListData walks the six arrays for the chosen side, wrapping each
 * index in a ZeriType and each group in a ZeriTabInfo tagged by getTabTag.
 */
package com.velviria.belnetor.bean;

import android.content.Context;
import android.content.res.Resources;

import com.velviria.belnetor.R;

import java.util.ArrayList;
import java.util.List;

public class YijiGroups {

    /**
     * 宜的分层
     */
    public static final int[] YI_GROUP_FIRST = new int[]{13, 70, 49, 0, 18, 21, 47, 42, 28};
    public static final int[] YI_GROUP_SECOND = new int[]{13, 0, 28, 15};
    public static final int[] YI_GROUP_THIRD = new int[]{6, 5, 11, 16, 55, 52, 18, 56, 36, 49, 70, 42, 50, 51, 48, 4, 8,
            17, 26, 29, 43, 37, 1};
    public static final int[] YI_GROUP_FOURTH = new int[]{62, 31, 41, 47, 45, 32, 30, 20, 9, 53};
    public static final int[] YI_GROUP_FIFTH = new int[]{21, 14, 27, 7, 22, 40, 24, 38, 39, 23, 19};
    public static final int[] YI_GROUP_SIXTH = new int[]{12, 25, 33, 2, 44, 35, 34, 10};

    public static final int[][] YI_GROUPS = new int[][]{YI_GROUP_FIRST, YI_GROUP_SECOND, YI_GROUP_THIRD,
            YI_GROUP_FOURTH, YI_GROUP_FIFTH, YI_GROUP_SIXTH};

    /**
     * 忌的分层
     */
    public static final int[] JI_GROUP_FIRST = new int[]{13, 49, 0, 48, 18, 21, 47, 42, 28};
    public static final int[] JI_GROUP_THIRD = new int[]{6, 5, 11, 16, 55, 52, 18, 56, 36, 49, 42, 50, 51, 48, 4, 8, 17,
            26, 29, 43, 37, 1, 63, 58, 60, 57, 59};
    public static final int[] JI_GROUP_FOURTH = new int[]{62, 31, 64, 65, 41, 47, 45, 61, 32, 30, 66, 3, 20, 9, 53, 67,
            68};

    /**
     * The second, fifth and sixth entries are the same array objects used in YI_GROUPS, so
     * changing those arrays affects both sides.
     */
    public static final int[][] JI_GROUPS = new int[][]{JI_GROUP_FIRST, YI_GROUP_SECOND, JI_GROUP_THIRD,
            JI_GROUP_FOURTH, YI_GROUP_FIFTH, YI_GROUP_SIXTH};

    /**
     * The tag is the fixed prefix plus the tab index; for example, position 2 gives
     * android:switcher:tab_:2.
     */
    public static String getTabTag(int position) {
        return "android:switcher:tab_:" + position;
    }

    public static List<ZeriTabInfo> getYijiListData(Context context, boolean isYiOrJi) {
        final int[][] groups;
        if (isYiOrJi) {
            groups = YI_GROUPS;
        } else {
            groups = JI_GROUPS;
        }

        Resources resources = context.getResources();
        // Both arrays must cover the lookups below: at least six tab names, and item names up to
        // index 70 for yi or 68 for ji.
        String[] tabNames = resources.getStringArray(R.array.alc_yiji_group_names);
        String[] names = resources.getStringArray(R.array.almanac_yiji_list);

        List<ZeriTabInfo> list = new ArrayList<>();
        for (int i = 0; i < groups.length; i++) {
            int[] ids = groups[i];
            List<ZeriType> items = new ArrayList<>();
            for (int id : ids) {
                // An id listed in several groups, such as 13 in the first two yi groups, produces
                // a separate ZeriType in each tab; the last argument is true only for id 13.
                items.add(new ZeriType(names[id], id, isYiOrJi, id == 13));
            }

            list.add(new ZeriTabInfo(getTabTag(i), tabNames[i], items));
        }
        return list;
    }
}
