package oms.mmc.fortunetelling.pray.qifutai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import lingji.backend.BackendServer;
import lingji.backend.PrayerStore;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.fortunetelling.pray.qifutai.adapter.BuddhaNumRecordAdapter;
import oms.mmc.fortunetelling.pray.qifutai.dao.BuddhaPropData;
import oms.mmc.fortunetelling.pray.qifutai.dao.UserGod;
import oms.mmc.fortunetelling.pray.qifutai.util.BuddhaDataManage;
import oms.mmc.fortunetelling.pray.qifutai.vm.BuddhaNumRecordVM;
import oms.mmc.fortunetelling.pray.qifutai.vm.BuddhaVM;

/**
 * The merit records (福德明细), as the router opens them (ACTION_FUDE_NUM_DETAIL): each offering
 * made before the user's god in the hall (as the hall's offering dialog makes it) adds the prop's
 * merit, one record each, newest first, and the balance counts them all.
 */
@RunWith(RobolectricTestRunner.class)
public class BuddhaNumRecordActivityTest {

    @After
    public void tearDown() {
        new BuddhaActivityTest().tearDown();
    }

    private static void offer(BuddhaActivity hall, UserGod god, String propJson) {
        boolean[] done = {false};
        BuddhaDataManage.INSTANCE.offerProp(hall, new Gson().fromJson(propJson, BuddhaPropData.class), god,
                (ok, update, all, add, prize, msg) -> {
                    assertTrue(msg, ok);
                    done[0] = true;
                    return Unit.INSTANCE;
                });
        assertTrue(AppStart.await(() -> done[0]));
    }

    @Test
    public void theRecordsCountTheOfferingsMade() {
        Activity home = AppStart.home();
        AppStart.signIn("13800420031");
        PrayerStore prayer = BackendServer.ensureStarted().prayer().store();
        prayer.addGod(4241, "关帝", 1);
        prayer.addProp(4242, 1, "莲花", 0).grantFudeNum = 5;
        prayer.addProp(4243, 2, "苹果", 0).grantFudeNum = 3;
        BuddhaActivity hall = BuddhaActivityTest.openHall(home, "");
        BuddhaActivityTest.pagesOf(hall, 0);
        BuddhaActivityTest.enshrine(hall, "关帝");
        BuddhaVM hallVm = new ViewModelProvider(hall).get(BuddhaVM.class);
        assertTrue(AppStart.await(() -> hallVm.getMBuddhaList().getValue() != null && hallVm.getMBuddhaList().getValue().size() == 2));
        UserGod god = hallVm.getMBuddhaList().getValue().get(0).getUserGod();
        offer(hall, god, "{\"id\":4242,\"type\":\"1\",\"name\":\"莲花\",\"score\":0,\"grant_fude_num\":\"5\"}");
        offer(hall, god, "{\"id\":4243,\"type\":\"2\",\"name\":\"苹果\",\"score\":0,\"grant_fude_num\":\"3\"}");

        SuperIntentManage.INSTANCE.openModule(home, ActionConstants.ACTION_FUDE_NUM_DETAIL, "");
        Intent toRecords = shadowOf(home).getNextStartedActivity();
        assertEquals(BuddhaNumRecordActivity.class.getName(), toRecords.getComponent().getClassName());
        BuddhaNumRecordActivity records = Robolectric.buildActivity(BuddhaNumRecordActivity.class, toRecords).setup().get();
        BuddhaNumRecordVM vm = new ViewModelProvider(records).get(BuddhaNumRecordVM.class);
        // the first page comes by the refresh layout's autoRefresh(500) and its animation
        assertTrue(AppStart.await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return vm.getMItemList().getValue() != null && vm.getMFDNum().getValue() == 8;
        }));
        List<String> rows = new ArrayList<>();
        for (BuddhaNumRecordAdapter.NumRecord r : vm.getMItemList().getValue()) rows.add(r.getContent() + r.getNumStr());
        assertEquals(List.of("苹果+3", "莲花+5"), rows);
    }
}
