package oms.mmc.fortunetelling.pray.qifutai.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import lingji.backend.BackendServer;
import lingji.backend.PrayerStore;
import oms.mmc.dramevex.plug.R;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.fortunetelling.pray.qifutai.activity.BuddhaActivity;
import oms.mmc.fortunetelling.pray.qifutai.activity.BuddhaActivityTest;
import oms.mmc.fortunetelling.pray.qifutai.activity.MakeWishActivity;
import oms.mmc.fortunetelling.pray.qifutai.dao.God;
import oms.mmc.fortunetelling.pray.qifutai.dao.GongPing;
import oms.mmc.fortunetelling.pray.qifutai.dao.UserGod;

/**
 * The hall's local cache (greenDAO) as the hall fills it from the back end and the god list,
 * offering shop and wish screens read it.
 */
@RunWith(RobolectricTestRunner.class)
public class QifutaiDbUtilTest {

    @After
    public void tearDown() {
        AppStart.close();
        new BuddhaActivityTest().tearDown();
    }

    @Test
    public void theLoadedCataloguesAreReadByFactionSortAndPrice() {
        PrayerStore prayer = BackendServer.ensureStarted().prayer().store();
        prayer.addGod(4337, "c", 1).sort = 3;
        prayer.addGod(4323, "a", 1).sort = 1;
        prayer.addGod(4309, "x", 2);
        prayer.addGod(4325, "b", 1).sort = 2;
        prayer.addProp(4331, 3, "o1", 30);
        prayer.addProp(4332, 3, "o2", 0);
        prayer.addProp(4333, 3, "o3", 10);
        prayer.addProp(4334, 5, "o4", 10);
        Activity home = AppStart.home();
        AppStart.signIn("13800420181");
        BuddhaActivityTest.pagesOf(BuddhaActivityTest.openHall(home, ""), 0);
        assertTrue(AppStart.await(() -> QifutaiDbUtil.queryGongPingByType(3).size() == 3));

        // gods of a faction in their sort order, a miss is id 0
        List<God> taoist = QifutaiDbUtil.queryGodsByFaction(1);
        assertEquals(3, taoist.size());
        assertEquals("a", taoist.get(0).getName());
        assertEquals("b", taoist.get(1).getName());
        assertEquals("c", taoist.get(2).getName());
        assertEquals("x", QifutaiDbUtil.queryGodById(4309).getName());
        assertEquals(0, (int) QifutaiDbUtil.queryGodById(99).getId());

        // the shop lists only the priced offerings of a type, cheapest first
        List<GongPing> priced = QifutaiDbUtil.queryGongPingByType2(3);
        assertEquals(2, priced.size());
        assertEquals(4333, (int) priced.get(0).getId());
        assertEquals(4331, (int) priced.get(1).getId());
        assertEquals(-1, (int) QifutaiDbUtil.queryGongPingById(42).getType());
    }

    @Test
    public void aWishIsKeptForItsUserGod() {
        BuddhaActivity hall = BuddhaActivityTest.hallWithGod("13800420182", 4340, "观音菩萨");
        UserGod god = BuddhaActivityTest.userGod(hall);
        MakeWishActivity form = AppStart.open(Robolectric.buildActivity(MakeWishActivity.class,
                QifuNavigator.getMarkIntent(hall, god.getGodid(), god.getId())));
        form.contentEdit.setText("平安");
        form.wishEdit.setText("张三");
        AppStart.tap(form.findViewById(R.id.oms_mmc_top_right_btn));
        AppStart.tap(ShadowDialog.getLatestDialog().findViewById(R.id.xuyuan_confirm_button));
        String made = form.getString(R.string.qifu_wish_go_success);
        assertTrue(AppStart.await(() -> made.equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));

        long wishId = BackendServer.ensureStarted().prayer().store().wishesOf(app.login.MsgHandler.getMsgHandler().getUserId(), 0).get(0).id;
        assertEquals("平安", QifutaiDbUtil.queryWishBykey(god.getId()).getContent());
        assertEquals(wishId, (long) QifutaiDbUtil.queryWishByWishId((int) wishId).getId());
        assertEquals((int) wishId, (int) QifutaiDbUtil.queryUserGodById(god.getId()).getWishid());
    }
}
