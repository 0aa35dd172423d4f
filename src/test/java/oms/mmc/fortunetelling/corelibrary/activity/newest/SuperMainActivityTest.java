package oms.mmc.fortunetelling.corelibrary.activity.newest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lzy.okgo.db.CacheManager;
import com.lzy.okgo.utils.MMCHostManage;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import analytics2.OnlineParamManager;
import app.dramevex.ModuleRouter;
import app.endpoints2.ApiConfig;
import com.talvavan.pay.PayManager2;
import lingji.backend.BackendServer;
import oms.mmc.centerservice.manage.SuperShieldManage;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.vm.SuperMainVM;
import oms.mmc.util.MmkvStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The home shell as the splash opens it (SuperMainActivity.startActivity): its bottom tabs are the ones SuperMainVM
 * builds, from the online list "dramevex_home_bottom_tab_data_newest" when that names page types, else the defaults
 * (home, tests, messages while prayer is not shielded, mine).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SuperMainActivityTest.App.class)
public class SuperMainActivityTest {

    public static class App extends BaseLingJiApplication {
        @Override public ModuleRouter getPluginService() { return null; }
        @Override public boolean isDebug() { return false; }
    }

    @Before
    public void freshStart() {
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        MmkvStore.getInstance();
        // A new process whose stored and cached online parameters have run out: they are fetched anew.
        OnlineParamManager.instance = null;
        OnlineParamManager.getInstance().setAppId(ApiConfig.APP_ID);
        OnlineParamManager.getInstance().clearOnlineData();
        CacheManager.getInstance().clear();
        // The pay SDK's client, as the app sets it at start; here the back end's registered client.
        PayManager2.setUpPay(false, "lingji_android", "lingji-local-secret", null);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    /** The splash's online-parameter fetch, answered by the back end. */
    private static void fetchOnlineParams() throws InterruptedException {
        boolean[] fetched = {false};
        OnlineParamManager.getInstance().requestOnlineData(ApiConfig.APP_ID, data -> fetched[0] = true);
        await(() -> fetched[0]);
        assertTrue(fetched[0]);
    }

    private static SuperMainActivity openFromSplash() {
        Activity splash = Robolectric.buildActivity(Activity.class).setup().get();
        SuperMainActivity.Companion.startActivity(splash, null);
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertNotNull(started);
        SuperMainActivity main = Robolectric.buildActivity(SuperMainActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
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
        BackendServer.ensureStarted();
        fetchOnlineParams();
        SuperMainActivity main = openFromSplash();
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
            // The splash loads the host-forward list that leads the online-parameter host to the back end.
            boolean[] hostsLoaded = {false};
            MMCHostManage.getInstance().refreshLocalHostData((ok, data, msg) -> hostsLoaded[0] = true);
            await(() -> hostsLoaded[0]);
            fetchOnlineParams();

            SuperMainActivity main = openFromSplash();
            // The unknown "lottery" entry is skipped; an entry without a title gets its page's default title.
            assertEquals(Arrays.asList("今日", "工具箱", "我的"), tabTitles(main));
            letTheHomeLoadersFinish();
        } finally {
            // Later tests start without this list, stored or cached.
            params.remove(SuperMainVM.KEY_TAB_CONFIG);
            OnlineParamManager.getInstance().clearOnlineData();
            CacheManager.getInstance().clear();
        }
    }
}
