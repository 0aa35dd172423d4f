package oms.mmc.meirixiuxing.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.databinding.BuddhaAdapterBinding;
import app.helper.DayTaskRepository;
import app.login.MsgHandler;
import lingji.backend.BackendServer;
import lingji.backend.PrayerStore;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.fortunetelling.pray.qifutai.activity.BuddhaActivity;
import oms.mmc.fortunetelling.pray.qifutai.activity.BuddhaActivityTest;
import oms.mmc.meirixiuxing.R;

/**
 * Daily practice as the router opens it (ACTION_MEIRIXIUXING) for a signed-in user: two tabs, the
 * task record and the practice helper; the record tab lists the mission service's tasks that are
 * marked to show (the service's host reaches the back end through the host-forward list), and the
 * hearts open the gift boxes they reach. A task's award is granted only once the user has done the
 * task today (a screen offered through the hall's offering dialog).
 */
@RunWith(RobolectricTestRunner.class)
public class DayTaskActivityTest {

    @After
    public void tearDown() {
        AppStart.close();
        BackendServer.ensureStarted().prayer().store().missions.clear();
        new BuddhaActivityTest().tearDown();
        // the task database stays open for the process; the next test's app gets its own
        DayTaskRepository.daoMaster = null;
        DayTaskRepository.daoSession = null;
        DayTaskRepository.appContext = null;
    }

    private static DayTaskActivity open(String phone) {
        Activity home = AppStart.home();
        AppStart.signIn(phone);
        return openFrom(home);
    }

    private static DayTaskActivity openFrom(Activity from) {
        shadowOf(from).clearNextStartedActivities();
        SuperIntentManage.INSTANCE.openModule(from, ActionConstants.ACTION_MEIRIXIUXING, "");
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(DayTaskActivity.class.getName(), started.getComponent().getClassName());
        return AppStart.open(Robolectric.buildActivity(DayTaskActivity.class, started));
    }

    @Test
    public void recordTabListsTheShownTasks() {
        PrayerStore prayer = BackendServer.ensureStarted().prayer().store();
        prayer.addMission(58, "上香祈福", 10);
        prayer.addMission(59, "供茶", 10);
        prayer.addMission(60, "好评鼓励", 10).isShow = 0;
        DayTaskActivity activity = open("13800420041");
        TabLayout tabs = activity.findViewById(R.id.vTl);
        assertEquals(2, tabs.getTabCount());
        assertEquals("修行记录", tabs.getTabAt(0).getText().toString());

        DayTaskFragment record = (DayTaskFragment) activity.tabBeans.get(0).getFragment();
        assertTrue(AppStart.await(() -> record.adapter.getItemCount() == 2));
    }

    @Test
    public void heartsOpenTheGiftBoxesTheyReach() {
        DayTaskActivity activity = open("13800420042");
        DayTaskFragment record = (DayTaskFragment) activity.tabBeans.get(0).getFragment();

        // 420 of 800 hearts is 52%: the 25% and 50% boxes can be claimed, the 75% and 100% ones not yet.
        record.refreshGiftStatus(420);

        assertEquals(1, (int) DayTaskRepository.queryUserDayTaskByMId(record.userId, 69).getStatus());
        assertEquals(1, (int) DayTaskRepository.queryUserDayTaskByMId(record.userId, 70).getStatus());
        assertEquals(0, (int) DayTaskRepository.queryUserDayTaskByMId(record.userId, 71).getStatus());
        assertEquals(0, (int) DayTaskRepository.queryUserDayTaskByMId(record.userId, 72).getStatus());
    }

    @Test
    public void aTasksAwardIsGrantedOnlyOnceTheTaskIsDoneToday() {
        PrayerStore prayer = BackendServer.ensureStarted().prayer().store();
        prayer.addMission(49, "供屏风", 10).action = "22"; // a screen offered before a god
        prayer.addProp(4431, 7, "屏风", 0);
        BuddhaActivity hall = BuddhaActivityTest.hallWithGod("13800420043", 4432, "观音菩萨");
        String userId = MsgHandler.getMsgHandler().getUserId();
        DayTaskFragment record = (DayTaskFragment) openFrom(hall).tabBeans.get(0).getFragment();
        assertTrue(AppStart.await(() -> record.adapter.getItemCount() == 1 && record.loadingDialog != null && !record.loadingDialog.isShowing()));
        assertEquals(0, (int) DayTaskRepository.queryUserDayTaskByMId(userId, 49).getStatus());
        // not done today: the award is refused
        record.presenter.obtainTaskAward(49);
        assertTrue(AppStart.await(() -> !record.loadingDialog.isShowing()));
        assertEquals(0, prayer.meritOf(userId));
        assertEquals(0, (int) DayTaskRepository.queryUserDayTaskByMId(userId, 49).getStatus());

        // a screen offered as the user offers it: the altar's screen, the prop's row in the offering dialog, its 使用
        RecyclerView pages = (RecyclerView) BuddhaActivityTest.pagesOf(hall, 2).getChildAt(0);
        assertTrue(AppStart.await(() -> pages.findViewHolderForAdapterPosition(0) != null));
        BuddhaAdapterBinding altar = DataBindingUtil.getBinding(pages.findViewHolderForAdapterPosition(0).itemView);
        AppStart.tap(altar.vACIVScreen);
        View[] shown = {null};
        assertTrue("the offering dialog lays out no prop", AppStart.await(() -> {
            RecyclerView props = hall.getWindow().getDecorView().findViewById(R.id.vRvSupport);
            shown[0] = props == null || props.getChildCount() == 0 ? null : props.getChildAt(0);
            return shown[0] != null;
        }));
        AppStart.tap(shown[0]);
        assertTrue(AppStart.await(() -> (shown[0] = hall.getWindow().getDecorView().findViewById(R.id.vACTVUse)) != null));
        AppStart.tap(shown[0]);
        assertTrue("nothing offered", AppStart.await(() -> !prayer.godsOf(userId).get(0).offers.isEmpty()));
        assertEquals(4431, prayer.godsOf(userId).get(0).offers.get(0).offerId);
        DayTaskFragment again = (DayTaskFragment) openFrom(hall).tabBeans.get(0).getFragment();
        assertTrue(AppStart.await(() -> DayTaskRepository.queryUserDayTaskByMId(userId, 49).getStatus() == 1));
        // the task's button now says 领取, and a tap on it collects the award
        String collect = again.getString(R.string.daytask_button_getawrd);
        android.widget.TextView[] button = {null};
        assertTrue(AppStart.await(() -> {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS); // the pager lays its page out
            return (button[0] = AppStart.shown(again.getView(), collect)) != null;
        }));
        closeGuide(again.getActivity());
        AppStart.tap(button[0]);
        assertTrue(AppStart.await(() -> DayTaskRepository.queryUserDayTaskByMId(userId, 49).getStatus() == 2));
        assertEquals(10, prayer.meritOf(userId));
    }

    /** The first visit's guide over the page (a tap anywhere closes it), closed as a user closes it. */
    private static void closeGuide(Activity screen) {
        android.view.ViewGroup decor = (android.view.ViewGroup) screen.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof oms.mmc.lib_highlight.HighLightView) AppStart.tap(decor.getChildAt(i));
        }
    }
}
