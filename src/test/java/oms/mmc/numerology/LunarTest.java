package oms.mmc.numerology;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.TimeZone;

import bazi.LunarCalendarConverter;
import bazi.NoticeEntity;

/**
 * The lunar date and the four pillars that the almanac, BaZi and date pickers read, on dates with
 * known answers: new year's day, a leap month, the spring boundary (立春) and the day cycle.
 */
@RunWith(RobolectricTestRunner.class)
public class LunarTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static Calendar date(int year, int month, int day, int hour) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day, hour, 0, 0);
        return c;
    }

    @Test
    public void newYearsDayIsFirstDayOfFirstMonth() {
        Lunar lunar = LunarCalendarConverter.solarToLundar(date(2024, 2, 10, 12));
        assertEquals(2024, lunar.getLunarYear());
        assertEquals(1, lunar.getLunarMonth());
        assertEquals(1, lunar.getLunarDay());
        assertEquals("甲辰年正月初一", Lunar.getLunarDateString(context, lunar));
        // the day before still belongs to the twelfth month of 2023
        Lunar eve = LunarCalendarConverter.solarToLundar(date(2024, 2, 9, 12));
        assertEquals(2023, eve.getLunarYear());
        assertEquals(12, eve.getLunarMonth());
    }

    @Test
    public void leapMonthIsNumberedAfterTwelveBothWays() {
        assertEquals(2, LunarCalendarConverter.getLunarLeapMonth(2023));
        Lunar lunar = LunarCalendarConverter.solarToLundar(date(2023, 3, 22, 12));
        assertEquals(14, lunar.getLunarMonth());
        assertTrue(lunar.isLeapYear());
        assertEquals("闰二月", Lunar.getLunarMonthString(context, lunar));

        Calendar leapStart = LunarCalendarConverter.lundarToSolar(2023, 14, 1);
        assertEquals("2023-3-22", leapStart.get(Calendar.YEAR) + "-" + (leapStart.get(Calendar.MONTH) + 1) + "-" + leapStart.get(Calendar.DATE));
        // the third month comes after the leap second month
        Calendar third = LunarCalendarConverter.lundarToSolar(2023, 3, 1);
        assertEquals("2023-4-20", third.get(Calendar.YEAR) + "-" + (third.get(Calendar.MONTH) + 1) + "-" + third.get(Calendar.DATE));
    }

    @Test
    public void yearAndMonthPillarsChangeAtSpringBoundaryNotAtNewYear() {
        Lunar before = LunarCalendarConverter.solarToLundar(date(2024, 2, 3, 12));
        assertFalse(before.isOverSpring());
        assertEquals("癸卯", Lunar.getLunarYearGanzhi(context, before));
        assertEquals("乙丑", Lunar.getLunarMonthGanzhi(context, before));

        Lunar after = LunarCalendarConverter.solarToLundar(date(2024, 2, 10, 12));
        assertTrue(after.isOverSpring());
        assertEquals("甲辰", Lunar.getLunarYearGanzhi(context, after));
        assertEquals("丙寅", Lunar.getLunarMonthGanzhi(context, after));
    }

    @Test
    public void dayAndHourPillars() {
        // 2000-01-01 is a 戊午 day; at 10:00 (巳时) a 戊 day gives a 丁巳 hour
        Lunar lunar = LunarCalendarConverter.solarToLundar(date(2000, 1, 1, 10));
        assertEquals("戊午", Lunar.getLunarDayGanzhi(context, lunar));
        assertEquals("丁巳", Lunar.getLunarTimeGanzhi(context, lunar));
        assertEquals("巳时", Lunar.getLunarTimeStringZaowan(context, 10, true));
    }

    @Test
    public void springBoundaryOf2024FallsOnFebruaryFourthAfternoonBeijingTime() {
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"));
        c.setTimeInMillis(NoticeEntity.getSolarTermTimeInMillis(2024, 2));
        assertEquals(Calendar.FEBRUARY, c.get(Calendar.MONTH));
        assertEquals(4, c.get(Calendar.DATE));
        assertEquals(16, c.get(Calendar.HOUR_OF_DAY));
        assertEquals("立春", Lunar.getJieQiString(context, 2));
    }
}
