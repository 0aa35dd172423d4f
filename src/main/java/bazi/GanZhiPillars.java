/*
 * Builds four pillar numbers from a Lunar date. The year is the lunar year offset from 1864 modulo
 * 60. The month is looked up in sexagenaryTable by lunar month and year-stem group. Day and time
 * are copied from the Lunar object.
 */
package bazi;

import oms.mmc.numerology.Lunar;

public class GanZhiPillars {

    public int cyclicalYear;
    public int cyclicalMonth;
    public int cyclicalDay;
    public int cyclicalTime;

    public GanZhiPillars(Lunar lunar) {

        // For example, lunar year 1984 gives 0, and yearGan is the last digit folded modulo 5,
        // here 0.
        cyclicalYear = (lunar.getLunarYear() - 1864) % 60;//60年一轮回
        int yearGan = (cyclicalYear % 10) % 5;
        //计算月干支
        int cyclicalMonth = 0;
        int cy = lunar.getLunarMonth();
        // Months above 12 subtract 13 and the others subtract 1, giving a 0-based row; months 13
        // and 1 both map to row 0.
        if (cy > 12) {
            cy = cy - 13;
        } else {
            cy -= 1;
        }
        // For example, month 1 of 1984 reads row 0, column 0, giving 2.
        cyclicalMonth = sexagenaryTable[cy][yearGan];

        this.cyclicalMonth = cyclicalMonth;
        this.cyclicalDay = lunar.getCyclicalDay();
        this.cyclicalTime = lunar.getCyclicalTime();
    }
    /**
     * 月干支对照表，按农历月份和年干查询
     */
    public static final int[][] sexagenaryTable = {
            {2, 14, 26, 38, 50},
            {3, 15, 27, 39, 51},
            {4, 16, 28, 40, 52},
            {5, 17, 29, 41, 53},
            {6, 18, 30, 42, 54},
            {7, 19, 31, 43, 55},
            {8, 20, 32, 44, 56},
            {9, 21, 33, 45, 57},
            {10, 22, 34, 46, 58},
            {11, 23, 35, 47, 59},
            {12, 24, 36, 48, 0},
            {13, 25, 37, 49, 1}
    };

    public int getCyclicalYear() {
        return cyclicalYear;
    }

    public int getCyclicalMonth() {
        return cyclicalMonth;
    }

    public int getCyclicalDay() {
        return cyclicalDay;
    }

    public int getCyclicalTime() {
        return cyclicalTime;
    }
}
