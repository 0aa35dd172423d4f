/*
 * Holds one moment as both a solar Calendar date and a lunar date, and derives from them the
 * stem-branch numbers (0 to 59) for year, month, day and hour. A caller fills it through set,
 * which copies the solar fields out of the Calendar and then runs setupCyclicalData; the instance
 * getters hold meaningful values only after that. setupCyclicalData uses solar term times from
 * NoticeEntity to place the year and month boundaries, and a day count from LunarCalendarConverter
 * for the day. The static helpers turn these numbers into display text by indexing string-array
 * resources, taking the stem as the number mod 10 and the branch as mod 12.
 */
package oms.mmc.numerology;

import android.content.Context;

import java.util.Calendar;
import java.util.Locale;

import bazi.LunarCalendarConverter;
import bazi.NoticeEntity;

import oms.mmc.R;

public class Lunar implements java.io.Serializable {
    /**
     * 阳历日期
     */
    private Calendar solar;
    /**
     * 阴历日期
     **/
    private int lunarYear;
    /**
     * Values 1 to 12 are ordinary months, and values above 12 mark a leap month; 13 selects the
     * first entry of the leap-month array.
     */
    private int lunarMonth;
    private int lunarDay;
    /**
     * 12 is treated like 0 for the hour branch, and with enableZiShi it also moves the day pillar
     * to the next day.
     */
    private int lunarTime;

    /**
     * 农历月份是否为闰月
     */
    private boolean isLeapYear;

    /**
     * 阳历日期
     */
    private int solarYear;
    /**
     * 0-based as Calendar.MONTH gives it, so 1 is February; toString adds 1 for display.
     */
    private int solarMonth;
    private int solarDay;
    private int solarHour;
    private int solarMinute;
    /**
     * Set only by setupCyclicalData: true once the moment is at or past the index-2 solar term of
     * its solar year.
     */
    private boolean isOverSpring;

    /**
     * 六十年制的干支日期
     */
    //年柱
    private int cyclicalYear = 0;
    //月柱
    private int cyclicalMonth = 0;
    //日柱
    private int cyclicalDay = 0;
    //时柱
    private int cyclicalTime = 0;

    /**
     * 根据农历时辰获取时辰字符串
     */
    @Deprecated
    public static String getLunarTimeString(Context context, int lunarDay) {
        String[] lunarTimes = context.getResources().getStringArray(R.array.oms_mmc_time);
        // Folds 12 onto 0 so both ends of the 0 to 12 range read the first array entry.
        if (lunarDay == 12)
            lunarDay = 0;
        return lunarTimes[lunarDay];
    }
    /**
     * 获取节气时间的毫秒值
     */
    public static long getSolarTermTimeInMillis(int year, int solarDay) {
        return NoticeEntity.getSolarTermTimeInMillis(year, solarDay);
    }

    /**
     * 获取节气时间
     */
    public static Calendar getSolarTermCalendar(int year, int solarDay) {
        return NoticeEntity.getSolarTermCalendar(year, solarDay);
    }

    public static Lunar getInstance() {
        // Built from the device's current date and time.
        return LunarCalendarConverter.solarToLundar(Calendar.getInstance());
    }

    /**
     * 得到每个月的节气日
     */
    public static int getSolarTermDay(int year, int month) {
        long m = getSolarTermTimeInMillis(year, month);
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Day of month is read in the default time zone that Calendar.getInstance uses.
        calendar.setTimeInMillis(m);

        return calendar.get(Calendar.DATE);
    }

    public static int getAnimalIndex(int lunarYear) {
        int mod = (lunarYear - 4) % 12;
        return mod;
    }

    public static String getAnimal(Context context, int year) {
        String[] animals = context.getResources().getStringArray(R.array.oms_mmc_animals);
        return animals[year];
    }

