package com.velviria.belnetor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.velviria.belnetor.bean.ResultData;
import com.velviria.belnetor.bean.ZeriResult;
import com.velviria.belnetor.bean.ZeriType;
import com.velviria.belnetor.fragment.ZeRiResultFragment;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import oms.mmc.fortunetelling.app.AppStart;


/**
 * The result flow of date picking: a date type opened from the list (ZeriDateActivity with the type in
 * "ext_data") shows its result page, searches the next three months day by day, and applies the page's
 * rules (search span, weekend and 上吉 filters, the couple's life gua); a wedding search ends in the empty view, offline
 * in the error view.
 */
@RunWith(RobolectricTestRunner.class)
public class ZeriDateActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    public ZeRiResultFragment open(ZeriType type) {
        Intent intent = new Intent(app, ZeriDateActivity.class);
        intent.putExtra("ext_data", type);
        ZeriDateActivity activity = AppStart.open(Robolectric.buildActivity(ZeriDateActivity.class, intent));
        return (ZeRiResultFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    public void awaitLoaded(ZeRiResultFragment fragment) throws InterruptedException {
        for (int i = 0; i < 600 && fragment.refreshLayout.isRefreshing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void openedTypeSearchesTheNextThreeMonths() throws Exception {
        ZeRiResultFragment fragment = open(new ZeriType("出行", 49, true, false));

        assertEquals("出行", fragment.zeriType.name);
        assertEquals("择出行吉日", fragment.typeTitleText.getText().toString());
        Calendar now = Calendar.getInstance();
        assertEquals(String.format(Locale.US, "%d-%02d-%02d", now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1,
                now.get(Calendar.DAY_OF_MONTH)), fragment.startDateText.getText().toString());
        assertEquals(View.VISIBLE, fragment.dateLimitGroup.getVisibility());

        awaitLoaded(fragment);
        assertFalse(fragment.refreshLayout.isRefreshing());
        if (fragment.allItems == null) {
            // no matching day: the empty view stands in the list
            assertTrue(fragment.resultAdapter.openEmptyView);
        } else {
            for (ResultData.Item item : fragment.allItems) {
                assertTrue(item.timeStamp >= fragment.startDate.getTimeInMillis() - 86400000L);
                assertTrue(item.timeStamp <= fragment.endDate.getTimeInMillis());
            }
        }
    }

    @Test
    public void searchSpanAndFiltersFollowThePageRules() throws Exception {
        ZeRiResultFragment fragment = open(new ZeriType("出行", 49, true, false));
        awaitLoaded(fragment);

        Calendar from = Calendar.getInstance();
        Calendar in3Years = (Calendar) from.clone();
        in3Years.add(Calendar.YEAR, 3);
        Calendar in6Years = (Calendar) from.clone();
        in6Years.add(Calendar.YEAR, 6);
        assertTrue(fragment.isSpanAllowed(from, in3Years));
        assertFalse(fragment.isSpanAllowed(from, in6Years));

        // the start must lie before the end
        fragment.endDate = (Calendar) fragment.startDate.clone();
        assertFalse(fragment.validateInputs());
        fragment.endDate.add(Calendar.DATE, 1);
        assertTrue(fragment.validateInputs());

        ZeriResult result = new ZeriResult();
        result.dates = new ResultData();
        result.dates.list = new ArrayList<>();
        result.dates.list.add(item("星期六", 35));
        result.dates.list.add(item("星期二", 40));
        result.dates.list.add(item("星期日", 12));
        fragment.filterWeekend(result);
        assertEquals(2, result.dates.list.size());
        fragment.filterByScore(result);
        assertEquals(1, result.dates.list.size());
        assertEquals("星期六", result.dates.list.get(0).week);

        // the couple's profile: zodiac and life gua (命卦) from the birth year, 1990 (庚午): man 坎, woman 艮
        fragment.maleBirth.set(1990, Calendar.MARCH, 1, 8, 0);
        fragment.femaleBirth.set(1990, Calendar.MARCH, 1, 8, 0);
        fragment.updateBirthProfile();
        String male = fragment.maleMessageText.getText().toString();
        String female = fragment.femaleMessageText.getText().toString();
        assertTrue(male, male.contains("属马") && male.contains("坎命"));
        assertTrue(female, female.contains("属马") && female.contains("艮命"));
    }

    @Test
    public void weddingSearchEndsInTheEmptyView() {
        AppStart.home(); // its start loads the host-forward list that sends the choice service to the back end
        ZeRiResultFragment fragment = open(new ZeriType("结婚", 13, true, true));
        // the choice service's answer holds no day (the yi/ji tables are not in the tree), as the 出行 search finds none
        assertTrue(AppStart.await(() -> !fragment.refreshLayout.isRefreshing() && fragment.resultAdapter.openEmptyView));
        assertTrue(fragment.resultAdapter.emptyView == fragment.emptyView);
        assertEquals(View.VISIBLE, fragment.emptyView.getVisibility());
    }

    @Test
    public void weddingSearchOfflineShowsTheErrorView() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);

        ZeRiResultFragment fragment = open(new ZeriType("结婚", 13, true, true));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment.zeriType.isDouble);

        // a reload of the resumed page: the wedding search goes to the choice service, which is
        // unreachable offline
        fragment.loadPage(1);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(fragment.resultAdapter.emptyView == fragment.errorView);
        assertTrue(fragment.resultAdapter.openEmptyView);
        assertEquals(View.VISIBLE, fragment.errorView.getVisibility());
        assertFalse(fragment.refreshLayout.isRefreshing());
    }

    public static ResultData.Item item(String week, int score) {
        ResultData.Item item = new ResultData.Item();
        item.week = week;
        item.score = score;
        return item;
    }
}
