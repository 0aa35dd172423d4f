/*
 * Builds solar date spans for lunar months and derives a monthly fortune id from ten-god
 * relations. Each span method converts two dates to solar Calendars: the first day of a lunar
 * month and the first day of the next one. It formats them as "month.day", with the end stepped
 * back one day, so the span runs from the month's first day to its last. getZongtiYunchengId
 * combines the day stem of one Lunar with the month stem and branch of another through
 * ShiShenTable.
 */
package oms.mmc.centerservice.util;

import java.util.Calendar;

import bazi.LunarCalendarConverter;
import oms.mmc.centerservice.R;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.ext.ResourceExtKt;
import oms.mmc.fortunetelling.baselibrary.manage.SuperDateManage;
import oms.mmc.numerology.Lunar;

public class LunarMonthUtils {

    /**
     * Gives the same span as CalendarUtil.getNongliAndYangli for the current lunar month, but
     * without the title or parentheses, and joined with a full-width "～".
     */
    public static String getCurLunarMonthStr() {
        Lunar curLunar = Lunar.getInstance();

        int lYear = curLunar.getLunarYear();
        int lMonth = curLunar.getLunarMonth();
        lMonth = SuperDateManage.INSTANCE.changeLunarMonthNow(lMonth);
        // 当前月
        Calendar curMonthCal = LunarCalendarConverter.lundarToSolar(lYear, lMonth, 1);
        // 下月
        int nextYear = lYear;
        int nextMonth = lMonth;
        // Month 12 rolls over to month 1 of the following lunar year, since lMonth - 11 gives 1
        // for 12.
        if (lMonth >= 12) {
            nextMonth = lMonth - 11;
            nextYear++;
        } else {
            nextMonth++;
        }
        Calendar nextMonthCal = LunarCalendarConverter.lundarToSolar(nextYear, nextMonth, 1);

        String curRangeStr = CalendarUtil.getGongliYueriStr(curMonthCal, false)
                + "～" + CalendarUtil.getGongliYueriStr(nextMonthCal, true);
        return curRangeStr;
    }



    /**
     * 根据阴历月获得公历范围(初一到初一)，如6~7月
     *
     * @param month 阴历月
     * @return StringBuilder
     */
    public static StringBuilder getGongliByNongli(int month) {
        // Uses the current lunar year. Unlike getCurLunarMonthStr, month goes to the converter
        // unchanged, without SuperDateManage's mapping.
        StringBuilder sb = new StringBuilder();

        Lunar curLunar = Lunar.getInstance();
        int lYear = curLunar.getLunarYear();

        int lMonth = month;
        // 当前月
        Calendar curMonthCal = LunarCalendarConverter.lundarToSolar(lYear, lMonth, 1);
        // 下月
        int nextYear = lYear;
        int nextMonth = lMonth;
        if (lMonth >= 12) {
            nextMonth = lMonth - 11;
            nextYear++;
        } else {
            nextMonth++;
        }
        Calendar nextMonthCal = LunarCalendarConverter.lundarToSolar(nextYear, nextMonth, 1);

        sb.append(getGongliYueriStr(curMonthCal, false) + "~" + getGongliYueriStr(nextMonthCal, true));
        return sb;
    }


    public static StringBuilder getGongliByNongli(int month, int lYear) {
        // Same as the one-argument overload, with the lunar year given by the caller instead of
        // taken from today.
        StringBuilder sb = new StringBuilder();
        int lMonth = month;
        // 当前月
        Calendar curMonthCal = LunarCalendarConverter.lundarToSolar(lYear, lMonth, 1);
        // 下月
        int nextYear = lYear;
        int nextMonth = lMonth;
        if (lMonth >= 12) {
            nextMonth = lMonth - 11;
            nextYear++;
        } else {
            nextMonth++;
        }
        Calendar nextMonthCal = LunarCalendarConverter.lundarToSolar(nextYear, nextMonth, 1);

        sb.append(getGongliYueriStr(curMonthCal, false) + "~" + getGongliYueriStr(nextMonthCal, true));
        return sb;
    }