    public int getAnimal() {
        int mod;
        // Uses the previous year before the spring boundary, e.g. 2024 gives (2024 - 4) % 12 = 4
        // after it and 3 before it.
        if (isOverSpring) {
            mod = (solarYear - 4) % 12;
        } else {
            mod = (solarYear - 5) % 12;
        }
        return mod;
    }

    /**
     * 通过阴历日期转换出来的天干
     */
    public static int getTianGanIndex(int lunarDay) {

        // Applied to any cyclical number, not only a day, e.g. 40 gives stem 0.
        return lunarDay % 10;
    }

    public static String getTianGanString(Context context, int lunarDay) {
        String[] tgArrays = context.getResources().getStringArray(R.array.oms_mmc_tian_gan);
        int index = getTianGanIndex(lunarDay);
        String tgStr = tgArrays[index];
        return tgStr;
    }

    /**
     * 根据公历年份计算年干支序号
     */
    public static int getCyclicalYear(int lunar) {
        // Offsets years so 1864 maps to 0, e.g. 2024 gives 160 % 60 = 40; Math.abs makes earlier
        // years positive, e.g. 1863 gives 1.
        int result = Math.abs((lunar - 1864) % 60);
        return result;
    }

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

    public static String getLunarYearString(Context context, Lunar lunar) {
        int year = lunar.lunarYear;
        return getLunarYearString(context, year);
    }

    public static String getLunarYearString(Context context, int lunarYear) {
        // No mod 60 is needed here, because getCyclicalString applies mod 10 and mod 12 and 60 is
        // a multiple of both: 160 and 40 give the same text.
        return getCyclicalString(context, lunarYear - 1864);
    }

    public static String getLunarMonthString(Context context, Lunar lunar) {
        return getLunarMonthString(context, lunar.lunarMonth);
    }

    /**
     * 获取农历格式，如：戊申年七月廿一
     */
    public static String getLunarDateString(Context context, Lunar lunar) {
        // Joins the year stem-branch, the year character resource, the month name and the day name
        // with no separators.
        return getLunarYearString(context, lunar) + context.getString(R.string.oms_mmc_year) + getLunarMonthString(context, lunar) + getLunarDayString(context, lunar);
    }

    /**
     * 这个地方，需要注意一下，月份大于12就用闰月，否则就用正常月
     */
    public static String getLunarMonthString(Context context, int lunarMonth) {
        String[] months;
        // Example: 16 selects the leap-month array and becomes 4, then index 3 after the decrement
        // below.
        if (lunarMonth > 12) {
            months = context.getResources().getStringArray(R.array.oms_mmc_leap_month);
            lunarMonth -= 12;
        } else {
            months = context.getResources().getStringArray(R.array.oms_mmc_lunar_month);
        }

        lunarMonth--;
        // Returns null instead of throwing for 0, negatives, or values past either array.
        if (lunarMonth < 0 || lunarMonth >= months.length)
            return null;
        return months[lunarMonth];
    }


    public static String getLunarDayString(Context context, Lunar lunar) {
        int day = lunar.lunarDay;
        return getLunarDayString(context, day);
    }

    public static String getLunarDayString(Context context, int lunarDay) {
        String[] days = context.getResources().getStringArray(R.array.oms_mmc_lunar_day);
        // Lunar days are 1-based, so day 1 reads index 0; lunarDay must lie between 1 and the
        // array length or ArrayIndexOutOfBoundsException is thrown.
        lunarDay--;
        return days[lunarDay];
    }

    public static String getLunarTimeGanzhi(Context context, Lunar lunar) {
        // The four ganzhi helpers format the pillars computed by set; on an instance where set was
        // never called, each pillar is 0.
        return getCyclicalString(context, lunar.getCyclicalTime());
    }

    public static String getLunarDayGanzhi(Context context, Lunar lunar) {
        return getCyclicalString(context, lunar.getCyclicalDay());
    }

    public static String getLunarMonthGanzhi(Context context, Lunar lunar) {
        return getCyclicalString(context, lunar.getCyclicalMonth());
    }

