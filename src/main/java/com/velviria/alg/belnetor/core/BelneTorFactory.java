package com.velviria.alg.belnetor.core;

import com.velviria.alg.lunar.Lunar;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import almanac.AlmanacDay;
import app.almanac2.BelneTorDatabase;
import belnetor.data.BelneTorData;
import calendar.CalendarConverter;

/**
 * 排黄历：农历与干支由 {@link CalendarConverter}，节气由 {@link Lunar#getSolarTermCalendar}；建除、二十八宿、冲煞、
 * 值日星神、吉神方位、时辰吉凶、三伏数九、七十二候、四离四绝按传统规则计算。宜忌、胎神、吉神凶煞没有规则可算，
 * 取自黄历数据库（{@link BelneTorDatabase#getAllBelnetorData}，按节气月和日干支查），库里没有时为空。
 */
public class BelneTorFactory {

    public static boolean DEBUG = false;

    /** 取数据文件的流 */
    public interface IoCallBack {
        InputStream onObtainInputStream(String filename);
    }

    public interface InputStreamProvider extends IoCallBack {
    }

    /** 宜忌的固定说法，序号对应 R.array.alc_data_yiji_auto */
    public enum YIJI {
        ZHUSHIBUYI
    }

    /** 宜的附注，序号对应 R.array.alc_data_yiji_ext：四离日、四绝日 */
    public enum YI_EXT {
        SILI, SIJUE
    }

    /** 忌的附注，序号对应 R.array.alc_data_ji_ext：月破日大事勿用 */
    public enum JI_EXT {
        WUYONG
    }

    /** 需要排出的内容 */
    public static class Options {
        public boolean isJianchu;
        public boolean isAnimals;
        public boolean isXingshen;
        public boolean isFangwei;
        public boolean isShichenxiongji;
        public boolean isYiji;
    }

    /** 方位编号 */
    private static final int LI = 0, KUN = 1, DUI = 2, QIAN = 3, KAN = 4, GEN = 5, ZHEN = 6, XUN = 7;

    /**
     * 按日干的吉神方位：[0] 喜神，[1] 不用（-1），[2] 财神，[3] 阳贵神，[4] 阴贵神。
     */
    public static final int[][] DATA_FANWEI = {
            {GEN, -1, GEN, KUN, GEN},   // 甲
            {QIAN, -1, GEN, KUN, KAN},  // 乙
            {KUN, -1, KUN, DUI, QIAN},  // 丙
            {LI, -1, KUN, QIAN, DUI},   // 丁
            {XUN, -1, KAN, GEN, KUN},   // 戊
            {GEN, -1, KAN, KAN, KUN},   // 己
            {QIAN, -1, ZHEN, LI, GEN},  // 庚
            {KUN, -1, ZHEN, GEN, LI},   // 辛
            {LI, -1, LI, ZHEN, XUN},    // 壬
            {XUN, -1, LI, XUN, ZHEN},   // 癸
    };

    /**
     * 按日干支的生门方位。逐日的生门表不在本项目中，这里一律用生门的本宫艮（东北）。
     */
    public static final int[] DATA_FANWEI_SHENGMEN = new int[60];

    static {
        java.util.Arrays.fill(DATA_FANWEI_SHENGMEN, GEN);
    }

    /**
     * DATA_XINGSHEN[参照地支][星神序号] = 该星神所值的地支。十二星神依次为青龙、明堂、天刑、朱雀、金匮、天德、
     * 白虎、玉堂、天牢、玄武、司命、勾陈；寅申起子，卯酉起寅，辰戌起辰，巳亥起午，子午起申，丑未起戌。
     * 排日用月支，排时用日支。
     */
    public static final int[][] DATA_XINGSHEN = new int[12][12];

    static {
        for (int d = 0; d < 12; d++) {
            int start = qingLongStart(d);
            for (int k = 0; k < 12; k++) {
                DATA_XINGSHEN[d][k] = (start + k) % 12;
            }
        }
    }

    /** 黄道星神：青龙、明堂、金匮、天德、玉堂、司命 */
    private static final boolean[] HUANGDAO = {true, true, false, false, true, true, false, true, false, false, true, false};

    /** 二十八宿的参照日：2025-06-26 值角宿（星期四，角木蛟） */
    private static final int XIU_REF_YEAR = 2025, XIU_REF_MONTH = Calendar.JUNE, XIU_REF_DAY = 26;

    public static volatile BelneTorFactory instance;