    /**
     * 获取公历月日的字符串
     *
     * @param ca       日期
     * @param minusOne 是否往前偏移一天
     * @return 月.日
     */
    public static String getGongliYueriStr(Calendar ca, boolean minusOne) {
        // When minusOne is set, the passed Calendar is itself moved back a day. The text matches
        // CalendarUtil.getGongliYueriStr.
        if (minusOne) {
            ca.add(Calendar.DATE, -1);
        }
        int monthVal = ca.get(Calendar.MONTH) + 1;
        int dateVal = ca.get(Calendar.DATE);

        String str = String.format("%d.%d", monthVal, dateVal);
        return str;
    }


    /**
     * 获取农历和阳历
     */
    public static String[] getNongliAndYangli(Lunar curLunar) {
        String ids[] = new String[2];
        int lYear = curLunar.getLunarYear();
        int lMonth = curLunar.getLunarMonth();
        lMonth = SuperDateManage.INSTANCE.changeLunarMonthNow(lMonth);
        // 当前月
        Calendar curMonthCal = LunarCalendarConverter.lundarToSolar(lYear, lMonth, 1);
        // 下月
        int nextYear = lYear;
        int nextMonth = lMonth;
        if (lMonth >= 12) {
            nextMonth = lMonth - 11;
            nextYear++;
        } else {
            nextMonth++;
        }
        Calendar nextMonthCal = LunarCalendarConverter.lundarToSolar(nextYear, nextMonth, 1);

        String curRangeStr = "("+CalendarUtil.getGongliYueriStr(curMonthCal, false)
                + "~" + CalendarUtil.getGongliYueriStr(nextMonthCal, true)+")";
        String curLunarStr = Lunar.getLunarMonthString(BaseLingJiApplication.getApp(), curLunar);
        // The title prefix comes from lj_service_nongli, not from the resource CalendarUtil's
        // version uses. The span is wrapped in parentheses.
        ids[0] = ResourceExtKt.getStringForResExt(R.string.lj_service_nongli)+curLunarStr;
        ids[1] = curRangeStr;
        return ids;
    }

    /**
     * 获得本月运势
     */
    public static String getZongtiYunchengId(Lunar solar, Lunar lunar, int idx) {
        int tianganShishen = getBenyueTianganShishen(solar, lunar);
        int dizhiShishen = getBenyueDizhiShishen(solar, lunar);
        StringBuilder sb = new StringBuilder();
        // Four ten-god pairs get their own codes, 10–13. Any other pair is coded by the stem's
        // ten-god alone. Then idx 0 or 1 is appended as a digit, and other idx values append
        // nothing. Trace: day stem 0, month stem 8 and month branch 5 give table values 9 and 3,
        // so idx 1 yields "101". A stem value of 4 with idx 0 yields "40".
        if (tianganShishen == 9 && dizhiShishen == 3) {
            sb.append(10);
        } else if (tianganShishen == 2 && dizhiShishen == 6) {
            sb.append(11);
        } else if (tianganShishen == 6 && dizhiShishen == 2) {
            sb.append(12);
        } else if (tianganShishen == 3 && dizhiShishen == 9) {
            sb.append(13);
        } else {
            sb.append(tianganShishen);
        }

        if (idx == 1) {
            sb.append(1);
        } else if (idx == 0) {
            sb.append(0);
        }
        return sb.toString();
    }

    public static int getBenyueDizhiShishen(Lunar solar, Lunar lunar) {
        // The day stem comes from solar and the month branch from lunar, so callers pass two
        // separately built Lunar objects.
        int rigan = GanZhiUtils.getRigan(solar);
        int dizhi = GanZhiUtils.getYuezhi(lunar);
        return ShiShenTable.getYuezhiShishenIndex(rigan, dizhi);
    }

    public static int getBenyueTianganShishen(Lunar solar, Lunar lunar) {
        int rigan = GanZhiUtils.getRigan(solar);
        int yuegan = GanZhiUtils.getYuegan(lunar);// 本月天干
        int shishen = ShiShenTable.getYueganShishenIndex(rigan, yuegan);
        return shishen;
    }

    public static int getCaiyunFenxiIndex(Lunar solar, Lunar lunar) {
        // The wealth-analysis index is just the month stem's ten-god value, 0–9.
        return getBenyueTianganShishen(solar, lunar);
    }
}