    public static String getLunarYearGanzhi(Context context, Lunar lunar) {
        return getCyclicalString(context, lunar.getCyclicalYear());
    }


    /**
     * 根据阳历小时获取时辰字符串
     */
    public static String getLunarTimeStringZaowan(Context context, int solarTime, boolean enableZiShi) {
        //23点时子夜
        String[] lunarTimes = context.getResources().getStringArray(R.array.oms_mmc_time);
        //首先转换成阴历的时辰
        int time = Lunar.getLunarTime(solarTime);
        // getLunarTime turns hour 23 into 12, which % 12 folds to 0, so hours 23 and 0 share the
        // first entry. With enableZiShi they instead read entries 12 and 13, and the resource
        // array then needs at least 14 entries.
        int index = time % 12;
        if (enableZiShi && solarTime == 0) {
            index = 13;
        } else if (enableZiShi && solarTime == 23) {
            index = 12;
        }
        return lunarTimes[index];
    }

    /**
     * 得到阴历的时辰
     *
     * @param solarTime 要<b>阳历</b>的时辰
     */
    public static int getLunarTime(int solarTime) {
        if (solarTime == 23)
            return 12;
        // Integer division gives two-hour blocks: 0 gives 0, 1 and 2 give 1, 21 and 22 give 11,
        // and 23 gives 12.
        return (solarTime + 1) / 2;
    }

    /*获取纳音五行*/
    public static String getNaYingWuXing(Context context, int order) {
        String[] xing = context.getResources().getStringArray(R.array.oms_mmc_nayin_wuxing);
        return xing[order];
    }

    public int getNaYinWuXing() {
        int order = cyclicalYear % 60;
        // Each pair of consecutive cyclical numbers shares one entry, e.g. 40 and 41 both give 20;
        // results run from 0 to 29.
        return (order - (order % 2)) / 2;
    }

    public static String getNaYingWuXingFromCyclica(Context context, int cyclica) {
        int order = cyclica % 60;
        // Same pairing as getNaYinWuXing, applied to a number the caller supplies.
        int index = (order - (order % 2)) / 2;
        return getNaYingWuXing(context, index);
    }

    public static String getCyclicalString(Context context, int cyclical) {
        // 天干
        String[] years = context.getResources().getStringArray(R.array.oms_mmc_tian_gan);
        // 地支
        String[] ditys = context.getResources().getStringArray(R.array.oms_mmc_di_zhi);

        String y = null, m = null;

        // Example: 40 gives stem 0 and branch 4; because 60 is a multiple of 10 and 12, n and n +
        // 60 yield the same text.
        int year = getTianGanIndex(cyclical);
        int month = getDiZhiIndex(cyclical);

        y = years[year];
        m = ditys[month];

        return y + m;
    }

    public static int getDiZhiIndex(int cyclical) {
        int result = cyclical % 12;
        return result;
    }

    public static String getDiZhiString(Context context, int cyclical) {
        String[] ditys = context.getResources().getStringArray(R.array.oms_mmc_di_zhi);
        int index = getDiZhiIndex(cyclical);
        String dzStr = ditys[index];
        return dzStr;
    }

    /*获取节气*/
    public static String getJieQiString(Context context, int order) {
        String[] jieqis = context.getResources().getStringArray(R.array.oms_mmc_jieqi);
        return jieqis[order];
    }

    public static String getRiganWuxing(Context context, int lunarDay) {
        String[] wuxings = context.getResources().getStringArray(R.array.oms_mmc_rigan_wuxing);
        return wuxings[lunarDay];
    }

    public static String getRiganWuxingFromLunar(Context context, Lunar lunar) {
        String[] wuxings = context.getResources().getStringArray(R.array.oms_mmc_rigan_wuxing);
        // Indexes by the stem of the day pillar, cyclicalDay mod 10.
        return wuxings[Lunar.getTianGanIndex(lunar.getCyclicalDay())];
    }

