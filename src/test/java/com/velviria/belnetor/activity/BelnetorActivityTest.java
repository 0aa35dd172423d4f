package com.velviria.belnetor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;


import oms.mmc.centerservice.manage.SuperShieldManage;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import oms.mmc.fortunetelling.app.AppStart;


/**
 * The almanac screen as the router opens it (ACTION_LAOHUANGLI / ACTION_BELNETOR: BelnetorActivity with
 * FLAG_ACTIVITY_NEW_TASK): today's date, pillars and twelve double hours, the date-picking entry; a given
 * day ("ext_data") hides that entry, and the detail screen its yi line opens shows the day's cards; while
 * the prayer features are shielded the entry opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class BelnetorActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void routerOpensTodaysAlmanac() {
        Intent intent = new Intent(app, BelnetorActivity.class);
        intent.addFlags(268435456);
        BelnetorActivity activity = AppStart.open(Robolectric.buildActivity(BelnetorActivity.class, intent));

        Calendar now = Calendar.getInstance();
        assertEquals(String.valueOf(now.get(Calendar.DAY_OF_MONTH)), activity.topDay.getText().toString());
        assertTrue(activity.topDate.getText().toString().startsWith(now.get(Calendar.YEAR) + "/"));
        assertEquals(View.VISIBLE, activity.zeriView.getVisibility());
        // the header and the twelve double hours
        assertEquals(13, activity.shichenLayout.getChildCount());
        assertEquals(3, activity.baziLayout.getChildCount());
        assertEquals(6, activity.wuxingLayout.getChildCount());

        // until the server says otherwise the prayer features are shielded: the date-picking entry
        // then opens nothing and the yi/ji box stays hidden (no VIP guide configured)
        boolean shielded = SuperShieldManage.INSTANCE.isShieldQiFu();
        AppStart.tap(activity.zeriView);
        Intent started = shadowOf(activity).getNextStartedActivity();
        if (shielded) {
            assertNull(started);
            assertEquals(View.GONE, activity.yijiBox.getVisibility());
        } else {
            assertEquals(ZeRiMainActivity.class.getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void aGivenDayHidesDatePickingAndItsDetailOpens() {
        Calendar day = Calendar.getInstance();
        day.set(2024, Calendar.MARCH, 9, 10, 0, 0);
        Intent intent = new Intent(app, BelnetorActivity.class);
        intent.putExtra("ext_data", day.getTimeInMillis());
        BelnetorActivity activity = AppStart.open(Robolectric.buildActivity(BelnetorActivity.class, intent));

        assertEquals("9", activity.topDay.getText().toString());
        assertTrue(activity.topDate.getText().toString().startsWith("2024/03"));
        assertEquals(View.GONE, activity.zeriView.getVisibility());

        // the intent its yi line builds
        Intent detail = new Intent(activity, BelnetorDetailActivity.class);
        detail.putExtra("ext_data", day.getTimeInMillis());
        detail.putExtra("ext_data_1", 0);
        BelnetorDetailActivity cards = AppStart.open(Robolectric.buildActivity(BelnetorDetailActivity.class, detail));
        assertFalse(cards.detailItems.isEmpty());
        assertTrue(cards.tabLayout.getTabCount() > 0);
    }

    @Test
    public void todaysBaziAndTheDaysBlocksStackTheirLinesUnderTheirTitles() {
        Calendar day = Calendar.getInstance();
        day.set(2024, Calendar.MARCH, 9, 10, 0, 0);
        Intent intent = new Intent(app, BelnetorActivity.class);
        intent.putExtra("ext_data", day.getTimeInMillis());
        BelnetorActivity activity = AppStart.open(Robolectric.buildActivity(BelnetorActivity.class, intent));

        // 甲辰年 丁卯月 壬申日 乙巳时: the stems, then the branches, each row shown with its width below 今日八字
        TextView title = AppStart.shown(activity.baziLayout, "今日八字");
        TextView stems = AppStart.shown(activity.baziLayout, "甲 丁 壬 乙");
        TextView branches = AppStart.shown(activity.baziLayout, "辰 卯 申 巳");
        assertNotNull(title);
        assertNotNull(stems);
        assertNotNull(branches);
        assertTrue(stems.getTop() >= title.getBottom() && branches.getTop() >= stems.getBottom());
        // the day's 黑道 line, then its star 白虎 under it
        TextView dao = AppStart.shown(activity.huangdaoLayout, "黑道");
        TextView star = AppStart.shown(activity.huangdaoLayout, "白虎");
        assertTrue(dao != null && star != null && star.getTop() >= dao.getBottom());
    }
}
