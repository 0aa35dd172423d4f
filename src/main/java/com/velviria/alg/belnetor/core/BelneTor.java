package com.velviria.alg.belnetor.core;

import com.velviria.alg.lunar.Lunar;

import java.util.Calendar;

/**
 * 一天的黄历：公历、农历、干支、节气，以及 {@link BelneTorFactory} 按传统规则排出的建除、星宿、冲煞、
 * 值日星神、吉神方位、时辰吉凶和（数据库中的）宜忌。月份 solarMonth 从 0 起，星期 week 同 Calendar.DAY_OF_WEEK。
 */
public class BelneTor {
    public Calendar solar;
    public Lunar lunar;

    public int solarYear;
    public int solarMonth;
    public int solarDay;
    /** 1 为星期日，7 为星期六 */
    public int week;
    /** 本月第几个同样的星期几，从 1 起 */
    public int weekOfMonth;
    public boolean isWeekEnd;
    /** 本月最后一个同样的星期几 */
    public boolean isLastWeek;

    public int lunarYear;
    /** 1–12，闰月为 13–24 */
    public int lunarMonth;
    public int lunarDay;
    public boolean isLeapMonth;
    /** 本农历月的天数 */
    public int maxLunarDays;

    public int cyclicalYear;
    public int cyclicalMonth;
    public int cyclicalDay;
    public int cyclicalTime;

    /** 当天交的节气序号（0 小寒 … 23 冬至），没有为 -1 */
    public int jieqi = -1;
    /** 节气节日用的节气序号，同 jieqi */
    public int jie = -1;
    /** 本公历月的“节”与“气”的时刻 */
    public Calendar jieInMonth;
    public Calendar qiInMonth;
    /** 三伏、数九的起始日名称（如 初伏、一九），其他日子为空 */
    public String fujiu = "";
    /** 三伏、数九中的第几天（如 初伏第3天） */
    public String fujiu2 = "";
    /** 七十二候序号（0 起，自小寒初候） */
    public int wuhou;
    /** 日禄所在地支 (-1: none), 进禄天干 (-1: none), 六曜 (0 先胜 … 5 赤口), 金符经值日星神 (0 青龙 … 11 勾陈) */
    public int luHu = -1;
    public int luJin = -1;
    public int liuyao;
    public int jinfujing;

    /** 建除十二神序号：0 建 … 11 闭 */
    public int jianchu;
    /** 二十八宿序号：0 角 … 27 轸 */
    public int xingxiu;
    /** 日支生肖 */
    public int animal;
    /** 正冲的生肖 */
    public int animalzc;
    /** 吉祥生肖：[0] 六合，[1]、[2] 三合 */
    public int[] luckyzodiac;
    /** 煞方：0 东 1 南 2 西 3 北 */
    public int animalfw;
    /** 所冲干支年生人的虚岁 */
    public int animalns;
    /** 值日星神序号：0 青龙 … 11 勾陈 */
    public int xingshen;

    /** 方位：0 正南 1 西南 2 正西 3 西北 4 正北 5 东北 6 正东 7 东南 */
    public int xishenfw;
    public int guishenfw;
    public int yinguishenfw;
    public int caishenfw;
    public int shengmenfw;

    /** 子时到亥时的吉凶：1 吉，-1 凶 */
    public int[] shichenxiongji;

    /** 宜、忌（以 '#' 分隔），取自黄历数据库；没有数据时为空串 */
    public Object yidata = "";
    public Object jidata = "";
    public Object yiLitedata = "";
    public Object jiLitedata = "";
    public Object yidataExt;
    public Object jidataExt;
    public Object yidaLitetaExt;
    public Object jiLitedataExt;
    public String taishen;
    public String jishen;
    public String xiongshen;

    public boolean isHoliday;
    public boolean isPublicHoliday;
    public boolean isTiaoXiu;

    public BelneTor() {
    }

    /** 复制另一天的全部字段 */
    public BelneTor(BelneTor o) {
        solar = o.solar;
        lunar = o.lunar;
        solarYear = o.solarYear;
        solarMonth = o.solarMonth;
        solarDay = o.solarDay;
        week = o.week;
        weekOfMonth = o.weekOfMonth;
        isWeekEnd = o.isWeekEnd;
        isLastWeek = o.isLastWeek;
        lunarYear = o.lunarYear;
        lunarMonth = o.lunarMonth;
        lunarDay = o.lunarDay;
        isLeapMonth = o.isLeapMonth;
        maxLunarDays = o.maxLunarDays;
        cyclicalYear = o.cyclicalYear;
        cyclicalMonth = o.cyclicalMonth;
        cyclicalDay = o.cyclicalDay;
        cyclicalTime = o.cyclicalTime;
        jieqi = o.jieqi;
        jie = o.jie;
        jieInMonth = o.jieInMonth;
        qiInMonth = o.qiInMonth;
        fujiu = o.fujiu;
        fujiu2 = o.fujiu2;
        wuhou = o.wuhou;
        luHu = o.luHu;
        luJin = o.luJin;
        liuyao = o.liuyao;
        jinfujing = o.jinfujing;
        jianchu = o.jianchu;
        xingxiu = o.xingxiu;
        animal = o.animal;
        animalzc = o.animalzc;
        luckyzodiac = o.luckyzodiac;
        animalfw = o.animalfw;
        animalns = o.animalns;
        xingshen = o.xingshen;
        xishenfw = o.xishenfw;
        guishenfw = o.guishenfw;
        yinguishenfw = o.yinguishenfw;
        caishenfw = o.caishenfw;
        shengmenfw = o.shengmenfw;
        shichenxiongji = o.shichenxiongji;
        yidata = o.yidata;
        jidata = o.jidata;
        yiLitedata = o.yiLitedata;
        jiLitedata = o.jiLitedata;
        yidataExt = o.yidataExt;
        jidataExt = o.jidataExt;
        yidaLitetaExt = o.yidaLitetaExt;
        jiLitedataExt = o.jiLitedataExt;
        taishen = o.taishen;
        jishen = o.jishen;
        xiongshen = o.xiongshen;
        isHoliday = o.isHoliday;
        isPublicHoliday = o.isPublicHoliday;
        isTiaoXiu = o.isTiaoXiu;
    }
}
