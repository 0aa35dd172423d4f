package com.velviria.belnetor.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.velviria.belnetor.util.AlmanacDataUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.TimeZone;

import app.cache.AlmanacDataCache;

/**
 * The date-picking filter's score on days the engine marks by rule: a 四绝 day is refused (-2)
 * for every matter, and a 月破 day carries its "大事勿用" note in ji.
 */
@RunWith(RobolectricTestRunner.class)
public class AlmanacFitCheckerTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private TimeZone saved;

    @Before
    public void setUp() {
        saved = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(saved);
        AlmanacDataCache.getInstance().clearCachedDatas(); // the months cached here were worked out in Shanghai's zone
    }

    private AlmanacData day(int y, int m, int d) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, m - 1, d, 9, 0, 0);
        return AlmanacDataUtil.getFullData(context, c, false);
    }

    @Test
    public void siJueDayIsRefusedForEveryMatter() {
        // 2024-02-03 is the day before 立春
        AlmanacData siJue = day(2024, 2, 3);
        assertEquals(-2, AlmanacFitChecker.getFinalScore(siJue, "结婚"));
        assertEquals(-2, AlmanacFitChecker.getFinalScore(siJue, "装修"));
    }

    @Test
    public void monthBreakDayPenalisesMattersListedInJi() {
        // find a 月破 day (day branch opposite the month branch) in March 2024
        AlmanacData breakDay = null;
        for (int d = 6; d <= 31 && breakDay == null; d++) {
            AlmanacData a = day(2024, 3, d);
            if (a.jianchu == 6) {
                breakDay = a;
            }
        }
        assertTrue(breakDay != null);
        assertEquals((breakDay.cyclicalMonth % 12 + 6) % 12, breakDay.cyclicalDay % 12);
        assertEquals("月破日#大事勿用", breakDay.jidata.toString());
        int fit = AlmanacFitChecker.getFitScore(breakDay, "大事勿用");
        assertEquals(fit - 20, AlmanacFitChecker.getFinalScore(breakDay, "大事勿用"));
        // a matter in neither list keeps the plain fit score
        assertEquals(AlmanacFitChecker.getFitScore(breakDay, "出行"), AlmanacFitChecker.getFinalScore(breakDay, "出行"));
    }
}
