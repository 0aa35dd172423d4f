package oms.mmc.fortunetelling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.databinding.BuddhaFragmentBinding;
import lingji.backend.BackendServer;
import lingji.backend.BackendStore;
import oms.mmc.fortunetelling.pray.qifutai.activity.BuddhaActivity;
import oms.mmc.fortunetelling.pray.qifutai.activity.BuddhaActivityTest;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;

/**
 * The ranking, opened as a user opens it: the prayer hall's 福德榜 (its route, as ACTION_FUDEBANG through the router)
 * starts the old RankingActivity, whose three groups the back end works out from its users. Tapping 积分排行榜 lists
 * the users by their points, the most first, each row with its name, points, sex, star sign and
 * love; 新用户排行榜 lists the newest first; tapping a user's row opens that user's page. Opened on its own by the
 * router (no parent screen), the device's back key closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class RankingActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
        new BuddhaActivityTest().tearDown();
    }

    /** The row of the list that a user sees showing name. */
    private static View row(ExpandableListView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppStart.shown(list.getChildAt(i), name) != null) return list.getChildAt(i);
        }
        return null;
    }

    private static void assertRowShows(View row, String... texts) {
        assertNotNull(row);
        for (String text : texts) assertNotNull(text, AppStart.shown(row, text));
    }

    @Test
    public void fudebangOpensTheRankingOfTheUsersByPointsAndByJoining() throws Exception {
        BackendStore store = BackendServer.ensureStarted().store();
        BackendStore.User pine = store.newUser(); // two users, as they registered and filled their profiles
        pine.nickname = "青松";
        pine.gender = 0;
        pine.marriage = 1;
        Calendar born = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"));
        born.set(1990, Calendar.AUGUST, 8, 12, 0, 0);
        pine.birthday = born.getTimeInMillis() / 1000;
        BackendStore.User cloud = store.newUser();
        cloud.nickname = "白云";
        cloud.gender = 1;
        BackendServer.ensureStarted().prayer().store().coins.put(pine.id, 900000); // the test's own top-ups
        BackendServer.ensureStarted().prayer().store().coins.put(cloud.id, 800000);
        Activity home = AppStart.home();
        AppStart.signIn("13800420191");
        BuddhaActivity host = BuddhaActivityTest.openHall(home, "");
        shadowOf(host).clearNextStartedActivities();
        AppStart.tap(((BuddhaFragmentBinding) host.getViewBinding()).tvRightButton);

        Intent[] started = {null}; // the router's interceptors pass it on their own thread
        assertTrue(AppStart.await(() -> (started[0] = shadowOf(host).getNextStartedActivity()) != null));
        Intent next = started[0];
        assertEquals(RankingActivity.class.getName(), next.getComponent().getClassName());
        RankingActivity ranking = AppStart.open(Robolectric.buildActivity(RankingActivity.class, next));
        View window = ranking.getWindow().getDecorView();
        ExpandableListView list = ranking.findViewById(R.id.ExPand_rannking);
        assertTrue("the ranking shows no groups", AppStart.await(() -> AppStart.shown(window, "活跃用户排行榜") != null));

        AppStart.tap(AppStart.shown(window, "积分排行榜"));
        View first = row(list, "青松"), second = row(list, "白云");
        assertRowShows(first, "900000", "女", "狮子座", "恋爱中");
        assertRowShows(second, "800000", "男", "未知", "单身");
        assertTrue(first.getTop() < second.getTop());

        AppStart.tap(AppStart.shown(window, "积分排行榜"));
        AppStart.tap(AppStart.shown(window, "新用户排行榜"));
        assertTrue(row(list, "白云").getTop() < row(list, "青松").getTop());

        AppStart.tap(row(list, "白云"));
        Intent page = shadowOf(ranking).getNextStartedActivity();
        assertEquals(SnsShowUserInfo.class.getName(), page.getComponent().getClassName());
        assertEquals("白云", page.getStringExtra("UserName"));
        assertEquals("800000", page.getStringExtra("score"));
    }

    @Test
    public void theBackKeyClosesTheRankingTheRouterOpened() {
        Activity home = AppStart.home();
        SuperIntentManage.INSTANCE.openModule(home, ActionConstants.ACTION_FUDEBANG, "");
        RankingActivity ranking = AppStart.open(Robolectric.buildActivity(RankingActivity.class, shadowOf(home).getNextStartedActivity()));
        View window = ranking.getWindow().getDecorView();
        assertTrue("the ranking shows no groups", AppStart.await(() -> AppStart.shown(window, "活跃用户排行榜") != null));

        for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) { // the device's back key, pressed and let go
            window.dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_BACK));
        }
        assertTrue("back left the ranking open", ranking.isFinishing());
    }
}
