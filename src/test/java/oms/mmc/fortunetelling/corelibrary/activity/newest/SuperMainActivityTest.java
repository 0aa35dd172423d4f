package oms.mmc.fortunetelling.corelibrary.activity.newest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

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
        assertEquals(expected.size(), main.getMainVm().getLiveFragmentList().getValue().size());
        // Tapping a tab shows its page.
        ViewPager2 pages = main.findViewById(R.id.view_pager_layout);
        TabLayout tabs = tabBar(main);
        for (int i = expected.size() - 1; i >= 0; i--) {
            tabs.getTabAt(i).select();
            shadowOf(Looper.getMainLooper()).idle();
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
}
