package oms.mmc.fortunetelling.pray.qifutai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import app.dramevex.ModuleRouter;
import lingji.backend.BackendServer;
import oms.mmc.dramevex.plug.R;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.pray.qifutai.dao.God;
import oms.mmc.fortunetelling.pray.qifutai.fragment.GodListFragmet;
import oms.mmc.fortunetelling.pray.qifutai.util.QifuNavigator;
import oms.mmc.fortunetelling.pray.qifutai.util.QifutaiDbUtil;

/**
 * 恭请神明 as 我的祈福 opens it (QifuNavigator.launchGodList): the stored gods in two tabs by
 * faction, three to a row; a tapped god shows its introduction, and asking to enshrine it, whose
 * server call has no address in the code, ends in the network hint with nothing enshrined.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GodListActivityTest.App.class)
public class GodListActivityTest {

    public static class App extends BaseLingJiApplication {
        @Override public ModuleRouter getPluginService() { return null; }
        @Override public boolean isDebug() { return false; }
    }

    @Before
    public void setUp() {
        BackendServer.ensureStarted();
        QifutaiDbUtil.daoMaster = null;
        QifutaiDbUtil.daoSession = null;
        QifutaiDbUtil.context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        if (QifutaiDbUtil.daoSession != null) QifutaiDbUtil.daoSession.getDatabase().close();
        QifutaiDbUtil.daoMaster = null;
        QifutaiDbUtil.daoSession = null;
    }

    private static God god(int id, String name, int faction, int sort) {
        return new God(id, name, faction == 1 ? "道教" : "佛教", "", "", "", faction, sort);
    }

    private static GodListFragmet tab(GodListActivity screen, int category) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof GodListFragmet && f.getArguments().getInt(GodListActivity.CATEGORY_KEY) == category) {
                return (GodListFragmet) f;
            }
        }
        return null;
    }

    @Test
    public void theTabsListTheStoredGodsAndATappedGodCanNotBeEnshrinedWithoutTheServer() {
        QifutaiDbUtil.saveGodList(Arrays.asList(god(1, "太上老君", 1, 1), god(2, "财神", 1, 2), god(3, "关帝", 1, 3),
                god(4, "月老", 1, 4), god(7, "观音菩萨", 2, 1)));

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        QifuNavigator.launchGodList(from, 500);
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull(started);
        GodListActivity screen = Robolectric.buildActivity(GodListActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(60));

        ListView taoist = tab(screen, 1).getView().findViewById(R.id.qifutai_gods_listview);
        ListView buddhist = tab(screen, 2).getView().findViewById(R.id.qifutai_gods_listview);
        assertEquals(2, taoist.getAdapter().getCount());   // four gods, three to a row
        assertEquals(1, buddhist.getAdapter().getCount());

        View secondRow = taoist.getAdapter().getView(1, null, new FrameLayout(screen));
        assertEquals("月老", ((TextView) secondRow.findViewById(R.id.qifu_god_item_name1)).getText().toString());
        secondRow.findViewById(R.id.qifu_god_item_1).performClick();
        assertNotNull(screen.godIntroDialog);
        assertTrue(screen.godIntroDialog.isShowing());

        screen.godIntroDialog.findViewById(R.id.qifu_intro_add_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen.getString(R.string.dramevex_netword_unusual), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.hasAddedGod);
        assertTrue(QifutaiDbUtil.queryAllUserGods().isEmpty());
    }
}
