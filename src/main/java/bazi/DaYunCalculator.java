/*
 * Computes the ten-year luck periods (大运) and the start of the first period (起运) from a Lunar
 * birth date and a sex value. The constructor packs sex and year-stem parity into monthFlags and
 * then runs compute. compute derives a direction from those flags and fills daYunCyclicaYears by
 * stepping the month pillar's stem and branch. computeQiYun then measures the gap between the
 * birth moment and the neighbouring solar term and turns it into years, months and days. All
 * results sit in public fields read through the getters, and calling compute again overwrites
 * them.
 */
package bazi;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import oms.mmc.numerology.Lunar;

/**
 * 大运与起运计算
 */
public class DaYunCalculator {


    public final Lunar lunar;
    /**
     * 标记位：0xf00 为性别（0 对应 512，其余 256），0xf000 为年干阴阳（偶数 8192，奇数 4096）
     */
    public int monthFlags = 0;

    /**
     * 大运天干地支
     */
    public int[] daYunCyclicaYears;

    /**
     * 大运年份
     */
    public int[] daYunYears;

    /**
     * 起运年数
     */
    public int qiYunYear;
    /**
     * 起运月数
     */
    public int qiYunMonth;
    /**
     * 起运天数
     */
    public int qiYunDay;

    /**
     * 和出生月份相关的两个节气
     */
    public int indexJieQi1, indexJieQi2;
    /**
     * These two fields hold the times of the two solar terms related to the birth month.
     */
    public long jieQi1TimeInMillis;
    public long jieQi2TimeInMillis;

    public DaYunCalculator(Lunar lunar, int sex) {
        this.lunar = lunar;
        // monthFlags starts at 0 and each group is ORed once, so after construction each group
        // holds exactly one value.
        monthFlags |= sex == 0 ? 512 : 256;
        monthFlags |= (Lunar.getTianGanIndex(lunar.getCyclicalYear()) % 2 == 0 ? 8192 : 4096);
        // compute runs last because it reads both flag groups set just above.
        compute();
    }

    /**
     * 计算大运
     */
    public final void compute() {
        int sunOrMoon = monthFlags & 0xf00;
        int yinOrYang = monthFlags & 0xf000;
        int cyclicalMonth = lunar.getCyclicalMonth();
        // Splits the sexagenary month number into stem and branch indices; for example, 14 gives
        // stem 4 and branch 2.
        int tianGanIdx = cyclicalMonth % 10;
        int dizhiIdx = cyclicalMonth % 12;

        // 顺排为1，逆排为-1
        int direction;
        // The direction is forward when the flags are 256 with an even year stem (8192) or 512
        // with an odd stem (4096); the other two combinations run backward.
        if ((sunOrMoon == 256 && yinOrYang == 8192)
                || (sunOrMoon == 512 && yinOrYang == 4096)) {
            direction = 1;
        } else {
            direction = -1;
        }


        computeDaYunCyclicalYears(tianGanIdx, dizhiIdx, direction);
        computeQiYun(direction);
    }

    /**
     * 计算整个大运的干支
     *
     * @param tianGanIdx 月干支里面的天干下标
     * @param dizhiIdx   月干支里面的地支下标
     * @param direction  方向
     */
    public final void computeDaYunCyclicalYears(int tianGanIdx, int dizhiIdx, int direction) {
        // Eight periods are built; both indices move before each lookup, so the first entry is one
        // step past the month pillar. The indices are not wrapped here and can go negative when
        // direction is -1.
        daYunCyclicaYears = new int[8];
        for (int i = 0; i < daYunCyclicaYears.length; i++) {
            tianGanIdx += direction;
            dizhiIdx += direction;
            daYunCyclicaYears[i] = Lunar.getSixtyYearCyclica(tianGanIdx, dizhiIdx);
        }
    }

