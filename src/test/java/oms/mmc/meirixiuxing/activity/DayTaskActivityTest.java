package oms.mmc.meirixiuxing.activity;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.android.material.tabs.TabLayout;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import analytics2.OnlineParamManager;
import app.dramevex.ModuleRouter;
import app.endpoints2.ApiConfig;
import app.helper.DayTaskRepository;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.meirixiuxing.R;
import oms.mmc.meirixiuxing.bean.DayTask;
import oms.mmc.util.MmkvStore;

/**
 * Daily practice as the router opens it (DayTaskActivity): two tabs, the task record and the
 * practice helper, and the record tab lists the stored tasks that are marked to show.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DayTaskActivityTest.App.class)
public class DayTaskActivityTest {

    public static class App extends BaseLingJiApplication {
        @Override public ModuleRouter getPluginService() { return null; }
        @Override public boolean isDebug() { return false; }
    }

    private static DayTask task(int mId, int show) {
        DayTask t = new DayTask();
        t.setM_id(mId);
        t.setIs_show(show);
        t.setTitle("task " + mId);
        t.setEvent("e");
        t.setAction_nums(1);
        t.setCurrency(0);
        t.setHearts(0);
        return t;
    }

    private static DayTaskActivity open() {
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        MmkvStore.getInstance();
        OnlineParamManager.getInstance().setAppId(ApiConfig.APP_ID);
        DayTaskRepository.daoMaster = null;
        DayTaskRepository.daoSession = null;
        DayTaskRepository.appContext = app;
        DayTaskRepository.saveDayTaskList(Arrays.asList(task(58, 1), task(59, 1), task(60, 0)));
        return Robolectric.buildActivity(DayTaskActivity.class).setup().get();
    }

    @Test
    public void recordTabListsTheShownTasks() {
        DayTaskActivity activity = open();
        TabLayout tabs = activity.findViewById(R.id.vTl);
        assertEquals(2, tabs.getTabCount());
        assertEquals("修行记录", tabs.getTabAt(0).getText().toString());

        activity.presenter.refreshDBData();
        ShadowLooper.idleMainLooper();
        DayTaskFragment record = (DayTaskFragment) activity.tabBeans.get(0).getFragment();
        assertEquals(2, record.adapter.getItemCount());
    }

    @Test
    public void heartsOpenTheGiftBoxesTheyReach() {
        DayTaskActivity activity = open();
        DayTaskFragment record = (DayTaskFragment) activity.tabBeans.get(0).getFragment();

        // 420 of 800 hearts is 52%: the 25% and 50% boxes can be claimed, the 75% and 100% ones not yet.
        record.refreshGiftStatus(420);

        assertEquals(1, (int) DayTaskRepository.queryUserDayTaskByMId(record.userId, 69).getStatus());
        assertEquals(1, (int) DayTaskRepository.queryUserDayTaskByMId(record.userId, 70).getStatus());
        assertEquals(0, (int) DayTaskRepository.queryUserDayTaskByMId(record.userId, 71).getStatus());
        assertEquals(0, (int) DayTaskRepository.queryUserDayTaskByMId(record.userId, 72).getStatus());
    }
}
