package com.velviria.belnetor.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.velviria.alg.belnetor.core.BelneTorFactory;
import com.velviria.belnetor.bean.AlmanacData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import app.cache.AlmanacDataCache;

/**
 * The almanac's day data, through AlmanacDataUtil as the screens ask for it, on dates whose facts
 * can be checked by hand (Beijing time).
 */
@RunWith(RobolectricTestRunner.class)
public class AlmanacDataUtilTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private TimeZone saved;

    @Before
    public void setUp() {
        saved = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        AlmanacDataCache.getInstance().clearCachedDatas();
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(saved);
        AlmanacDataCache.getInstance().clearCachedDatas(); // the months cached here were worked out in Shanghai's zone
    }

    private static Calendar date(int y, int m, int d) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, m - 1, d, 10, 0, 0);
        return c;
    }

    @Test
    public void springFestivalDayHasLunarDateAndPillars() {
        AlmanacData data = AlmanacDataUtil.getFullData(context, date(2024, 2, 10));
        assertEquals(1, data.lunarMonth);
        assertEquals(1, data.lunarDay);
        assertEquals("甲辰年正月初一", data.lunarDateStr);
        assertEquals("甲辰", data.cyclicalYearStr);
        assertEquals("丙寅", data.cyclicalMonthStr);
        assertEquals("星期六", data.weekCNStr);
        assertEquals("2024年2月", data.solarStr);
    }

    @Test
    public void dayPillarAndClashOfNewYear2000() {
        // 2000-01-01 is a 戊午 day: it clashes the rat (子), and 寅午戌 days have their sha in the north
        AlmanacData data = AlmanacDataUtil.getFullData(context, date(2000, 1, 1));
        assertEquals("戊#午", data.cyclicalDayStr);
        assertEquals("北", data.animalfwStr);
        assertEquals(0, data.animalzc);
        // 戊 day: 喜神东南, 财神正北
        assertEquals("东南", data.xishenfwStr);
        assertEquals("正北", data.caishenfwStr);
        assertEquals("戊不受田", data.pzGanLabel);
        assertEquals("午不苫盖", data.pzZhiLabel);
    }

    @Test
    public void luckyZodiacIsSixAndTripleHarmonyOfTheDayBranch() {
        // 2000-01-01 is a 午 day: 六合 未 (goat), 三合 戌 (dog) and 寅 (tiger)
        assertArrayEquals(new int[]{7, 10, 2}, AlmanacDataUtil.getFullData(context, date(2000, 1, 1)).luckyzodiac);
        // 2000-01-07 is a 子 day: 六合 丑, 三合 辰 and 申
        assertArrayEquals(new int[]{1, 4, 8}, AlmanacDataUtil.getFullData(context, date(2000, 1, 7)).luckyzodiac);
    }

    @Test
    public void solarTermsFallOnTheirDays() {
        assertEquals(2, AlmanacDataUtil.getFullData(context, date(2024, 2, 4)).jieqi);   // 立春
        assertEquals(6, AlmanacDataUtil.getFullData(context, date(2024, 4, 4)).jieqi);   // 清明
        assertEquals(23, AlmanacDataUtil.getFullData(context, date(2024, 12, 21)).jieqi); // 冬至
        AlmanacData qingming = AlmanacDataUtil.getFullData(context, date(2024, 4, 4));
        assertTrue(qingming.jieQiTimeStr, qingming.jieQiTimeStr.startsWith("清明("));
        assertEquals(-1, AlmanacDataUtil.getFullData(context, date(2024, 4, 5)).jieqi);
    }

    @Test
    public void dayBeforeBeginningOfSpringIsSiJueDay() {
        // 四绝: the day before 立春 (2024-02-04); its yi text is replaced by the note
        AlmanacData data = AlmanacDataUtil.getFullData(context, date(2024, 2, 3));
        assertEquals(BelneTorFactory.YI_EXT.SIJUE, data.yidataExt);
        assertEquals("四绝日#大事勿用", data.yidata.toString());
        assertNull(AlmanacDataUtil.getFullData(context, date(2024, 2, 5)).yidataExt);
    }

    @Test
    public void officerAndDayGodFollowTheMonthBranch() {
        // 建 falls on the day whose branch equals the month branch; 青龙 of a 寅 month falls on 子 days
        List<AlmanacData> month = AlmanacDataUtil.getMonthDatas(context, date(2024, 2, 20));
        assertEquals(29, month.size());
        for (AlmanacData d : month) {
            if (d.cyclicalMonth % 12 == 2) {
                assertEquals(d.cyclicalDay % 12 == 2, "建".equals(d.jianChuStr));
                assertEquals(d.cyclicalDay % 12 == 0, "青龙".equals(d.xingshenStr));
            }
            // each lunar mansion's planet names its weekday: 日月火水木金土
            assertEquals("日月火水木金土".charAt(d.week - 1), d.xingXiuFullStr.charAt(1));
        }
    }

    @Test
    public void monthGridShowsMonthNamesFuAndJiu() {
        List<AlmanacData> march2023 = AlmanacDataUtil.getMonthDatas(context, date(2023, 3, 1));
        // 2023-03-22 is the first day of the leap second month
        assertEquals("闰二月", march2023.get(21).lunarDayStr);
        // 2024: 初伏 begins on 7-15, 末伏 on 8-14; 冬至 (12-21) starts 一九
        assertEquals("初伏", AlmanacDataUtil.getMonthDatas(context, date(2024, 7, 1)).get(14).lunarDayStr);
        assertEquals("末伏", AlmanacDataUtil.getMonthDatas(context, date(2024, 8, 1)).get(13).lunarDayStr);
        assertEquals("一九", AlmanacDataUtil.getFullData(context, date(2024, 12, 21)).jieQiStr.split("\n")[0]);
    }
}
