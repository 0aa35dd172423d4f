package oms.mmc.fortunetelling.pray.qifutai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.ViewModelProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import lingji.backend.BackendServer;
import lingji.backend.PrayerStore;
import oms.mmc.dramevex.plug.R;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.fortunetelling.pray.qifutai.adapter.BuddhaNumRecordAdapter;
import oms.mmc.fortunetelling.pray.qifutai.dao.UserGod;

/**
 * The merit records (福德明细), as the router opens them (ACTION_FUDE_NUM_DETAIL): each offering
 * made before the user's god in the hall (as the hall's offering dialog makes it) adds the merit
 * that the catalogue grants for the prop, one record each, newest first, laid out across the
 * screen, and the balance counts them all; the incense that finishes the day's offering adds its
 * own grant and the day's 10, as the app counts it (BuddhaDataManage.getOfferPropNeedAddQFNum).
 */
@RunWith(RobolectricTestRunner.class)
public class BuddhaNumRecordActivityTest {

    @After
    public void tearDown() {
        AppStart.close();
        new BuddhaActivityTest().tearDown();
    }

    @Test
    public void theRecordsCountTheOfferingsMade() {
        PrayerStore prayer = BackendServer.ensureStarted().prayer().store();
        prayer.addProp(4242, 1, "莲花", 0).grantFudeNum = 5;
        prayer.addProp(4243, 2, "苹果", 0).grantFudeNum = 3;
        prayer.addProp(4244, 3, "清香", 0).grantFudeNum = 2;
        BuddhaActivity hall = BuddhaActivityTest.hallWithGod("13800420031", 4241, "关帝");
        UserGod god = BuddhaActivityTest.userGod(hall);
        BuddhaActivityTest.offer(hall, god, "{\"id\":4242,\"type\":\"1\",\"name\":\"莲花\",\"score\":0,\"grant_fude_num\":\"5\"}");
        BuddhaActivityTest.offer(hall, god, "{\"id\":4243,\"type\":\"2\",\"name\":\"苹果\",\"score\":0,\"grant_fude_num\":\"3\"}");
        BuddhaActivityTest.offer(hall, god, "{\"id\":4244,\"type\":\"3\",\"name\":\"清香\",\"score\":0,\"grant_fude_num\":\"2\"}");
        shadowOf(hall).clearNextStartedActivities();

        SuperIntentManage.INSTANCE.openModule(hall, ActionConstants.ACTION_FUDE_NUM_DETAIL, "");
        Intent toRecords = shadowOf(hall).getNextStartedActivity();
        assertEquals(BuddhaNumRecordActivity.class.getName(), toRecords.getComponent().getClassName());
        BuddhaNumRecordActivity records = AppStart.open(Robolectric.buildActivity(BuddhaNumRecordActivity.class, toRecords));
        // the first page comes by the refresh layout's autoRefresh(500) and its animation: the total merit, then
        // the three records laid out across the screen's width, newest first
        String total = records.getString(R.string.lj_plug_qf_gongfengzongfudezhi_is) + 20;
        RecyclerView list = AppStart.listIn(records.getWindow().getDecorView());
        assertTrue(AppStart.await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return AppStart.shown(records.getWindow().getDecorView(), total) != null && list.getChildCount() == 3
                    && list.getWidth() > 0 && list.getChildAt(0).getWidth() == list.getWidth() && list.getChildAt(0).getHeight() > 0;
        }));
        String[][] rows = {{"清香", "+12"}, {"苹果", "+3"}, {"莲花", "+5"}};
        for (int i = 0; i < rows.length; i++) {
            assertTrue(shown(list.getChildAt(i)), shown(list.getChildAt(i)).contains(rows[i][0]));
            assertTrue(shown(list.getChildAt(i)), shown(list.getChildAt(i)).contains(rows[i][1]));
        }
    }

    /** The words a view shows on the screen. */
    private static String shown(View v) {
        if (!v.isShown()) return "";
        if (v instanceof TextView) return ((TextView) v).getText() + " ";
        StringBuilder words = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) words.append(shown(((ViewGroup) v).getChildAt(i)));
        return words.toString();
    }
}
