package oms.mmc.fortunetelling.pray.qifutai.activity;

import static org.junit.Assert.assertEquals;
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
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import app.login.MsgHandler;
import lingji.backend.BackendServer;
import lingji.backend.PrayerStore;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.dramevex.plug.R;
import oms.mmc.fortunetelling.pray.qifutai.fragment.GodListFragmet;
import oms.mmc.fortunetelling.pray.qifutai.util.QifutaiDbUtil;

/**
 * 恭请神明 as the hall's 请神 button opens it: the catalogue's gods in two tabs by faction, three to a
 * row; a tapped god shows its introduction, and enshrining it makes it the user's on the back end and
 * closes the picker with its id (900).
 */
@RunWith(RobolectricTestRunner.class)
public class GodListActivityTest {

    @After
    public void tearDown() {
        AppStart.close();
        new BuddhaActivityTest().tearDown();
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
    public void theTabsListTheCatalogueAndATappedGodIsEnshrined() {
        PrayerStore prayer = BackendServer.ensureStarted().prayer().store();
        String[] taoist = {"太上老君", "财神", "关帝", "月老"};
        for (int i = 0; i < taoist.length; i++) prayer.addGod(4311 + i, taoist[i], 1).sort = i;
        prayer.addGod(4317, "观音菩萨", 2);
        Activity home = AppStart.home();
        AppStart.signIn("13800420141");
        BuddhaActivity hall = BuddhaActivityTest.openHall(home, "");
        assertTrue(AppStart.await(() -> QifutaiDbUtil.queryGodsByFaction(1).size() == 4)); // the hall loaded the catalogue
        shadowOf(hall).clearNextStartedActivities();
        AppStart.tap(hall.getViewBinding().vACTVBuddha);
        Intent started = shadowOf(hall).getNextStartedActivityForResult().intent;
        GodListActivity screen = AppStart.open(Robolectric.buildActivity(GodListActivity.class, started));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(60));

        ListView taoistList = tab(screen, 1).getView().findViewById(R.id.qifutai_gods_listview);
        ListView buddhistList = tab(screen, 2).getView().findViewById(R.id.qifutai_gods_listview);
        assertEquals(2, taoistList.getAdapter().getCount());   // four gods, three to a row
        assertEquals(1, buddhistList.getAdapter().getCount());

        // the first tab's second row, as its list lays it out in the window
        assertTrue(AppStart.await(() -> taoistList.getChildCount() > 1 && taoistList.getChildAt(1).getHeight() > 0));
        View secondRow = taoistList.getChildAt(1);
        assertEquals("月老", ((TextView) secondRow.findViewById(R.id.qifu_god_item_name1)).getText().toString());
        AppStart.tap(secondRow.findViewById(R.id.qifu_god_item_1));
        assertNotNull(screen.godIntroDialog);
        assertTrue(screen.godIntroDialog.isShowing());

        AppStart.tap(screen.godIntroDialog.findViewById(R.id.qifu_intro_add_tv));
        assertTrue(AppStart.await(screen::isFinishing));
        assertTrue(screen.hasAddedGod);
        assertEquals(900, shadowOf(screen).getResultCode());
        String userId = MsgHandler.getMsgHandler().getUserId();
        assertEquals(4314, prayer.godsOf(userId).get(0).godId);
        assertEquals(prayer.godsOf(userId).get(0).id, shadowOf(screen).getResultIntent().getLongExtra("usergodid", 0));
    }
}