    /**
     * 计算起运
     *
     * @param direction 方向
     */
    public final void computeQiYun(int direction) {

        int year = lunar.getSolarYear();
        int month = lunar.getSolarMonth();
        int day = lunar.getSolarDay();
        int hour = lunar.getSolarHour();
        int minute = lunar.getSolarMinute();

        //农历 月 年 日
        int ly = lunar.getLunarMonth();
        int lm = lunar.getLunarYear();
        int ld = lunar.getLunarDay();

        int y = year;
        // Solar-term indices advance two per month on a 0–23 scale; m1 and m2 are two places
        // before and after m and wrap into the adjacent year. For example, month 11 gives m 22, m1
        // 20 in the same year, and m2 0 in year + 1.
        int m = month * 2;

        //节气的索引
        int m1, m2;
        int year1, year2;
        if ((m - 2) < 0) {
            year1 = y - 1;
            m1 = 22 + m;
        } else {
            year1 = y;
            m1 = m - 2;
        }

        if ((m + 2) >= 24) {
            year2 = y + 1;
            m2 = -22 + m;
        } else {
            year2 = y;
            m2 = m + 2;
        }
        long t1 = Lunar.getSolarTermTimeInMillis(year1, m1);//上一个节气的毫秒数
        long t2 = Lunar.getSolarTermTimeInMillis(y, m);//当前节气
        long t3 = Lunar.getSolarTermTimeInMillis(year2, m2);//下一个节气的毫秒数

        // The birth moment uses the default time zone, like the term times it is compared with.
        GregorianCalendar gc = new GregorianCalendar(year, month, day, hour, minute);
        long tx = gc.getTimeInMillis();

        long diff;
        // Forward counts from birth to the next term, which is t2 if not yet reached and t3
        // otherwise. Backward counts back to t2 if it has passed and to t1 otherwise. The index
        // pair recorded is the two terms bracketing that interval.
        if (direction == 1) {
            if (t2 >= tx) {
                diff = t2 - tx;
                indexJieQi1 = m1;
                indexJieQi2 = m;
            } else {
                diff = t3 - tx;
                indexJieQi1 = m;
                indexJieQi2 = m2;
            }
        } else {
            if (t2 <= tx) {
                indexJieQi1 = m;
                indexJieQi2 = m2;
                diff = tx - t2;
            } else {
                diff = tx - t1;
                indexJieQi1 = m1;
                indexJieQi2 = m;
            }
        }
        // m1, m and m2 always differ, so comparing indices picks the matching term time.
        jieQi1TimeInMillis = indexJieQi1 == m1 ? t1 : t2;
        jieQi2TimeInMillis = indexJieQi2 == m ? t2 : t3;
        // Whole days, then leftover whole hours; minutes and seconds are dropped.
        int totalDay = (int) (diff / (24L * 60 * 60 * 1000));
        int totalHour = (int) ((diff % (24L * 60 * 60 * 1000)) / (60 * 60 * 1000));

        //起运  年 月 日
        int qy, qm, qd;

        // For example, 7 days 5 hours gives qy 2, qm 4 and qd 25.
        qy = totalDay / 3; //每3天折合1年
        qm = (totalDay % 3) * 4; //余下每天折合4个月
        qd = totalHour * 5; //每小时折合5天

        lm += qy;
        int leapYear = LunarCalendarConverter.getLunarLeapMonth(lm);
        // Lunar month values above 12 are folded back by 12 before the months are added.
        if (ly > 12) ly -= 12;

        ly += qm;
        // If the shifted year's leap month is at or after the birth month, passing it costs one
        // step. Landing just past it yields leapYear + 12, and landing further lands one month
        // earlier and wraps past 12 into the next year. For example, ly 3, qm 8 and leap 4 give
        // 10. Otherwise months over 12 simply wrap, so 10 + 4 becomes 2 of the next year.
        if (leapYear >= ly - qm && leapYear != 0) {
            if (ly > leapYear) {
                if (ly == leapYear + 1) {
                    ly = leapYear + 12;
                } else {
                    ly -= 1;
                    if (ly > 12) {
                        ly = ly - 12;
                        lm += 1;
                    }
                }
            }
        } else {
            if (ly > 12) {
                ly = ly - 12;
                lm += 1;
            }
        }

        // 从农历得到新的阳历日期
        Calendar calendar = LunarCalendarConverter.lundarToSolar(lm, ly, ld);
        calendar.add(GregorianCalendar.DAY_OF_MONTH, qd);
        Lunar lunar = LunarCalendarConverter.solarToLundar(calendar);


        daYunYears = new int[8];
        for (int i = 0; i < daYunYears.length; i++) {
            // Each period begins ten lunar years after the previous one.
            daYunYears[i] = lunar.getLunarYear() + i * 10;
        }

        //满30天进为月
        if (qd >= 30) {
            qm += qd / 30;
            qd = qd % 30;
        }
        this.qiYunYear = qy;
        this.qiYunMonth = qm;
        this.qiYunDay = qd;
    }

    public int[] getDaYunCyclicaYears() {
        return daYunCyclicaYears;
    }

    public int[] getDaYunYears() {
        return daYunYears;
    }

    public int getIndexJieQi1() {
        return indexJieQi1;
    }

    public int getIndexJieQi2() {
        return indexJieQi2;
    }

    public long getJieQi1TimeInMillis() {
        return jieQi1TimeInMillis;
    }

    public long getJieQi2TimeInMillis() {
        return jieQi2TimeInMillis;
    }

    public int getQiYunDay() {
        return qiYunDay;
    }

    public int getQiYunMonth() {
        return qiYunMonth;
    }

    public int getQiYunYear() {
        return qiYunYear;
    }

    @Override
    public String toString() {
        String string = String.format(Locale.getDefault(), "起运:%d年%d月%d日", qiYunYear, qiYunMonth, qiYunDay);

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(jieQi1TimeInMillis);

        return string;
    }

    /**
     * Uses the same direction rule as compute but returns a new array of length yunNiandi and
     * leaves the fields untouched. A length of 0 gives an empty array, and a negative length
     * throws NegativeArraySizeException.
     */
    public int[] getDaYunCyclicaYears(int yunNiandi) {
        int sunOrMoon = monthFlags & 0xf00;
        int yinOrYang = monthFlags & 0xf000;
        int cyclicalMonth = lunar.getCyclicalMonth();
        int tianGanIdx = cyclicalMonth % 10;
        int dizhiIdx = cyclicalMonth % 12;

        int direction;
        if ((sunOrMoon == 256 && yinOrYang == 8192)
                || (sunOrMoon == 512 && yinOrYang == 4096)) {
            direction = 1;
        } else {
            direction = -1;
        }

        int[] arrs = new int[yunNiandi];
        for (int i = 0; i < arrs.length; i++) {
            tianGanIdx += direction;
            dizhiIdx += direction;
            arrs[i] = Lunar.getSixtyYearCyclica(tianGanIdx, dizhiIdx);
        }
        return arrs;
    }
}
