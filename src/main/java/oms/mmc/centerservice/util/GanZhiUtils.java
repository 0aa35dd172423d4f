/*
 * Turns the cyclical year, month, day and hour values of a Lunar into stem and branch indexes
 * through Lunar.getTianGanIndex and getDiZhiIndex. Two lookup tables then map those indexes to
 * five-element indexes. The stem and branch getters feed both the element getters here and the
 * ten-god lookups in ShiShenTable that LunarMonthUtils uses.
 */
package oms.mmc.centerservice.util;

import bazi.LunarCalendarConverter;
import oms.mmc.numerology.Lunar;

/**
 * 获取信息 工具类
 *
 */
public class GanZhiUtils {

    /**
     * Element index (0–4) for each of the 10 stem indexes, in pairs: stems 0 and 1 map to element
     * 1, and stems 6 and 7 map to element 0.
     */
    public static final int ganWuxing[] = {1, 1, 3, 3, 4, 4, 0, 0, 2, 2};
    /**
     * Element index for each of the 12 branch indexes, so only branch indexes 0–11 can be looked
     * up.
     */
    public static final int zhiWuxing[] = {2, 4, 1, 1, 4, 3, 3, 4, 0, 0, 4, 2};


    // 天干五行对照 从上到下依次为五行 {甲，乙，丙，丁，戊，己，庚，辛，壬，癸}
    public static final int[][] WUXING_TIANGAN = {{6, 7}, {0, 1}, {8, 9}, {2, 3}, {4, 5}};

    public static int[] getWuxingTiangan(int wuxing) {
        return WUXING_TIANGAN[wuxing];
    }

    public static int getNiangan(int solarY) {
        // The lunar new year always falls before June, so June 6 lies in the lunar year that began
        // in solarY.
        Lunar lCal = LunarCalendarConverter.solarToLundar(solarY, 6, 6);
        return getNiangan(lCal);
    }

    public static int getNianzhi(int solarY) {
        Lunar lCal = LunarCalendarConverter.solarToLundar(solarY, 6, 6);
        return getNianzhi(lCal);
    }

    public static int getNianganWuxing(Lunar lCal) {
        int niangan = getNiangan(lCal);
        return ganWuxing[niangan];
    }

    public static int getNianzhiWuxing(Lunar lCal) {
        int iGan = getNianzhi(lCal);
        return zhiWuxing[iGan];
    }

    public static int getRiganWuxing(Lunar lCal) {
        int rigan = getRigan(lCal);
        return ganWuxing[rigan];
    }

    public static int getRizhiWuxing(Lunar lCal) {
        int iGan = getRizhi(lCal);
        return zhiWuxing[iGan];
    }


    public static int getYueganWuxing(Lunar lCal) {
        int yuegan = getYuegan(lCal);
        return ganWuxing[yuegan];
    }

    public static int getYuezhiWuxing(Lunar lCal) {
        int iGan = getYuezhi(lCal);
        return zhiWuxing[iGan];
    }


    public static int getShiganWuxing(Lunar lCal) {
        int shigan = getShigan(lCal);
        return ganWuxing[shigan];
    }

    public static int getShizhiWuxing(Lunar lCal) {
        int iGan = getShizhi(lCal);
        return zhiWuxing[iGan];
    }


    /**
     * 获得虚岁
     *
     * @param solarY
     * @param lCal   : 阴历
     * @return : 虚岁
     */
    public static int getXusui(int solarY, Lunar lCal) {
        int lY = lCal.getLunarYear();
        // Counts the birth year as age 1: solar year 2024 with lunar year 1990 gives 35.
        return solarY - lY + 1;
    }

    // 获得年干
    public static int getNiangan(Lunar c) {
        return Lunar.getTianGanIndex(c.getCyclicalYear());
    }

    // 获得年支
    public static int getNianzhi(Lunar c) {
        return Lunar.getDiZhiIndex(c.getCyclicalYear());
    }

    // 获得月干
    public static int getYuegan(Lunar c) {
        return Lunar.getTianGanIndex(c.getCyclicalMonth());
    }

    // 获得月支
    public static int getYuezhi(Lunar c) {
        return Lunar.getDiZhiIndex(c.getCyclicalMonth());
    }

    // 获得日干
    public static int getRigan(Lunar c) {
        return Lunar.getTianGanIndex(c.getCyclicalDay());
    }

    public static int getRizhi(Lunar solar) {
        return Lunar.getDiZhiIndex(solar.getCyclicalDay());
    }

    // 获得时干
    public static int getShigan(Lunar c) {
        return Lunar.getTianGanIndex(c.getCyclicalTime());
    }

    // 获得时支
    public static int getShizhi(Lunar c) {
        return Lunar.getDiZhiIndex(c.getCyclicalTime());
    }

    /**
     * 12神煞
     */
    public static int getShensha(int zhi) {
        // Shifts a branch index back by one, e.g. 5 gives 4. For 0, Java's remainder keeps the
        // sign and the result is -1.
        return (zhi - 1) % 12;
    }

}