    public int resConfigCode;
    public InputStreamProvider provider;
    /** 黄历数据库的行，按节气月（1 寅月 … 12 丑月）存放 */
    private List<AlmanacDay>[] dayRows;

    public BelneTorFactory(int resConfigCode, InputStreamProvider provider) {
        this.resConfigCode = resConfigCode;
        this.provider = provider;
        BelneTorDatabase manager = BelneTorDatabase.getManager();
        if (manager != null) {
            manager.setIoCallBack(provider);
        }
    }

    public static BelneTorFactory getInstance(int resConfigCode, InputStreamProvider provider) {
        if (instance == null) {
            synchronized (BelneTorFactory.class) {
                if (instance == null) {
                    instance = new BelneTorFactory(resConfigCode, provider);
                }
            }
        }
        return instance;
    }

    /** 节日数据：language 0 简体，其他为繁体；region 为地区表 */
    public BelneTorData getFestival(int language, int region) {
        return BelneTorData.getInstance(language, region);
    }

    public void release() {
        dayRows = null;
        instance = null;
    }

    public BelneTor getBelnetorData(Calendar date, Options options) {
        BelneTor b = new BelneTor();
        Calendar solar = Calendar.getInstance();
        solar.setTimeInMillis(date.getTimeInMillis());
        int hour = solar.get(Calendar.HOUR_OF_DAY);
        // 日柱按当天正午排，免得 23 点的子时把日柱算到次日
        Calendar noon = Calendar.getInstance();
        noon.clear();
        noon.set(solar.get(Calendar.YEAR), solar.get(Calendar.MONTH), solar.get(Calendar.DATE), 12, 0, 0);
        Lunar lunar = CalendarConverter.solarToLundar(noon);

        b.solar = solar;
        b.lunar = lunar;
        b.solarYear = solar.get(Calendar.YEAR);
        b.solarMonth = solar.get(Calendar.MONTH);
        b.solarDay = solar.get(Calendar.DATE);
        b.week = solar.get(Calendar.DAY_OF_WEEK);
        b.weekOfMonth = (b.solarDay - 1) / 7 + 1;
        b.isWeekEnd = b.week == Calendar.SATURDAY || b.week == Calendar.SUNDAY;
        b.isLastWeek = b.solarDay + 7 > solar.getActualMaximum(Calendar.DAY_OF_MONTH);

        b.lunarYear = lunar.getLunarYear();
        b.lunarMonth = lunar.getLunarMonth();
        b.lunarDay = lunar.getLunarDay();
        b.isLeapMonth = lunar.getLunarMonth() > 12;
        b.maxLunarDays = b.isLeapMonth ? CalendarConverter.getLunarLeapDays(b.lunarYear)
                : CalendarConverter.getLunarMonthDays(b.lunarYear, b.lunarMonth);

        b.cyclicalYear = lunar.getCyclicalYear();
        b.cyclicalMonth = lunar.getCyclicalMonth();
        b.cyclicalDay = lunar.getCyclicalDay();
        b.cyclicalTime = Lunar.getCyclicalTime(lunar, Lunar.getLunarTime(hour));

        // 节气
        int jieIndex = b.solarMonth * 2;
        b.jieInMonth = Lunar.getSolarTermCalendar(b.solarYear, jieIndex);
        b.qiInMonth = Lunar.getSolarTermCalendar(b.solarYear, jieIndex + 1);
        if (sameDay(b.jieInMonth, noon)) {
            b.jieqi = jieIndex;
        } else if (sameDay(b.qiInMonth, noon)) {
            b.jieqi = jieIndex + 1;
        }
        b.jie = b.jieqi;

        int dayGan = b.cyclicalDay % 10;
        int dayZhi = b.cyclicalDay % 12;
        int monthZhi = b.cyclicalMonth % 12;

        b.jianchu = mod(dayZhi - monthZhi, 12);
        b.xingxiu = (int) mod(daysBetween(XIU_REF_YEAR, XIU_REF_MONTH, XIU_REF_DAY, noon), 28);

        b.animal = dayZhi;
        b.animalzc = (dayZhi + 6) % 12;
        // 六合：子丑、寅亥、卯戌、辰酉、巳申、午未；三合：申子辰、亥卯未、寅午戌、巳酉丑
        b.luckyzodiac = new int[]{(13 - dayZhi) % 12, (dayZhi + 4) % 12, (dayZhi + 8) % 12};
        // 申子辰煞南，巳酉丑煞东，寅午戌煞北，亥卯未煞西
        b.animalfw = new int[]{1, 0, 3, 2}[dayZhi % 4];
        int chongCyclical = (b.cyclicalDay + 54) % 60;
        b.animalns = mod(b.cyclicalYear - chongCyclical, 60) + 1;

        b.xingshen = mod(dayZhi - qingLongStart(monthZhi), 12);
        b.shichenxiongji = new int[12];
        for (int h = 0; h < 12; h++) {
            b.shichenxiongji[h] = HUANGDAO[mod(h - qingLongStart(dayZhi), 12)] ? 1 : -1;
        }

        b.xishenfw = DATA_FANWEI[dayGan][0];
        b.caishenfw = DATA_FANWEI[dayGan][2];
        b.guishenfw = DATA_FANWEI[dayGan][3];
        b.yinguishenfw = DATA_FANWEI[dayGan][4];
        b.shengmenfw = DATA_FANWEI_SHENGMEN[b.cyclicalDay];

        setFuJiu(b, noon);
        b.wuhou = wuhouIndex(noon);
        // 日禄：甲禄在寅，乙卯，丙戊巳，丁己午，庚申，辛酉，壬亥，癸子
        b.luHu = new int[]{2, 3, 5, 6, 5, 6, 8, 9, 11, 0}[dayGan];
        // 六曜：正月初一起先胜，依月、日递推
        b.liuyao = mod((b.lunarMonth > 12 ? b.lunarMonth - 12 : b.lunarMonth) + b.lunarDay - 2, 6);
        b.jinfujing = b.xingshen;

        if (options != null && options.isYiji) {
            fillYiJi(b, monthZhi, noon);
        }
        return b;
    }

