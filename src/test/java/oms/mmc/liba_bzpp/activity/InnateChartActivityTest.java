package oms.mmc.liba_bzpp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import app.landaren.binding.ChartReportBinding;
import oms.mmc.centerservice.manage.LJUserManage;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.fragment.GodChartFragment;
import oms.mmc.liba_bzpp.fragment.ImageChartFragment;
import oms.mmc.liba_bzpp.fragment.MajorChartFragment;

/**
 * The BaZi chart as the router opens it (ACTION_BAZIPAIPAN through /lj_bzpp/MainService): "5" opens
 * the innate chart on its picture page, "6" on its life page; the chart holds its four pages
 * (picture, major, ten gods, life) in that order.
 */
@RunWith(RobolectricTestRunner.class)
public class InnateChartActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
        lingji.backend.BackendServer.ensureStarted().charts().store().homeReports.clear();
    }

    private static Intent open(FragmentActivity caller, String data) {
        SuperIntentManage.INSTANCE.openModule(caller, ActionConstants.ACTION_BAZIPAIPAN, data);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertNotNull("nothing opened for " + data, intent);
        return intent;
    }

    @Test
    public void routerOpensTheChartOnTheAskedPageWithItsFourPages() {
        Application app = RuntimeEnvironment.getApplication();
        FragmentActivity caller = AppStart.home();

        Intent picture = open(caller, "5");
        assertEquals(InnateChartActivity.class.getName(), picture.getComponent().getClassName());
        assertEquals(0, picture.getIntExtra("type", -1));

        Intent life = open(caller, "6");
        assertEquals(InnateChartActivity.class.getName(), life.getComponent().getClassName());
        assertEquals(3, life.getIntExtra("type", -1));

        InnateChartActivity chart = AppStart.open(Robolectric.buildActivity(InnateChartActivity.class, life));
        ShadowLooper.idleMainLooper();
        TabLayout tabs = chart.findViewById(R.id.vTlChart);
        ViewPager2 pages = chart.findViewById(R.id.vVp2Chart);
        assertEquals(4, tabs.getTabCount());
        assertEquals(app.getString(R.string.lj_bzpp_image_chart), tabs.getTabAt(0).getText());
        assertEquals(app.getString(R.string.lj_bzpp_major_chart), tabs.getTabAt(1).getText());
        assertEquals(app.getString(R.string.lj_bzpp_shishen_explain), tabs.getTabAt(2).getText());
        assertEquals(app.getString(R.string.lj_bzpp_life_explain), tabs.getTabAt(3).getText());
        assertEquals(3, pages.getCurrentItem());

        // a tap on the tab bar's 专业排盘 switches pages (swiping is off)
        AppStart.tap(tabs.getTabAt(1).view);
        assertEquals(1, pages.getCurrentItem());
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * The picture page charts the current person: born 1990-05-15 10:00, a man, is 庚午 辛巳 庚辰 辛巳,
     * his first ten-year luck 壬午 from 1997 (worked out by hand in bazi/BaZiPillarsTest), with its years and months.
     */
    @Test
    public void picturePageShowsTheFourPillarsAndLuckOfTheCurrentPerson() throws Exception {
        FragmentActivity caller = AppStart.home();
        boolean[] saved = {false};
        LJUserManage.INSTANCE.savePersonInfo(caller, "周", "male", "no", "19900515100000", "yes", (ok, record) -> {
            saved[0] = ok;
            return kotlin.Unit.INSTANCE;
        });
        await(() -> saved[0]);

        InnateChartActivity chart = AppStart.open(Robolectric.buildActivity(InnateChartActivity.class, open(caller, "5")));
        ImageChartFragment page = null;
        for (Fragment f : chart.getSupportFragmentManager().getFragments()) {
            if (f instanceof ImageChartFragment) page = (ImageChartFragment) f;
        }
        assertNotNull(page);
        View shown = page.requireView();
        TextView[] dayBranch = {null};
        assertTrue("the day's branch is not on the screen", AppStart.await(() -> (dayBranch[0] = AppStart.shown(shown, "辰")) != null));

        // the table's rows on the screen, each of its four pillars under its row's name: the stems' ten gods to 庚
        // (the day's own is 日元), the stems, the branches (the day's and the hour's too), each branch's own stem
        // (午 丁, 巳 丙, 辰 戊) and its ten god, the pillars' sounds
        assertEquals("地支 午 巳 辰 巳", rowShown(dayBranch[0]));
        assertEquals("乾造 年柱 月柱 日柱 时柱", rowShown(AppStart.shown(shown, "年柱")));
        assertEquals("天干 庚 辛 庚 辛", rowShown(AppStart.shown(shown, "天干")));
        assertEquals("主星 比肩 劫财 日元 劫财", rowShown(AppStart.shown(shown, "主星")));
        assertEquals("藏干 丁 丙 戊 丙", rowShown(AppStart.shown(shown, "藏干")));
        assertTrue(rowShown(AppStart.shown(shown, "副星")).startsWith("副星 正\n官 七\n杀 偏\n印 "));
        assertEquals("纳音 路旁土 白蜡金 白蜡金 白蜡金", rowShown(AppStart.shown(shown, "纳音")));
        // the elements' shares (金 4, 火 3, 土 1 of 8) and the conception pillar
        assertEquals("金 50%", rowShown(AppStart.shown(shown, "金")));
        assertEquals("火 37%", rowShown(AppStart.shown(shown, "火")));
        assertEquals("土 12%", rowShown(AppStart.shown(shown, "土")));
        assertEquals("胎元： 壬申", rowShown(AppStart.shown(shown, "胎元：")));

        // 大运: the first ten-year luck 壬午 from 1997, then 癸未, side by side
        TextView firstLuck = AppStart.shown(shown, "壬午");
        assertNotNull("大运 壬午 is not on the screen", firstLuck);
        assertEquals("1997 壬午", rowShown(firstLuck));
        TextView secondLuck = AppStart.shown((View) firstLuck.getParent().getParent(), "癸未"); // in the strip: 癸未 is his 命宫 too
        assertNotNull("大运 癸未 is not on the screen", secondLuck);
        assertTrue(location(secondLuck)[0] > location(firstLuck)[0]);
        // 流年: the first luck's first year, 1997 (丁丑, age 8): 丁 to his day stem 庚 is 正官, written upright;
        // 流月: its first month 壬寅 (正月)
        assertEquals("1997\n8 正丁\n官丑", rowShown(AppStart.shown(shown, "1997\n8")));
        assertEquals("正 壬\n寅", rowShown(AppStart.shown(shown, "壬\n寅")));
    }

    /**
     * The 空亡 row and 日空 for two birthdays: each pillar's void branches, the two that its ten-day run of the sixty
     * leaves out (庚午 of 甲子's run: 戌亥; 辛巳 and 庚辰 of 甲戌's: 申酉; 丙戌 of 甲申's: 午未; 乙巳 of 甲辰's: 寅卯).
     * The 地势 row: the day stem's twelve stages on each branch (庚, yang, 长生 on 巳 and on; 乙, yin, 长生 on 午 and
     * back). 命宫: 正月 on 子 back to the birth month, the hour there on to 卯 (巳 month, 巳 hour: 未; 戌 month, 辰 hour:
     * 卯), its stem by 五虎遁 from the year's (庚: 戊寅 on, 癸未; 乙: 戊寅 on, 己卯).
     */
    @Test
    public void picturePageShowsEachPillarsVoidBranchesStagesAndLifePalaceForTwoBirthdays() throws Exception {
        FragmentActivity caller = AppStart.home();
        String[][] births = {{"19900515100000", "空亡 戌亥 申酉 申酉 申酉", "日空： 申酉", "地势 沐浴 长生 养 长生", "命宫： 癸未"},
                {"19851102080000", "空亡 戌亥 午未 寅卯 申酉", "日空： 寅卯", "地势 衰 墓 沐浴 冠带", "命宫： 己卯"}}; // 乙丑 丙戌 乙巳 庚辰
        for (String[] birth : births) {
            boolean[] saved = {false};
            LJUserManage.INSTANCE.savePersonInfo(caller, "周", "male", "no", birth[0], "yes", (ok, record) -> {
                saved[0] = ok;
                return kotlin.Unit.INSTANCE;
            });
            await(() -> saved[0]);
            InnateChartActivity chart = AppStart.open(Robolectric.buildActivity(InnateChartActivity.class, open(caller, "5")));
            ImageChartFragment page = null;
            for (Fragment f : chart.getSupportFragmentManager().getFragments()) {
                if (f instanceof ImageChartFragment) page = (ImageChartFragment) f;
            }
            View shown = page.requireView();
            String voids = birth[1].substring(3, 5);
            assertTrue(birth[0] + "'s 空亡 is not on the screen", AppStart.await(() -> AppStart.shown(shown, voids) != null));
            assertEquals(birth[1], rowShown(AppStart.shown(shown, "空亡")));
            assertEquals(birth[2], rowShown(AppStart.shown(shown, "日空：")));
            assertEquals(birth[3], rowShown(AppStart.shown(shown, "地势")));
            assertEquals(birth[4], rowShown(AppStart.shown(shown, "命宫：")));
        }
    }

    /**
     * The 专业排盘 tab, reached by a tap on the chart's tab bar, charts the current person (born 1990-05-15 10:00, a man:
     * 庚午 辛巳 庚辰 辛巳, as the picture page); a tap on his second ten-year luck (癸未, from 2007) shows its years in 流年.
     */
    @Test
    public void majorTabShowsThePillarsAndATapOnAnotherLuckShowsItsYears() throws Exception {
        FragmentActivity caller = AppStart.home();
        boolean[] saved = {false};
        LJUserManage.INSTANCE.savePersonInfo(caller, "周", "male", "no", "19900515100000", "yes", (ok, record) -> {
            saved[0] = ok;
            return kotlin.Unit.INSTANCE;
        });
        await(() -> saved[0]);
        InnateChartActivity chart = AppStart.open(Robolectric.buildActivity(InnateChartActivity.class, open(caller, "5")));
        AppStart.tap(((TabLayout) chart.findViewById(R.id.vTlChart)).getTabAt(1).view);
        MajorChartFragment page = null;
        for (Fragment f : chart.getSupportFragmentManager().getFragments()) {
            if (f instanceof MajorChartFragment) page = (MajorChartFragment) f;
        }
        View shown = page.requireView();
        assertTrue("the day's branch is not on the screen", AppStart.await(() -> AppStart.shown(shown, "辰") != null));
        assertNotNull("the name is not on the screen", AppStart.shown(shown, "周"));
        assertEquals("乾造 年柱 月柱 日柱 时柱", rowShown(AppStart.shown(shown, "年柱")));
        assertEquals("主星 比肩 劫财 日元 劫财", rowShown(AppStart.shown(shown, "主星")));
        assertEquals("天干 庚 辛 庚 辛", rowShown(AppStart.shown(shown, "天干")));
        assertEquals("地支 午 巳 辰 巳", rowShown(AppStart.shown(shown, "地支")));
        assertEquals("纳音 路旁土 白蜡金 白蜡金 白蜡金", rowShown(AppStart.shown(shown, "纳音")));
        // 流年 opens on the first luck's first year, 1997 (age 8); a tap on 大运 癸未 shows 2007 (age 18) instead
        assertNotNull("流年 1997 is not on the screen", AppStart.shown(shown, "1997\n8"));
        AppStart.tap(AppStart.shown(shown, "癸未"));
        assertTrue("流年 2007 is not on the screen", AppStart.await(() -> AppStart.shown(shown, "2007\n18") != null));
        assertNull(AppStart.shown(shown, "1997\n8"));
    }

    /**
     * The 专业排盘 tab lists the operator's BaZi readings under its chart; a finger's tap on one (事业分析, whose action
     * routes to the BaZi readings' page "2") opens that reading: the BaZi readings' screen on its 事业分析 tab.
     */
    @Test
    public void majorTabListsTheReadingsAndATapOpensOne() throws Exception {
        FragmentActivity caller = AppStart.home();
        lingji.backend.ChartStore.HomeReport report = new lingji.backend.ChartStore.HomeReport();
        report.title = "事业分析";
        report.action = "{\"action\":\"110\",\"actioncontent\":\"{\\\"modulename\\\":\\\""
                + ActionConstants.ACTION_BAZIPAIPAN + "\\\",\\\"data\\\":\\\"2\\\"}\"}";
        lingji.backend.BackendServer.ensureStarted().charts().store().homeReports.add(report);
        InnateChartActivity chart = AppStart.open(Robolectric.buildActivity(InnateChartActivity.class, open(caller, "5")));
        AppStart.tap(((TabLayout) chart.findViewById(R.id.vTlChart)).getTabAt(1).view);
        MajorChartFragment page = null;
        for (Fragment f : chart.getSupportFragmentManager().getFragments()) {
            if (f instanceof MajorChartFragment) page = (MajorChartFragment) f;
        }
        View shown = page.requireView();
        assertTrue("the chart is not on the screen", AppStart.await(() -> AppStart.shown(shown, "年柱") != null));
        TextView[] reading = {null};
        assertTrue("the reading is not on the screen", AppStart.await(() -> (reading[0] = AppStart.shown(shown, "事业分析")) != null));
        shadowOf(chart).clearNextStartedActivities();
        AppStart.tap(reading[0]);
        BzZwSetActivity opened = AppStart.open(Robolectric.buildActivity(BzZwSetActivity.class, shadowOf(chart).getNextStartedActivity()));
        View root = opened.findViewById(android.R.id.content);
        assertNotNull(AppStart.shown(root, "八字算命"));
        TabLayout readings = opened.findViewById(R.id.vTlGather);
        assertNotNull(AppStart.shown(readings.getTabAt(readings.getSelectedTabPosition()).view, "事业分析"));
    }

    /**
     * The 十神解读 tab, reached by a tap on the chart's tab bar: its reading's parts under their names, its close
     * (tvFourth), the list of the operator's BaZi readings and the bottom bar (示例档案 for the example person) lie
     * inside the window, the page scrolled as far as each needs.
     */
    @Test
    public void tenGodsTabShowsItsPartsListAndBottomBarInTheWindow() throws Exception {
        FragmentActivity caller = AppStart.home();
        lingji.backend.ChartStore.HomeReport report = new lingji.backend.ChartStore.HomeReport();
        report.title = "事业分析";
        lingji.backend.BackendServer.ensureStarted().charts().store().homeReports.add(report);
        InnateChartActivity chart = AppStart.open(Robolectric.buildActivity(InnateChartActivity.class, open(caller, "5")));
        TabLayout tabs = chart.findViewById(R.id.vTlChart);
        AppStart.tap(tabs.getTabAt(2).view);
        GodChartFragment page = null;
        for (Fragment f : chart.getSupportFragmentManager().getFragments()) {
            if (f instanceof GodChartFragment) page = (GodChartFragment) f;
        }
        assertNotNull(page);
        View shown = page.requireView();
        ChartReportBinding bound = DataBindingUtil.getBinding(shown);
        assertTrue("the reading is not on the screen", AppStart.await(() -> AppStart.shown(shown, "年柱") != null));
        for (String part : new String[]{"月柱", "日柱", "时柱", "幼年时期", "青年时期", "中年时期", "晚年时期", "开运吉色", "霉运凶色"}) {
            assertNotNull(part + " is not on the screen", AppStart.shown(shown, part));
        }
        assertTrue("the reading's close is not in the window", AppStart.onScreen(bound.tvFourth));
        assertTrue("the readings' list is not in the window", AppStart.await(() -> AppStart.shown(bound.vMultipleUserView, "事业分析") != null));
        assertTrue("the bottom bar is not in the window", AppStart.await(() -> AppStart.shown(bound.vMultipleUserViewBottom, "示例档案") != null));
    }

    /** The texts of the row (the view's parent) that holds the view, each on the screen, joined by spaces. */
    private static String rowShown(View view) {
        assertNotNull("not on the screen", view);
        ViewGroup row = (ViewGroup) view.getParent();
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < row.getChildCount(); i++) {
            if (!(row.getChildAt(i) instanceof TextView)) continue;
            assertTrue(row.getChildAt(i) + " is not on the screen", AppStart.onScreen(row.getChildAt(i)));
            texts.append(texts.length() > 0 ? " " : "").append(((TextView) row.getChildAt(i)).getText());
        }
        return texts.toString();
    }

    private static int[] location(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at;
    }

}
