package com.velviria.alg.lunar;

import calendar.lunar.LunarDataSource;

/**
 * 农历日期（公历日期、农历年月日时、年月日时干支），字段与计算沿用 {@link oms.mmc.numerology.Lunar}；
 * 此类另带内置的中文名称表，静态方法不需要 Context，也可交给 {@link LunarDataSource} 取名称。
 * 农历月份 1–12 为平月，13–24 为闰月（闰 month-12 月）。
 */
public class Lunar extends oms.mmc.numerology.Lunar {

    public static final String[] DATA_GAN = {"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};
    public static final String[] DATA_ZHI = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};
    public static final String[] DATA_ANIMALS = {"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"};
    public static final String[] DATA_SHI = {"子时", "丑时", "寅时", "卯时", "辰时", "巳时", "午时", "未时", "申时", "酉时", "戌时", "亥时", "晚子时", "早子时"};
    public static final String[] DATA_JIEQI = {"小寒", "大寒", "立春", "雨水", "惊蛰", "春分", "清明", "谷雨", "立夏", "小满", "芒种", "夏至",
            "小暑", "大暑", "立秋", "处暑", "白露", "秋分", "寒露", "霜降", "立冬", "小雪", "大雪", "冬至"};
    public static final String[] DATA_MOTH_LUNAR = {"正月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "冬月", "腊月"};
    public static final String[] DATA_MOTH_LEAP = {"闰正月", "闰二月", "闰三月", "闰四月", "闰五月", "闰六月", "闰七月", "闰八月", "闰九月", "闰十月", "闰冬月", "闰腊月"};
    public static final String[] DATA_DAYS = {"初一", "初二", "初三", "初四", "初五", "初六", "初七", "初八", "初九", "初十",
            "十一", "十二", "十三", "十四", "十五", "十六", "十七", "十八", "十九", "二十",
            "廿一", "廿二", "廿三", "廿四", "廿五", "廿六", "廿七", "廿八", "廿九", "三十"};
    /** 六十甲子纳音，两个干支一项 */
    public static final String[] DATA_NAYIIN = {"海中金", "炉中火", "大林木", "路旁土", "剑锋金", "山头火", "涧下水", "城头土", "白蜡金", "杨柳木",
            "泉中水", "屋上土", "霹雳火", "松柏木", "长流水", "沙中金", "山下火", "平地木", "壁上土", "金箔金",
            "覆灯火", "天河水", "大驿土", "钗钏金", "桑柘木", "大溪水", "沙中土", "天上火", "石榴木", "大海水"};
    /** 日干五行（按天干） */
    public static final String[] DATA_RIGANWUXING = {"木", "木", "火", "火", "土", "土", "金", "金", "水", "水"};
    /** 日支五行（按地支） */
    public static final String[] DATA_RIZHIWUXING = {"水", "土", "木", "木", "土", "火", "火", "土", "金", "金", "土", "水"};

    private static final LunarDataSource BUILT_IN = new calendar.lunar.LunarDataProvider();

    public static String getTianGanString(int cyclical) {
        return DATA_GAN[getTianGanIndex(cyclical)];
    }

    public static String getTianGanString(int cyclical, LunarDataSource provider) {
        return provider.gan(getTianGanIndex(cyclical));
    }

    public static String getDiZhiString(int cyclical) {
        return DATA_ZHI[getDiZhiIndex(cyclical)];
    }

    public static String getDiZhiString(int cyclical, LunarDataSource provider) {
        return provider.zhi(getDiZhiIndex(cyclical));
    }

    /** 干支序号（0–59）的文字，如 0 → 甲子 */
    public static String getCyclicalString(int cyclical) {
        return getCyclicalString(cyclical, BUILT_IN);
    }

    public static String getCyclicalString(int cyclical, LunarDataSource provider) {
        return provider.gan(getTianGanIndex(cyclical)) + provider.zhi(getDiZhiIndex(cyclical));
    }

    /** 生肖名，index 0 为鼠 */
    public static String getAnimal(int index) {
        return DATA_ANIMALS[index];
    }

    public static String getAnimal(int index, LunarDataSource provider) {
        return provider.animals(index);
    }

    /** 农历年的干支，如 2024 → 甲辰 */
    public static String getLunarYearString(int lunarYear) {
        return getCyclicalString(((lunarYear - 1864) % 60 + 60) % 60);
    }

    /** 农历月名，13–24 为闰月 */
    public static String getLunarMonthString(int lunarMonth, LunarDataSource provider) {
        if (lunarMonth > 12) {
            return provider.monthLeap()[lunarMonth - 13];
        }
        return provider.monthLunar()[lunarMonth - 1];
    }

    /** 农历日名，lunarDay 从 1 起 */
    public static String getLunarDayString(int lunarDay, LunarDataSource provider) {
        return provider.dayLunar(lunarDay - 1);
    }

    /** 如：甲辰年正月初一 */
    public static String getLunarDateString(Lunar lunar) {
        return getLunarYearString(lunar.getLunarYear()) + "年"
                + getLunarMonthString(lunar.getLunarMonth(), BUILT_IN)
                + getLunarDayString(lunar.getLunarDay(), BUILT_IN);
    }

    public static String getNaYingWuXingFromCyclica(int cyclica, LunarDataSource provider) {
        return provider.naYin((cyclica % 60) / 2);
    }

    public static String getJieQiString(int order, LunarDataSource provider) {
        return provider.jieQi(order);
    }
}