    public static String getRiZhiWuxing(Context context, int index) {
        String[] zhi = context.getResources().getStringArray(R.array.oms_mmc_rizhi_wuxing);
        return zhi[index];
    }

    @Override
    public String toString() {
        // solarMonth is 0-based so 1 is added; lunarMonth is printed raw, so a leap month shows as
        // a value above 12.
        return String.format(Locale.getDefault(), "公历:%d年%d月%d日\n农历:%d年%d月%d日", this.solarYear, (this.solarMonth + 1), this.solarDay, this.lunarYear, this.lunarMonth, this.lunarDay);
    }

    public int getLunarYear() {
        return lunarYear;
    }

    public int getLunarMonth() {
        return lunarMonth;
    }

    public int getLunarDay() {
        return lunarDay;
    }

    public int getSolarYear() {
        return solarYear;
    }

    public int getSolarMonth() {
        return solarMonth;
    }

    public int getSolarDay() {
        return solarDay;
    }

    public int getSolarHour() {
        return solarHour;
    }

    public int getSolarMinute() {
        return solarMinute;
    }


    public int getLunarTime() {
        return lunarTime;
    }

    public boolean isLeapYear() {
        return isLeapYear;
    }

    public boolean isOverSpring() {
        return isOverSpring;
    }

    public void set(Calendar solar, int lunarYear, int lunarMonth, int lunarDay, int lunarTime) {
        set(solar, lunarYear, lunarMonth, lunarDay, lunarTime, true);
    }

    /**
     * Fields are copied first because setupCyclicalData reads solarYear, solarMonth, solarDay,
     * solarHour and lunarTime.
     */
    public void set(Calendar solar, int lunarYear, int lunarMonth, int lunarDay, int lunarTime, boolean enableZiShi) {
        this.solar = solar;
        this.lunarYear = lunarYear;
        this.lunarMonth = lunarMonth;
        this.lunarDay = lunarDay;
        this.lunarTime = lunarTime;
        // Follows the month encoding: only values above 12 count as leap.
        this.isLeapYear = lunarMonth > 12;

        solarYear = solar.get(Calendar.YEAR);
        solarMonth = this.solar.get(Calendar.MONTH);
        solarDay = this.solar.get(Calendar.DATE);
        solarHour = this.solar.get(Calendar.HOUR_OF_DAY);
        solarMinute = this.solar.get(Calendar.MINUTE);
        this.setupCyclicalData(enableZiShi);
    }

