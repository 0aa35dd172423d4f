package oms.mmc.fortunetelling.baselibrary.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class DateUtilTest {

    private static Calendar day(int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, dayOfMonth, 12, 0);
        return calendar;
    }

    @Test
    public void lunarNewYearIsFirstDayOfFirstMonth() {
        assertArrayEquals(new int[]{2024, 1, 1}, DateUtil.toLunar(day(2024, 2, 10)));
        // The day before still belongs to the twelfth month of the old year.
        assertArrayEquals(new int[]{2023, 12, 30}, DateUtil.toLunar(day(2024, 2, 9)));
    }

    @Test
    public void leapMonthIsWrittenAsMonthPlusTwelve() {
        // 2023 has a leap second month, starting on 22 March.
        assertArrayEquals(new int[]{2023, 14, 1}, DateUtil.toLunar(day(2023, 3, 22)));
        assertArrayEquals(new int[]{2023, 2, 1}, DateUtil.toLunar(day(2023, 2, 20)));
    }

    @Test
    public void dayDifferencesCrossLeapFebruary() {
        assertEquals("2", DateUtil.getTwoDay("2024-03-01", "2024-02-28"));
        assertEquals("0", DateUtil.getTwoDay("not a date", "2024-02-28"));
        assertEquals(2, DateUtil.offsetDays(day(2024, 3, 1), day(2024, 2, 28)));
        assertEquals(-1, DateUtil.getTwoDateHour(null, "2024-02-28 10:00:00"));
        assertEquals(49, DateUtil.getTwoDateHour("2024-03-01 11:00:00", "2024-02-28 10:00:00"));
    }

    @Test
    public void formatTypeRewritesOrPassesThrough() {
        assertEquals("202402101230", DateUtil.getFormatType("20240210123000", "yyyyMMddHHmmss", "yyyyMMddHHmm"));
        assertEquals("2024-02-10", DateUtil.getDateHours("20240210123000", "yes"));
        assertEquals("2024-02-10 12:00", DateUtil.getDateHours("20240210123000", "no"));
        assertEquals("abc", DateUtil.getFormatType("abc", "yyyyMMddHHmmss", "yyyyMMddHHmm"));
    }
}
