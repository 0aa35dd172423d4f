package oms.mmc.fortunetelling.independent.elrevan.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * ZiWei palace placement by the engine's own rules, checked by hand (branch index 0 = 子):
 * the Ming palace counts forward from 寅 to the birth month, then back to the birth hour;
 * the Shen palace forward to the hour. The element bureau comes from the Ming palace's stem
 * and branch, and 紫微 from the lunar day and the bureau.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZiWeiPalaceTest {

    private final MingGongFactory factory =
            MingGongFactory.getInstance(ApplicationProvider.getApplicationContext());

    @Test
    public void mingAndShenPalaceFromLunarMonthAndHour() {
        // first month, 子 hour: both in 寅
        assertArrayEquals(new int[]{2, 2}, factory.getTwoGongIndices(1, 0));
        // fifth month, 午 hour: both in 子
        assertArrayEquals(new int[]{0, 0}, factory.getTwoGongIndices(5, 6));
        // first month, 卯 hour: Ming wraps back to 亥, Shen goes on to 巳
        assertArrayEquals(new int[]{11, 5}, factory.getTwoGongIndices(1, 3));
    }

    @Test
    public void elementBureauAndZiWeiStar() {
        // 甲 year, Ming in 寅: 丙寅 炉中火, fire bureau 6 (index 4); Ming in 子: 丙子 涧下水, water 2 (index 0)
        assertEquals(4, factory.getWuXingJuIndex(2, 0));
        assertEquals(0, factory.getWuXingJuIndex(0, 0));
        // water bureau 2, first day: 紫微 in 丑; fire bureau 6, first day: 紫微 in 酉
        assertEquals(1, factory.getElreVanIndex(1, 0));
        assertEquals(9, factory.getElreVanIndex(1, 4));
    }
}
