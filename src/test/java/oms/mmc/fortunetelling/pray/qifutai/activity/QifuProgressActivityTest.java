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

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


import app.databinding.BuddhaFragmentBinding;
import lingji.backend.BackendServer;
import lingji.backend.PrayerStore;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.dramevex.plug.R;
import oms.mmc.fortunetelling.pray.qifutai.dao.UserGod;
import oms.mmc.fortunetelling.pray.qifutai.util.QifuNavigator;

/**
 * 我的祈福 as the hall's button opens it (QifuNavigator.launchUserGodListActivity): the user's
 * enshrined gods, which the hall loaded from the back end; a tapped god opens its wish progress,
 * whose header is that god's record; a god without a wish leads to the wish form, and once the
 * wish is made, to its wishes. With nothing enshrined the empty view leads to the god list.
 */
@RunWith(RobolectricTestRunner.class)
public class QifuProgressActivityTest {

    @After
    public void tearDown() {
        AppStart.close();
        new BuddhaActivityTest().tearDown();
    }

    /** 我的祈福 from the hall's button (the hall shows more than its empty slot). */
    private static QifuProgressActivity openFromTheHall(BuddhaActivity hall) {
        shadowOf(hall).clearNextStartedActivities();
        AppStart.tap(((BuddhaFragmentBinding) hall.getViewBinding()).tvLeftButton);
        Intent started = shadowOf(hall).getNextStartedActivity();
        assertEquals(QifuProgressActivity.class.getName(), started.getComponent().getClassName());
        QifuProgressActivity screen = AppStart.open(Robolectric.buildActivity(QifuProgressActivity.class, started));
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static View row(QifuProgressActivity screen) {
        ListView list = screen.findViewById(R.id.qifu_progress_list);
        assertEquals(1, list.getAdapter().getCount());
        // the row as the list lays it out in the window
        assertTrue(AppStart.await(() -> list.getChildCount() > 0 && list.getChildAt(0).getHeight() > 0));
        return list.getChildAt(0);
    }

    @Test
    public void aTappedGodOpensItsWishProgressWithItsRecord() {
        PrayerStore prayer = BackendServer.ensureStarted().prayer().store();
        prayer.addProp(4321, 1, "莲花", 0);
        prayer.addProp(4322, 2, "苹果", 0);
        prayer.addProp(4323, 3, "清香", 0);
        BuddhaActivity hall = BuddhaActivityTest.hallWithGod("13800420151", 4320, "观音菩萨");
        UserGod god = BuddhaActivityTest.userGod(hall);
        BuddhaActivityTest.offer(hall, god, "{\"id\":4321,\"type\":\"1\",\"name\":\"莲花\",\"score\":0}");
        BuddhaActivityTest.offer(hall, god, "{\"id\":4322,\"type\":\"2\",\"name\":\"苹果\",\"score\":0}");
        BuddhaActivityTest.offer(hall, god, "{\"id\":4323,\"type\":\"3\",\"name\":\"清香\",\"score\":0}");

        QifuProgressActivity screen = openFromTheHall(hall);
        View row = row(screen);
        assertEquals("观音菩萨", ((TextView) row.findViewById(R.id.vTvGodName)).getText().toString());
        assertEquals("15", ((TextView) row.findViewById(R.id.qifu_item_hreats)).getText().toString());

        ListView list = screen.findViewById(R.id.qifu_progress_list);
        AppStart.tap(row);
        org.robolectric.shadows.ShadowLooper.idleMainLooper(android.view.ViewConfiguration.getPressedStateDuration() + 100, java.util.concurrent.TimeUnit.MILLISECONDS); // a list takes a row's tap once the press has shown
        Intent progress = shadowOf(screen).getNextStartedActivity();
        assertEquals(WishProgressActivity.class.getName(), progress.getComponent().getClassName());
        assertEquals((long) god.getId(), progress.getLongExtra("usergodId", -1));

        WishProgressActivity record = AppStart.open(Robolectric.buildActivity(WishProgressActivity.class, progress));
        ShadowLooper.idleMainLooper();
        assertEquals("观音菩萨", record.godNameView.getText().toString());
        assertEquals("1", record.totalDaysView.getText().toString());
        assertEquals("1", record.lastDaysView.getText().toString());
        assertEquals("15", record.heartsView.getText().toString());
        assertEquals(0, record.wishId);
    }

    @Test
    public void aGodWithoutAWishOpensTheWishFormAndThenShowsItsWishes() {
        BuddhaActivity hall = BuddhaActivityTest.hallWithGod("13800420152", 4324, "财神");
        QifuProgressActivity screen = openFromTheHall(hall);
        TextView makeWish = row(screen).findViewById(R.id.qifu_wish_layout);
        assertEquals(screen.getString(R.string.qifu_go_makewish_text), makeWish.getText().toString());
        shadowOf(screen).clearNextStartedActivities();
        AppStart.tap(makeWish);
        Intent toForm = shadowOf(screen).getNextStartedActivity();
        assertEquals(MakeWishActivity.class.getName(), toForm.getComponent().getClassName());
        assertEquals(4324, toForm.getIntExtra("godId", -1));
        MakeWishActivity form = AppStart.open(Robolectric.buildActivity(MakeWishActivity.class, toForm));
        form.contentEdit.setText("财源广进");
        form.wishEdit.setText("李四");
        AppStart.tap(form.findViewById(R.id.oms_mmc_top_right_btn));
        AppStart.tap(ShadowDialog.getLatestDialog().findViewById(R.id.xuyuan_confirm_button));
        String made = form.getString(R.string.qifu_wish_go_success);
        assertTrue(AppStart.await(() -> made.equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));

        QifuProgressActivity again = AppStart.open(Robolectric.buildActivity(QifuProgressActivity.class, screen.getIntent()));
        shadowOf(Looper.getMainLooper()).idle();
        TextView seeWishes = row(again).findViewById(R.id.qifu_wish_layout);
        assertEquals(again.getString(R.string.qifu_go_backwish_text), seeWishes.getText().toString());
        shadowOf(again).clearNextStartedActivities();
        AppStart.tap(seeWishes);
        Intent mine = shadowOf(again).getNextStartedActivity();
        assertEquals(MyWishActivity.class.getName(), mine.getComponent().getClassName());
        MyWishActivity wishes = AppStart.open(Robolectric.buildActivity(MyWishActivity.class, mine));
        ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS); // its tabs, then the list's refresh
        ListView wishList = null;
        for (androidx.fragment.app.Fragment f : wishes.getSupportFragmentManager().getFragments()) {
            if (f instanceof oms.mmc.fortunetelling.pray.qifutai.fragment.MyWishFragment) {
                wishList = f.getView().findViewById(R.id.qifu_mywish_list);
            }
        }
        assertNotNull(wishList);
        assertEquals(1, wishList.getAdapter().getCount() - wishList.getHeaderViewsCount() - wishList.getFooterViewsCount());
    }

    @Test
    public void withNothingEnshrinedTheEmptyViewLeadsToTheGodList() {
        Activity home = AppStart.home();
        AppStart.signIn("13800420153");
        shadowOf(home).clearNextStartedActivities();
        QifuNavigator.launchUserGodListActivity(home, 100);
        QifuProgressActivity screen = AppStart.open(Robolectric.buildActivity(QifuProgressActivity.class, shadowOf(home).getNextStartedActivity()));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, screen.findViewById(R.id.qifu_shenming_notelt).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.qifu_godlist_ptclayout).getVisibility());

        AppStart.tap(screen.findViewById(R.id.qifu_shenming_notebtn));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(GodListActivity.class.getName(), next.getComponent().getClassName());
    }
}