    /** 该日所在公历月的每一天 */
    public List<BelneTor> getMonthBelnetorDatas(Calendar date, Options options) {
        List<BelneTor> list = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(date.getTimeInMillis());
        c.set(Calendar.DATE, 1);
        int max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < max; i++) {
            list.add(getBelnetorData(c, options));
            c.add(Calendar.DATE, 1);
        }
        return list;
    }

    /** 该日所在的一周（星期日到星期六） */
    public List<BelneTor> getWeekBelnetorDatas(Calendar date, Options options) {
        List<BelneTor> list = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(date.getTimeInMillis());
        c.add(Calendar.DATE, Calendar.SUNDAY - c.get(Calendar.DAY_OF_WEEK));
        for (int i = 0; i < 7; i++) {
            list.add(getBelnetorData(c, options));
            c.add(Calendar.DATE, 1);
        }
        return list;
    }

    /** 值日星神青龙所在的地支 */
    static int qingLongStart(int zhi) {
        return mod((zhi - 2) * 2, 12);
    }

    static int mod(int a, int m) {
        return ((a % m) + m) % m;
    }

    static long mod(long a, int m) {
        return ((a % m) + m) % m;
    }

    static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /** 从 y-m-d 到 c 的天数 */
    static long daysBetween(int y, int m, int d, Calendar c) {
        return epochDay(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE)) - epochDay(y, m, d);
    }

    static long epochDay(int y, int m, int d) {
        Calendar utc = Calendar.getInstance(java.util.TimeZone.getTimeZone("GMT"));
        utc.clear();
        utc.set(y, m, d);
        return utc.getTimeInMillis() / 86400000L;
    }

    static long epochDay(Calendar c) {
        return epochDay(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE));
    }

    /** 日干支序号：1900-01-01 为甲戌（10） */
    static int dayCyclical(long epochDay) {
        return (int) mod(epochDay - epochDay(1900, Calendar.JANUARY, 1) + 10, 60);
    }

    /** 节气当天的 epoch 日 */
    static long termDay(int year, int index) {
        return epochDay(Lunar.getSolarTermCalendar(year, index));
    }

    /**
     * 三伏：夏至后第三个庚日入初伏，第四个庚日入中伏，立秋后第一个庚日入末伏，初伏、末伏各十天。
     * 数九：冬至起每九天一九，共九九。
     */
    static void setFuJiu(BelneTor b, Calendar day) {
        long today = epochDay(day);
        int year = day.get(Calendar.YEAR);
        long xiazhi = termDay(year, 11);
        long firstGeng = xiazhi + mod(6 - dayCyclical(xiazhi) % 10, 10);
        long chufu = firstGeng + 20;
        long zhongfu = chufu + 10;
        long liqiu = termDay(year, 14);
        long mofu = liqiu + mod(6 - dayCyclical(liqiu) % 10, 10);
        String name = null;
        long start = 0;
        if (today >= chufu && today < zhongfu) {
            name = "初伏";
            start = chufu;
        } else if (today >= zhongfu && today < mofu) {
            name = "中伏";
            start = zhongfu;
        } else if (today >= mofu && today < mofu + 10) {
            name = "末伏";
            start = mofu;
        } else {
            long dongzhi = termDay(year, 23);
            if (today < dongzhi) {
                dongzhi = termDay(year - 1, 23);
            }
            long n = today - dongzhi;
            if (n >= 0 && n < 81) {
                name = new String[]{"一九", "二九", "三九", "四九", "五九", "六九", "七九", "八九", "九九"}[(int) (n / 9)];
                start = dongzhi + (n / 9) * 9;
            }
        }
        if (name != null) {
            long k = today - start;
            b.fujiu = k == 0 ? name : "";
            b.fujiu2 = name + "第" + (k + 1) + "天";
        }
    }

    /** 七十二候：每个节气分初候、二候、三候，各五天 */
    static int wuhouIndex(Calendar day) {
        long today = epochDay(day);
        int year = day.get(Calendar.YEAR);
        int index = -1;
        long start = 0;
        for (int i = 23; i >= 0; i--) {
            long t = termDay(year, i);
            if (t <= today) {
                index = i;
                start = t;
                break;
            }
        }
        if (index == -1) {
            index = 23;
            start = termDay(year - 1, 23);
        }
        return index * 3 + (int) Math.min(2, (today - start) / 5);
    }

    /** 宜忌、胎神、吉神凶煞（数据库），以及四离四绝、月破的附注 */
    void fillYiJi(BelneTor b, int monthZhi, Calendar day) {
        AlmanacDay row = findRow(mod(monthZhi - 2, 12) + 1, Lunar.getCyclicalString(b.cyclicalDay));
        if (row != null) {
            b.yidata = row.yi == null ? "" : row.yi;
            b.jidata = row.ji == null ? "" : row.ji;
            b.taishen = row.taiShen;
            b.jishen = row.jiShen;
            b.xiongshen = row.xiongShen;
        }
        b.yiLitedata = b.yidata;
        b.jiLitedata = b.jidata;

        // 四离：春分、夏至、秋分、冬至的前一天；四绝：立春、立夏、立秋、立冬的前一天
        Calendar next = Calendar.getInstance();
        next.setTimeInMillis(day.getTimeInMillis());
        next.add(Calendar.DATE, 1);
        int nextIndex = next.get(Calendar.MONTH) * 2;
        int nextTerm = -1;
        if (sameDay(Lunar.getSolarTermCalendar(next.get(Calendar.YEAR), nextIndex), next)) {
            nextTerm = nextIndex;
        } else if (sameDay(Lunar.getSolarTermCalendar(next.get(Calendar.YEAR), nextIndex + 1), next)) {
            nextTerm = nextIndex + 1;
        }
        if (nextTerm == 5 || nextTerm == 11 || nextTerm == 17 || nextTerm == 23) {
            b.yidataExt = YI_EXT.SILI;
        } else if (nextTerm == 2 || nextTerm == 8 || nextTerm == 14 || nextTerm == 20) {
            b.yidataExt = YI_EXT.SIJUE;
        }
        b.yidaLitetaExt = b.yidataExt;
        // 月破：日支冲月支（建除为破）
        if (b.jianchu == 6) {
            b.jidataExt = JI_EXT.WUYONG;
            b.jiLitedataExt = JI_EXT.WUYONG;
        }
    }

    private synchronized AlmanacDay findRow(int jieqiMonth, String dayGanZhi) {
        if (dayRows == null) {
            @SuppressWarnings("unchecked")
            List<AlmanacDay>[] rows = new List[13];
            for (int i = 0; i < rows.length; i++) {
                rows[i] = new ArrayList<>();
            }
            try {
                BelneTorDatabase.getAllBelnetorData(resConfigCode, rows);
            } catch (RuntimeException e) {
                // 黄历数据库（data_hlwfestival.dt 中的 db_hlwfestival_data.db）不在本项目中：没有宜忌数据
            }
            dayRows = rows;
        }
        for (AlmanacDay d : dayRows[jieqiMonth]) {
            if (dayGanZhi.equals(d.lunarDay)) {
                return d;
            }
        }
        return null;
    }
}
