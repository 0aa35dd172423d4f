package oms.mmc.liba_bzpp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import android.widget.TextView;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import oms.mmc.centerservice.manage.LJUserManage;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.fortunetelling.app.AppStart;
import app.landaren.binding.HoroscopeMainBindingImpl;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;

/**
 * The BaZi home as the router opens it under the app's start (ACTION_BAZIPAIPAN without data,
 * through /lj_bzpp/MainService): it asks for the default (example) person's home report and shows
 * it on the screen: the person's card with the four pillars, the cards that open the chart's parts, and the
 * operator's reports in the bar of the home's list.
 */
@RunWith(RobolectricTestRunner.class)
public class HoroscopeMainActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
        lingji.backend.BackendServer.ensureStarted().charts().store().homeReports.clear();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void baziHomeShowsTheDefaultPersonsReport() throws Exception {
        FragmentActivity caller = AppStart.home();
        // the operator's report of the home's list
        lingji.backend.ChartStore.HomeReport report = new lingji.backend.ChartStore.HomeReport();
        report.title = "事业分析";
        report.tag = "free";
        lingji.backend.BackendServer.ensureStarted().charts().store().homeReports.add(report);
        lingji.backend.ChartStore.HomeReport vipReport = new lingji.backend.ChartStore.HomeReport();
        vipReport.title = "财运分析";
        vipReport.tag = "vip";
        lingji.backend.BackendServer.ensureStarted().charts().store().homeReports.add(vipReport);
        SuperIntentManage.INSTANCE.openModule(caller, ActionConstants.ACTION_BAZIPAIPAN, "");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(HoroscopeMainActivity.class.getName(), intent.getComponent().getClassName());

        HoroscopeMainActivity home = AppStart.open(Robolectric.buildActivity(HoroscopeMainActivity.class, intent));
        BaseLoadView load = home.requireBinding().vBaseLoadView;
        await(() -> load.getCurrentType() != BaseLoadView.Status.LOADING);

        assertFalse(home.isFinishing());
        assertEquals(BaseLoadView.Status.CONTENT, load.getCurrentType());
        // The person's card shows the person's name and the four pillars, each stem and branch in its own cell.
        HoroscopeMainBindingImpl screen = (HoroscopeMainBindingImpl) home.requireBinding();
        assertNotNull(AppStart.shown(screen.clDayFortune, LJUserManage.INSTANCE.getExampleRecord().getName()));
        TextView[] pillars = {screen.tvPillar0, screen.tvPillar1, screen.tvPillar2, screen.tvPillar3,
                screen.tvPillar4, screen.tvPillar5, screen.tvPillar6, screen.tvPillar7};
        for (int i = 0; i < pillars.length; i++) {
            assertTrue("pillar " + i + " is not on the screen", AppStart.onScreen(pillars[i]));
            assertTrue(pillars[i].getText().toString().matches(i % 2 == 0 ? "[甲乙丙丁戊己庚辛壬癸]" : "[子丑寅卯辰巳午未申酉戌亥]"));
        }

        // The bottom bar is the BaZi VIP bar: for the example person it shows its 示例档案 row.
        assertTrue("the bottom bar is not laid out", AppStart.onScreen(screen.vMultipleUserViewBottom));
        assertNotNull(AppStart.shown(screen.vMultipleUserViewBottom, "示例档案"));
        // the second bar lays out its item, the list of the operator's reports, each with its title and its tag's words
        androidx.recyclerview.widget.RecyclerView reports = AppStart.listIn(screen.vMultipleUserView);
        await(() -> reports.getChildCount() == 1 && AppStart.shown(reports, "财运分析") != null);
        android.view.View item = reports.getChildAt(0);
        assertTrue("the second bar's item is not laid out", item.getWidth() > 0 && item.getHeight() > 0 && AppStart.onScreen(item));
        androidx.recyclerview.widget.RecyclerView rows = AppStart.listIn(item);
        assertNotNull(AppStart.shown(rows.getChildAt(0), "事业分析"));
        assertNotNull("the free report shows no 免费", AppStart.shown(rows.getChildAt(0), "免费"));
        assertNotNull(AppStart.shown(rows.getChildAt(1), "财运分析"));
        assertNotNull("the VIP report shows no VIP免费", AppStart.shown(rows.getChildAt(1), "VIP免费"));

        // The 先天命盘 card, titled on the screen, opens the innate chart.
        assertNotNull(AppStart.shown(screen.clYearFortune, "先天命盘"));
        shadowOf(home).clearNextStartedActivities();
        AppStart.tap(screen.clYearFortune);
        assertEquals(InnateChartActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

}