    /**
     * Computes all four pillars from the copied solar fields and lunarTime, stores them together
     * at the end, and sets isOverSpring along the way.
     */
    private void setupCyclicalData(boolean enableZiShi) {
        //1.选择日期和时刻都已经设定好
        //2.首先计算年份,比较一下选择时间与春节时刻的大小,判断是否已经过了春节。
        //3.然后判断选择时间与节气时间的大小,判断是否已经过了该节气
        //4.计算月份
        //5.计算日
        //6.计算时

        /**1.首先需要知道该年春节的确切时间
         */
        Calendar calendar = Lunar.getSolarTermCalendar(solarYear, 2);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Only the date and hour of the term are compared, so any time within the term's hour
        // counts as past it.
        int chunJieD = calendar.get(Calendar.DATE);
        int chunJieH = calendar.get(Calendar.HOUR_OF_DAY);

        /**2.比较一下选择时间与春节时刻的大小,判断是否已经过了春节*/
        int yearZhu;//年柱
        // Past the boundary when the month is after February, or in February on a later day, or on
        // the term day at or after its hour; January is always before it. The year pillar is then
        // (year - 1864) % 60, else (year - 1865) % 60, e.g. 2024 gives 40 or 39.
        if (solarMonth >= 1 && (solarMonth != 1 || solarDay >= chunJieD)) {
            if (solarMonth != 1 || solarDay != chunJieD || solarHour >= chunJieH) {
                isOverSpring = true;
                yearZhu = (solarYear - 1864) % 60;
            } else {
                isOverSpring = false;
                yearZhu = (solarYear - 1865) % 60;
            }
        } else {
            isOverSpring = false;
            yearZhu = (solarYear - 1865) % 60;
        }
        /*
         * 3.判断是否已经过了该节气
         * */
        int index = solarMonth * 2;
        // Term index is twice the 0-based month, so each month is checked against its own term,
        // e.g. March (2) uses index 4.
        calendar = Lunar.getSolarTermCalendar(solarYear, index);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        int jqDay = calendar.get(Calendar.DATE);
        int jqHour = calendar.get(Calendar.HOUR_OF_DAY);
        int monthZhi;//月柱
        if (solarDay >= jqDay && (solarDay != jqDay || solarHour >= jqHour)) {
            // Counts months since January 1900 with an offset of 12, plus 1 once the term is
            // passed. Example: 15 March 2024 past its term gives (124 * 12 + 2 + 13) % 60 = 1503 %
            // 60 = 3.
            monthZhi = ((solarYear - 1900) * 12 + solarMonth + 12 + 1) % 60;
        } else {
            monthZhi = ((solarYear - 1900) * 12 + solarMonth + 12) % 60;
        }

        Calendar lunarOrigin = Calendar.getInstance();
        lunarOrigin.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        Calendar now = Calendar.getInstance();
        int add = 0;
        // With enableZiShi, lunarTime 12 counts days from the next calendar day, so the day pillar
        // turns over at that period rather than at midnight.
        if (lunarTime == 12 && enableZiShi) {
            add = 1;
        }
        // Calendar's default lenient mode rolls solarDay + 1 past a month end into the next month.
        now.set(solarYear, solarMonth, solarDay + add);
        int days = (int) (1 + LunarCalendarConverter.daysBetween(lunarOrigin, now));
        // Adds 1 to the day count and then 9, e.g. a day count of 1 gives dayZhi 10.
        int dayZhi = (days + 9) % 60;

        cyclicalYear = yearZhu;
        cyclicalMonth = monthZhi;
        cyclicalDay = dayZhi;
        // getCyclicalTime reads cyclicalDay, so it must run after the assignment above.
        cyclicalTime = getCyclicalTime(this, lunarTime);
    }
    /**
     * 获取六十年甲子
     */
    public static int getSixtyYearCyclica(int year, int index) {
        // Rebuilds a 0 to 59 number from stem y1 and branch y2; adding the absolute value times 10
        // or 12 before the mod keeps negative inputs non-negative, e.g. -3 gives stem 7.
        int y1 = (year + Math.abs(year) * 10) % 10;
        int y2 = (index + Math.abs(index) * 12) % 12;
        int y3 = (y1 - y2) / 2;
        // Example: stem 3 and branch 1 give y3 = 1 and 1 * 10 + 3 = 13, which is 3 mod 10 and 1
        // mod 12. Stem 0 and branch 2 give y3 = -1, then 5 * 10 + 0 = 50. Both parts match only
        // when stem and branch share parity.
        y3 = (y3 + 6) % 6 * 10 + y1;
        return y3;
    }

    /**
     * Same result as the two-argument overload; the Context is not read.
     */
    @Deprecated
    public static int getCyclicalTime(Context context, Lunar lunar, int index) {
        if (index == 12)
            index = 0;
        int tm = lunar.cyclicalDay % 10 % 5 * 2 + index;
        return getSixtyYearCyclica(tm, index);
    }

    public static int getCyclicalTime(Lunar lunar, int index) {
        // 12 is treated as branch 0, matching getLunarTimeString.
        if (index == 12)
            index = 0;
        // Hour stem base is (day stem mod 5) * 2, plus the branch index; e.g. cyclicalDay 10 has
        // stem 0, so branch 0 gives tm 0 and result 0.
        int tm = lunar.cyclicalDay % 10 % 5 * 2 + index;
        return getSixtyYearCyclica(tm, index);
    }

}
