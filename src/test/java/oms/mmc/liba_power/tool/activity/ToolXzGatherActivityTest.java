package oms.mmc.liba_power.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.databinding2.MatchXzBinding;
import lingji.backend.BackendStore;
import oms.mmc.centerservice.manage.LoginManage;
import oms.mmc.liba_power.tool.fragment.ToolXzMatchFragment;
import oms.mmc.widget.LunarDateTimeView;

import oms.mmc.fortunetelling.app.AppStart;
import lingji.backend.BackendServer;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.fragment.ToolXzDiceFragment;
import oms.mmc.liba_power.tool.vm.ToolXzDiceVM;
import oms.mmc.util.DebouncedClickListener;

/**
 * The constellation hub as the router opens it (ACTION_XINGZUOPAIPAN with a category, through the
 * power module's service): category 8 opens the astro dice, the fourth of the four tabs, in the
 * dice page's colours; a roll lands on a sign, a planet and a house of the back end's faces and
 * offers the report, which opens on the three.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolXzGatherActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
        // the couple that 星座配对 makes the default stays in the app's store, which outlives a test's Application
        oms.mmc.centerservice.manage.LJUserManage.INSTANCE.deleteLoverAll();
        BackendServer.ensureStarted().power().store().signMatches.clear();
    }

    @Before
    public void setUp() {
        BackendServer.ensureStarted();
    }

    private static ToolXzGatherActivity openCategoryEight() {
        return openCategoryEight(null);
    }

    /** The hub through the router, with category 8, from the home shell; signed in first where a phone is given. */
    private static ToolXzGatherActivity openCategoryEight(String phone) {
        Activity host = AppStart.home();
        if (phone != null) AppStart.signIn(phone);
        shadowOf(host).clearNextStartedActivities();
        SuperIntentManage.INSTANCE.openModule(host, ActionConstants.ACTION_XINGZUOPAIPAN, "8");
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ToolXzGatherActivity.class.getName(), intent.getComponent().getClassName());

        ToolXzGatherActivity activity = AppStart.open(Robolectric.buildActivity(ToolXzGatherActivity.class, intent));
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void aRollOffersTheReportOfItsFaces() throws InterruptedException {
        ToolXzGatherActivity activity = openCategoryEight();
        ToolXzDiceFragment dice = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ToolXzDiceFragment) dice = (ToolXzDiceFragment) f;
        }
        ToolXzDiceVM vm = new ViewModelProvider(dice).get(ToolXzDiceVM.class);
        assertTrue(AppStart.await(() -> !vm.getPalaceList().isEmpty())); // the back end's faces are in
        TextView start = dice.getViewBinding().vTvStart;
        AppStart.tap(start);
        String report = activity.getString(R.string.lj_service_chakanbaogao);
        for (int i = 0; i < 200 && !report.equals(start.getText().toString()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the dice's animations run on the looper's clock
        }
        assertEquals(report, start.getText().toString());

        shadowOf(activity).clearNextStartedActivities();
        Thread.sleep(DebouncedClickListener.MIN_CLICK_DELAY_TIME + 50); // the button takes a click only so long after the last (wall clock)
        AppStart.tap(start);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ToolXzDiceActivity.class.getName(), opened.getComponent().getClassName());
        // the report is of the house the dice show
        String house = ((ToolXzDiceVM.DiceBean) opened.getSerializableExtra("extra_key_bean_gong")).getTitle();
        assertNotNull(AppStart.shown(dice.getViewBinding().vTvSzGw, house));
    }

    @Test
    public void categoryEightOpensTheDiceTab() {
        ToolXzGatherActivity activity = openCategoryEight();

        ViewPager2 pages = activity.findViewById(R.id.vVp2Set);
        TabLayout tabs = activity.findViewById(R.id.vTabLayout);
        assertEquals(4, tabs.getTabCount());
        assertEquals(3, pages.getCurrentItem());
        assertEquals(activity.getString(R.string.lj_service_xingzuoshaizi), tabs.getTabAt(3).getText().toString());
        assertEquals(activity.getColor(R.color.lj_service_color_eee9ff),
                ((ColorDrawable) activity.getViewBinding().vClParent.getBackground()).getColor());
    }

    /** Whether the view lies inside the window with a size, as its page is scrolled now (no scrolling here). */
    private static boolean inWindow(android.view.View view) {
        shadowOf(Looper.getMainLooper()).idle();
        android.graphics.Rect seen = new android.graphics.Rect();
        return view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 && view.getGlobalVisibleRect(seen)
                && seen.width() == view.getWidth() && seen.height() == view.getHeight();
    }

    /** Whether the views lie side by side in one row, left to right, each inside the window with a size. */
    private static boolean aRow(android.view.View... cells) {
        int[] at = new int[2];
        int top = -1, right = -1;
        for (android.view.View cell : cells) {
            if (!inWindow(cell)) return false;
            cell.getLocationInWindow(at);
            if (top >= 0 && (at[1] != top || at[0] < right)) return false;
            top = at[1];
            right = at[0] + cell.getWidth();
        }
        return true;
    }

    /**
     * 你的星盘, its tab tapped as a finger does: the record's chart loads, the chart, the planets' table (a row a planet:
     * planet, sign, house) and the records' bar lie in the window; a finger's swipes bring the last planet, the
     * aspects' grid (ten across) and the houses' table (a row a house, four across) into the window.
     */
    @Test
    public void yourChartTabLaysOutTheChartAndItsTables() {
        ToolXzGatherActivity activity = openCategoryEight();
        TabLayout tabs = activity.findViewById(R.id.vTabLayout);
        assertEquals(activity.getString(R.string.lj_service_nidexingpan), tabs.getTabAt(2).getText().toString());
        AppStart.tap(tabs.getTabAt(2).view);
        ViewPager2 pages = activity.findViewById(R.id.vVp2Set);
        assertEquals(2, pages.getCurrentItem());
        oms.mmc.liba_power.tool.fragment.ToolXzFragment page = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof oms.mmc.liba_power.tool.fragment.ToolXzFragment) page = (oms.mmc.liba_power.tool.fragment.ToolXzFragment) f;
        }
        app.databinding2.XzppDetailBinding chart = (app.databinding2.XzppDetailBinding) page.getViewBinding();
        assertTrue(AppStart.await(() -> chart.vBaseLoadView.getCurrentType() == oms.mmc.centerservice.widget.BaseLoadView.Status.CONTENT
                && chart.visibleLayout.isShown()));

        assertTrue(inWindow(chart.vAstrolabeView));
        assertTrue(inWindow(chart.vMultipleUserView));
        assertTrue(aRow(chart.xingXing8View, chart.xingZuoView, chart.gongWei13View)); // the first planet
        android.view.View scroll = (android.view.View) chart.vAstrolabeView.getParent().getParent();
        android.view.View[] lastHouse = {chart.gongWei18View, chart.gongZhuXingRuXingZuo11View, chart.gongZhuXing6View,
                chart.gongZhuXingRuGongWei7View};
        org.junit.Assert.assertFalse(inWindow(chart.gongWei18View));
        boolean lastPlanet = false, firstAspects = false, lastAspects = false;
        for (int i = 0; i < 20 && !aRow(lastHouse); i++) {
            AppStart.swipe(scroll, 0, -0.5f);
            lastPlanet |= aRow(chart.xingXing7View, chart.xingZuo4View, chart.gongWei11View);
            firstAspects |= aRow(chart.textView34, chart.textView35, chart.textView36, chart.textView37, chart.textView38,
                    chart.textView39, chart.textView40, chart.textView41, chart.textView42, chart.textView43);
            lastAspects |= aRow(chart.textView124, chart.textView125, chart.textView126, chart.textView127, chart.textView128,
                    chart.textView129, chart.textView130, chart.textView131, chart.textView132, chart.textView133);
        }
        assertTrue(lastPlanet);
        assertTrue(firstAspects);
        assertTrue(lastAspects);
        assertTrue(aRow(lastHouse));
    }

    /**
     * 星座配对 by a member (the test's own grant of a term): the tab tapped, both names typed, both birthdays picked on
     * the app's picker (a wheel turned by a finger, then its confirm), 分析 tapped; the report's frame, shown in the
     * window, holds the match page that the back end answers for the two: their names, birthdays and sun signs and the
     * signs' match, the score an operator stored for the pair.
     */
    @Test
    public void theMatchTabAnalysesTwoPeople() throws Exception {
        BackendStore.User user = BackendServer.ensureStarted().store().newUser();
        user.phone = "13800138871";
        for (String a : lingji.backend.PowerRoutes.SIGNS) {
            for (String b : lingji.backend.PowerRoutes.SIGNS) BackendServer.ensureStarted().power().store().signMatches.put(a + ":" + b, 73);
        }
        BackendServer.ensureStarted().shop().store().grantVip(user.id, "vip", "会员", 30); // the test's own grant
        ToolXzGatherActivity activity = openCategoryEight(user.phone);
        assertTrue(LoginManage.INSTANCE.isVip());
        TabLayout tabs = activity.findViewById(R.id.vTabLayout);
        assertEquals(activity.getString(R.string.lj_service_xingzuopeidui), tabs.getTabAt(1).getText().toString());
        AppStart.tap(tabs.getTabAt(1).view);
        ToolXzMatchFragment match = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ToolXzMatchFragment) match = (ToolXzMatchFragment) f;
        }
        MatchXzBinding page = match.getViewBinding();
        assertTrue("the match tab is not shown", AppStart.await(() -> AppStart.onScreen(page.vEtManName)));

        AppStart.type(page.vEtManName, "张三");
        String hisYear = pickBirthday(page.vTvManTime, true);
        AppStart.type(page.vEtGirlName, "李四");
        String herYear = pickBirthday(page.vTvGirdTime, false);
        assertEquals(activity.getString(R.string.elrevan_plug_button_analysis), page.vTvAnaysis.getText().toString());
        AppStart.tap(page.vTvAnaysis);

        WebView[] web = {null};
        assertTrue("no report shown", AppStart.await(() -> (web[0] = webIn(page.vFlDetail)) != null
                && shadowOf(web[0]).getLastLoadedUrl() != null && AppStart.onScreen(page.vFlDetail)));
        assertTrue(page.vFlDetail.getWidth() == page.vNestedScrollView.getWidth() && page.vFlDetail.getHeight() > 200);
        String url = shadowOf(web[0]).getLastLoadedUrl();
        String shown = new String(new java.net.URL(new java.net.URI(url).toASCIIString()).openStream().readAllBytes(),
                StandardCharsets.UTF_8);
        assertTrue(shown, Pattern.compile("<p>张三 ..座 " + hisYear + "\\d{4}</p><p>李四 ..座 " + herYear
                + "\\d{4}</p><p>配对指数 73</p>").matcher(shown).find());
    }

    /**
     * Picks a birthday as a user does: a tap on the field opens the app's picker, a finger turns its year's wheel (or
     * the month's), its confirm sets it; the field shows the date. Answers the year shown.
     */
    private static String pickBirthday(TextView field, boolean turnYear) {
        AppStart.tap(field);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("no date picker", popup != null && popup.isShowing());
        LunarDateTimeView picker = find(popup.getContentView(), LunarDateTimeView.class);
        AppStart.swipe(turnYear ? picker.getYearWheelView() : picker.getMonthWheelView(), 0, 0.5f);
        AppStart.tap(picker.findViewById(R.id.lunar_date_confirm_btn));
        assertTrue(!popup.isShowing() && AppStart.onScreen(field));
        Matcher year = Pattern.compile("\\d{4}").matcher(field.getText());
        assertTrue("no date shown: " + field.getText(), year.find());
        return year.group();
    }

    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    private static WebView webIn(View v) {
        return find(v, WebView.class);
    }
}
