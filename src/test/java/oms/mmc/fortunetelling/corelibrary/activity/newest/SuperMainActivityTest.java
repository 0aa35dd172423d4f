package oms.mmc.fortunetelling.corelibrary.activity.newest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lzy.okgo.db.CacheManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.List;

import analytics2.OnlineParamManager;
import app.endpoints2.ApiConfig;
import lingji.backend.BackendServer;
import oms.mmc.centerservice.manage.SuperShieldManage;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.fragment.main.plus.HomeAskFragment;
import oms.mmc.fortunetelling.corelibrary.fragment.main.plus.HomeCeFragment;
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.HomeDateNewbieBinder;
import oms.mmc.fortunetelling.corelibrary.fragment.main.plus.HomeNewRecommendFragment;
import oms.mmc.fortunetelling.corelibrary.vm.HomeNewRecommendVM;
import oms.mmc.fortunetelling.corelibrary.vm.SuperMainVM;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The home shell as the splash opens it past the signature check (AppStart.home): its bottom tabs are the ones
 * SuperMainVM builds, from the online list "dramevex_home_bottom_tab_data_newest" when that names page types, else
 * the defaults (home, tests, messages while prayer is not shielded, mine).
 */
@RunWith(RobolectricTestRunner.class)
public class SuperMainActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    /**
     * A new process: the online parameters that an earlier start fetched and cached (OnlineParamManager keeps them
     * loaded, the HTTP cache keeps the answer) are gone, so the splash fetches them anew.
     */
    private static void forgetOnlineParams() {
        OnlineParamManager.getInstance().loaded = false;
        OnlineParamManager.getInstance().clearOnlineData();
        CacheManager.getInstance().clear();
    }

    /** The shell's own bar, a direct child of its root: the pages hold tab bars of the same id. */
    private static TabLayout tabBar(SuperMainActivity main) {
        ViewGroup root = main.findViewById(R.id.root_layout);
        TabLayout tabs = null;
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i).getId() == R.id.tab_layout) tabs = (TabLayout) root.getChildAt(i);
        }
        return tabs;
    }

    private static List<String> tabTitles(SuperMainActivity main) {
        TabLayout tabs = tabBar(main);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TextView title = tabs.getTabAt(i).getCustomView().findViewById(R.id.tab_title_view);
            titles.add(title.getText().toString());
        }
        return titles;
    }

    @Test
    public void withoutAnOnlineListTheShellShowsTheDefaultTabs() throws Exception {
        SuperMainActivity main = AppStart.home();
        // The messages tab is left out while prayer is shielded.
        List<String> expected = SuperShieldManage.INSTANCE.isShieldQiFu()
                ? Arrays.asList("首页", "测测", "我的")
                : Arrays.asList("首页", "测测", "消息", "我的");
        assertEquals(expected, tabTitles(main));
        // Tapping a tab shows its page.
        ViewPager2 pages = main.findViewById(R.id.view_pager_layout);
        TabLayout tabs = tabBar(main);
        int shownTabs = 0;
        for (int i = 0; i < tabs.getTabCount(); i++) if (AppStart.onScreen(tabs.getTabAt(i).view)) shownTabs++;
        assertEquals(expected.size(), shownTabs);
        for (int i = expected.size() - 1; i >= 0; i--) {
            AppStart.tap(tabs.getTabAt(i).view);
            assertEquals(expected.get(i), i, pages.getCurrentItem());
        }
        letTheHomeLoadersFinish();
    }

    /**
     * The home's sign loaders (GarraTixHelper) hold the AsyncTask queue, one after another, until two seconds pass
     * on the main looper: let them finish so that later work on that queue runs.
     */
    private static void letTheHomeLoadersFinish() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        }
    }

    @Test
    public void theOnlineListPicksTheTabsAndSkipsUnknownTypes() throws Exception {
        String list = "{\"list\":[{\"type\":\"home\",\"title\":\"今日\"},{\"type\":\"lottery\",\"title\":\"抽奖\"},"
                + "{\"type\":\"util\",\"title\":\"工具箱\"},{\"type\":\"mine\"}]}";
        Map<String, String> params = BackendServer.ensureStarted().store().onlineParams
                .computeIfAbsent(ApiConfig.APP_ID, k -> new ConcurrentHashMap<>());
        params.put(SuperMainVM.KEY_TAB_CONFIG, list);
        try {
            forgetOnlineParams();
            SuperMainActivity main = AppStart.home();
            // The unknown "lottery" entry is skipped; an entry without a title gets its page's default title.
            assertEquals(Arrays.asList("今日", "工具箱", "我的"), tabTitles(main));
            letTheHomeLoadersFinish();
        } finally {
            // Later tests start without this list, stored or cached.
            params.remove(SuperMainVM.KEY_TAB_CONFIG);
            forgetOnlineParams();
        }
    }

    /** The ask page of the tests' tab lists the questions users asked, newest first, and the catalogue's by category. */
    @Test
    public void theAskPageListsTheAskedQuestions() throws Exception {
        lingji.backend.PowerStore ask = BackendServer.ensureStarted().power().store();
        ask.askCategories.put("career", "事业");
        ask.addAskQuestion("career", "明年换工作好吗", "1");
        lingji.backend.PowerStore.Asked asked = new lingji.backend.PowerStore.Asked();
        asked.id = "home-ask-1";
        asked.userId = BackendServer.ensureStarted().store().newUser().id;
        asked.question = "何时遇到正缘";
        asked.record = "{\"name\":\"林一\",\"gender\":\"female\"}";
        ask.asked.add(asked);
        try {
            SuperMainActivity main = AppStart.home();
            AppStart.tap(tabBar(main).getTabAt(1).view);
            androidx.fragment.app.Fragment ce = main.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof HomeCeFragment).findFirst().get();
            AppStart.tap(((TabLayout) ce.requireView().findViewById(R.id.tab_layout)).getTabAt(1).view); // 咨询
            org.junit.Assert.assertTrue(AppStart.await(() -> ce.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof HomeAskFragment)));
            android.view.View page = ce.getChildFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof HomeAskFragment).findFirst().get().requireView();
            // the catalogue's question on the page's top card, the asked question's record further down the list
            org.junit.Assert.assertNotNull(AppStart.reach(main, page, "明年换工作好吗"));
            org.junit.Assert.assertNotNull(AppStart.reach(main, page, "林一"));
            letTheHomeLoadersFinish();
        } finally {
            ask.askCategories.clear();
            ask.askQuestions.clear();
            ask.asked.clear();
        }
    }

    /** The ask page's question feed shows ten questions, and its 加载更多, tapped, lays out the next ones below them. */
    @Test
    public void theAskPagesFeedLoadsMoreQuestionsOnItsLoadMore() throws Exception {
        lingji.backend.PowerStore ask = BackendServer.ensureStarted().power().store();
        String userId = BackendServer.ensureStarted().store().newUser().id;
        for (int i = 1; i <= 12; i++) {
            lingji.backend.PowerStore.Asked asked = new lingji.backend.PowerStore.Asked();
            asked.id = "home-ask-more-" + i;
            asked.userId = userId;
            asked.question = "第" + i + "问";
            asked.record = "{\"name\":\"周" + i + "\",\"gender\":\"male\"}";
            ask.asked.add(asked);
        }
        try {
            SuperMainActivity main = AppStart.home();
            AppStart.tap(tabBar(main).getTabAt(1).view);
            androidx.fragment.app.Fragment ce = main.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof HomeCeFragment).findFirst().get();
            AppStart.tap(((TabLayout) ce.requireView().findViewById(R.id.tab_layout)).getTabAt(1).view); // 咨询
            org.junit.Assert.assertTrue(AppStart.await(() -> ce.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof HomeAskFragment)));
            android.view.View page = ce.getChildFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof HomeAskFragment).findFirst().get().requireView();
            // the feed's title 问答动态 over its questions, the newest ten (周12 to 周3), then the feed's 加载更多
            TextView title = AppStart.reach(main, page, main.getString(R.string.lj_core_home_ask_dynamic_title));
            org.junit.Assert.assertNotNull("the feed shows no 问答动态", title);
            TextView newest = AppStart.reach(main, page, "周12");
            org.junit.Assert.assertNotNull(newest);
            int[] titleAt = new int[2], newestAt = new int[2];
            title.getLocationInWindow(titleAt);
            newest.getLocationInWindow(newestAt);
            org.junit.Assert.assertTrue("问答动态 stands under the questions", titleAt[1] + title.getHeight() <= newestAt[1]);
            org.junit.Assert.assertNotNull(AppStart.reach(main, page, "周3"));
            TextView more = AppStart.reach(main, page, main.getString(R.string.lj_core_home_ask_load_more));
            org.junit.Assert.assertNotNull("the feed shows no 加载更多", more);
            org.junit.Assert.assertFalse(shown(page, "周2"));
            AppStart.tap(more);
            // the next ones come below, drawn up into the window by a finger
            org.junit.Assert.assertTrue("no more questions laid out", AppStart.await(() -> AppStart.reach(main, page, "周2") != null));
            org.junit.Assert.assertNotNull(AppStart.reach(main, page, "周1"));
            letTheHomeLoadersFinish();
        } finally {
            ask.asked.removeIf(a -> a.id.startsWith("home-ask-more-"));
        }
    }

    /** The ask page (咨询) shows the stored teachers, each with its call price, and the courses an operator stored. */
    @Test
    public void theAskPageShowsTheTeachersAndTheOperatorsCourses() throws Exception {
        lingji.backend.ImStore im = BackendServer.ensureStarted().im().store();
        lingji.backend.BackendStore.User user = BackendServer.ensureStarted().store().newUser();
        user.nickname = "玄一老师";
        im.addTeacher(user, "").pricePerMinute = 5;
        java.util.Map<String, String> course = new java.util.HashMap<>();
        course.put("id", "c1");
        course.put("name", "八字入门课");
        im.courses.add(course);
        try {
            SuperMainActivity main = AppStart.home();
            AppStart.tap(tabBar(main).getTabAt(1).view);
            androidx.fragment.app.Fragment ce = main.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof HomeCeFragment).findFirst().get();
            AppStart.tap(((TabLayout) ce.requireView().findViewById(R.id.tab_layout)).getTabAt(1).view); // 咨询
            org.junit.Assert.assertTrue(AppStart.await(() -> ce.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof HomeAskFragment)));
            android.view.View ask = ce.getChildFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof HomeAskFragment).findFirst().get().requireView();
            androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView)
                    ((ViewGroup) ask.findViewById(R.id.vSRLRefresh)).getChildAt(0);
            // the teachers come below the page's top block, the courses below them: once the page shows its rows, the
            // user draws the list up to each
            org.junit.Assert.assertTrue(AppStart.await(() -> list.getChildCount() > 0));
            org.junit.Assert.assertTrue(AppStart.await(() -> shown(ask, "玄一老师") || scrolled(list)));
            org.junit.Assert.assertTrue(AppStart.await(() -> shown(ask, "八字入门课") || scrolled(list)));
            letTheHomeLoadersFinish();
        } finally {
            im.teachers.remove(user.id);
            im.courses.clear();
        }
    }

    /** The user draws the list up by finger, by half its height: false, so that the caller looks again. */
    private static boolean scrolled(androidx.recyclerview.widget.RecyclerView list) {
        AppStart.swipe(list, 0, -0.5f);
        return false;
    }

    /** Whether a view under root shows text, laid out with a size inside the window. */
    private static boolean shown(android.view.View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root.isShown() && root.getGlobalVisibleRect(new android.graphics.Rect());
        if (!(root instanceof ViewGroup)) return false;
        for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) if (shown(((ViewGroup) root).getChildAt(i), text)) return true;
        return false;
    }

    /**
     * With prayer shielded for the app's channel (an operator's setting in the back end), the home's recommendations
     * open on the day's fortune of the default record's sun sign (born on 3 February, an Aquarius); under it the
     * sections that an operator stored in the resource slot "shouye_anquan" are named on a strip, and a tap on a
     * section's title shows that section's tools.
     */
    @Test
    public void theHomeShowsTheDaysFortuneOfTheRecordsSign() {
        com.talvavan.pay.model.RecordModel record = new com.talvavan.pay.model.RecordModel();
        record.setId("home-ys-1");
        record.setName("郑一");
        record.setGender("female");
        record.setBirthday("19910203040000");
        com.talvavan.pay.RecordWrapperUtils.saveRecord(org.robolectric.RuntimeEnvironment.getApplication(), record, "contact", false);
        oms.mmc.centerservice.manage.LJUserManage.INSTANCE.setDefaultRecordPersonId("home-ys-1");
        java.util.Set<String> shielded = lingji.backend.BackendServer.ensureStarted().power().store().shieldedChannels;
        String channel = oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication.getApp().getMetaData("ljms_channel");
        shielded.add(channel);
        lingji.backend.BackendStore store = BackendServer.ensureStarted().store();
        String[][] sections = {{"qwzn", "趣味占卜", "塔罗占卜", "星座配对", "生肖运程", "周公解梦", "每日一签", "紫微斗数", "六爻占卜", "梅花易数"},
                {"gxjc", "关系解读", "合婚配对"}};
        for (int s = 0; s < sections.length; s++) {
            lingji.backend.BackendStore.Resource group = store.addResource("shouye_anquan", "0", sections[s][1], null, s + 1);
            group.name = sections[s][0];
            for (int i = 2; i < sections[s].length; i++) store.addResource(null, group.id, sections[s][i], "{\"action\":\"110\",\"actioncontent\":\"\"}", i).icon = "";
        }
        CacheManager.getInstance().clear(); // no answer of the slot is cached from an earlier start
        try {
            SuperMainActivity main = AppStart.home();
            org.junit.Assert.assertTrue(AppStart.await(() -> recommend(main.getSupportFragmentManager()) != null));
            android.view.View page = recommend(main.getSupportFragmentManager()).requireView();
            // the day's card greets the record's person, under its other lines: drawn up into the window by a finger
            TextView[] welcome = {null};
            org.junit.Assert.assertTrue(AppStart.await(() -> (welcome[0] = page.findViewById(R.id.tvWelcome)) != null
                    && welcome[0].getText().toString().endsWith("，郑一")));
            for (int i = 0; i < 5 && !AppStart.onScreen(welcome[0]); i++) oms.mmc.lib_im.ImStart.swipeFrom(page, page.getWidth() / 2f, page.getHeight() * 0.8f, 0, -page.getHeight() * 0.6f);
            org.junit.Assert.assertTrue("the greeting can't be reached", AppStart.onScreen(welcome[0]));
            // the sign itself is shown nowhere on the card (it asks the day's reading for it): read where the card holds it
            HomeNewRecommendVM vm = new androidx.lifecycle.ViewModelProvider(recommend(main.getSupportFragmentManager())).get(HomeNewRecommendVM.class);
            HomeDateNewbieBinder.Item day = (HomeDateNewbieBinder.Item) vm.getLiveTopList().getValue().get(0);
            assertEquals("aquarius", day.getData().getSimple().getConstellation());
            // the sections' strip, reached by a finger, and a tap on 关系解读 brings its tools up the list
            TextView section = AppStart.reach(main, page, "关系解读");
            org.junit.Assert.assertNotNull("the sections' titles can't be reached", section);
            RecyclerView tools = ((app.databinding5.HomeRecommendBinding) androidx.databinding.DataBindingUtil.getBinding(page)).recyclerView;
            org.junit.Assert.assertNull(AppStart.shown(tools, "合婚配对"));
            AppStart.tap(section);
            org.junit.Assert.assertTrue("关系解读's tools are not shown", AppStart.await(() -> {
                org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS); // the bar's collapse and the list's scroll run
                return AppStart.shown(tools, "合婚配对") != null;
            }));
        } finally {
            store.resources.values().removeIf(r -> "shouye_anquan".equals(r.module));
            store.resources.values().removeIf(r -> !"0".equals(r.parentId) && !store.resources.containsKey(r.parentId));
            CacheManager.getInstance().clear();
            shielded.remove(channel);
            oms.mmc.centerservice.manage.LJUserManage.INSTANCE.setDefaultRecordPersonId(null);
        }
    }

    /**
     * A user who gives the name 张% on the profile form after signing in is greeted by it on the home's day card at the
     * app's next start (prayer shielded, so the home opens on its recommendations): the name is shown as typed.
     */
    @Test
    public void theDayCardGreetsANameWithAPercentSignAsTyped() {
        java.util.Set<String> shielded = BackendServer.ensureStarted().power().store().shieldedChannels;
        String channel = oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication.getApp().getMetaData("ljms_channel");
        shielded.add(channel);
        try {
            SuperMainActivity first = AppStart.home();
            AppStart.signIn("13800138711");
            // the profile form: the name, a birthday turned on the picker's wheel, the sex; saved, it is the user's record
            oms.mmc.centerservice.ARouteServices.INSTANCE.getARouteServiceForCoreMain().goToPerfectUserInfo(first, null, null);
            oms.mmc.fortunetelling.corelibrary.activity.PerfectUserInfoActivity form = AppStart.open(org.robolectric.Robolectric.buildActivity(
                    oms.mmc.fortunetelling.corelibrary.activity.PerfectUserInfoActivity.class, shadowOf(first).getNextStartedActivity()));
            AppStart.type(form.getBinding().talvavanLoginNameEt, "张%");
            AppStart.tap(form.getBinding().dramevexUserBrithdayTv);
            AppStart.swipe(form.getDatePopup().getLunarDateTimeView().getYearWheelView(), 0, 0.5f);
            AppStart.tap(form.getDatePopup().getLunarDateTimeView().findViewById(R.id.lunar_date_confirm_btn));
            AppStart.tap(form.getBinding().dramevexUserMaleRb);
            AppStart.tap(form.getBinding().dramevexUserOkBtn);
            org.junit.Assert.assertTrue("the profile was not saved", AppStart.await(form::isFinishing));
            AppStart.close();
            SuperMainActivity main = AppStart.home();
            org.junit.Assert.assertTrue(AppStart.await(() -> recommend(main.getSupportFragmentManager()) != null));
            android.view.View page = recommend(main.getSupportFragmentManager()).requireView();
            TextView[] welcome = {null};
            org.junit.Assert.assertTrue("no greeting of 张%", AppStart.await(() -> (welcome[0] = page.findViewById(R.id.tvWelcome)) != null
                    && welcome[0].getText().toString().endsWith("，张%")));
            for (int i = 0; i < 5 && !AppStart.onScreen(welcome[0]); i++) oms.mmc.lib_im.ImStart.swipeFrom(page, page.getWidth() / 2f, page.getHeight() * 0.8f, 0, -page.getHeight() * 0.6f);
            org.junit.Assert.assertTrue("the greeting can't be reached", AppStart.onScreen(welcome[0]));
        } finally {
            shielded.remove(channel);
            oms.mmc.centerservice.manage.LJUserManage.INSTANCE.setDefaultRecordPersonId(null);
        }
    }

    private static HomeNewRecommendFragment recommend(androidx.fragment.app.FragmentManager fm) {
        for (androidx.fragment.app.Fragment f : fm.getFragments()) {
            if (f instanceof HomeNewRecommendFragment) return (HomeNewRecommendFragment) f;
            HomeNewRecommendFragment inner = f.isAdded() ? recommend(f.getChildFragmentManager()) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    /** The texts a view shows, with those of its children. */
    private static String texts(android.view.View v) {
        StringBuilder b = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() + "|" : "");
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    /** The 咨询 tab (the online list's "teacher") shows a teacher who takes questions with the call price and the consults held. */
    @Test
    public void theTeacherTabShowsTheTeachersPriceAndConsults() throws Exception {
        lingji.backend.ImStore.Teacher teacher = oms.mmc.lib_im.ImStart.teacher("13911190081", "林老师", 0);
        teacher.pricePerMinute = 2;
        oms.mmc.lib_im.ImStart.im().addRoom(teacher.userId, oms.mmc.lib_im.ImStart.user("13911190082", "小林").id, 60);
        lingji.backend.PowerStore ask = BackendServer.ensureStarted().power().store();
        ask.askTeachers.add(teacher.userId);
        Map<String, String> params = BackendServer.ensureStarted().store().onlineParams
                .computeIfAbsent(ApiConfig.APP_ID, k -> new ConcurrentHashMap<>());
        params.put(SuperMainVM.KEY_TAB_CONFIG, "{\"list\":[{\"type\":\"teacher\",\"title\":\"咨询\"},{\"type\":\"mine\"}]}");
        try {
            forgetOnlineParams();
            SuperMainActivity main = AppStart.home();
            TextView[] tag = {null};
            org.junit.Assert.assertTrue(AppStart.await(() -> (tag[0] = main.findViewById(oms.mmc.centerservice.R.id.vATvTag)) != null
                    && ((android.view.View) tag[0].getParent()).getHeight() > 0));
            assertEquals("2元/分钟  |  帮助1人", tag[0].getText().toString());
            String row = texts((android.view.View) tag[0].getParent());
            org.junit.Assert.assertTrue(row, row.contains("林老师") && !row.contains("null"));
            letTheHomeLoadersFinish();
        } finally {
            params.remove(SuperMainVM.KEY_TAB_CONFIG);
            forgetOnlineParams();
            ask.askTeachers.clear();
        }
    }
}
