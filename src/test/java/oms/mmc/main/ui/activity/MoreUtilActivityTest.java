package oms.mmc.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import com.lzy.okgo.db.CacheManager;
import lingji.backend.BackendServer;
import lingji.backend.BackendStore;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.main.ui.adapter.MoreUtilPowerBinder;
import oms.mmc.main.ui.adapter.TitleAdapter;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The more-tools page as the router opens it (ACTION_MORE_UNIT): the tools of the server's
 * "more_tool_pray" slot, each group's title followed by its tools, which keep the group's title.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreUtilActivityTest {

    @Test
    public void listsTheSlotsGroupsAndTools() throws Exception {
        BackendStore store = BackendServer.ensureStarted().store();
        CacheManager.getInstance().clear(); // the slot's answer is cached for two hours: not an earlier test's
        BackendStore.Resource fate = store.addResource("more_tool_pray", "0", "命理", null, 2);
        BackendStore.Resource fun = store.addResource("more_tool_pray", "0", "趣味", null, 1);
        store.addResource("more_tool_pray", fate.id, "八字排盘", "lingji://bazi", 1);
        store.addResource("more_tool_pray", fun.id, "塔罗", "lingji://tarot", 1);
        store.addResource("ljms_setup_pray", "0", "我的订单", null, 1);

        FragmentActivity caller = AppStart.home();
        SuperIntentManage.INSTANCE.openModule(caller, ActionConstants.ACTION_MORE_UNIT, "");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(MoreUtilActivity.class.getName(), intent.getComponent().getClassName());
        MoreUtilActivity screen = AppStart.open(Robolectric.buildActivity(MoreUtilActivity.class, intent));
        for (int i = 0; i < 600 && screen.getModel().getMItemList().getValue() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Arrays.asList(
                        new TitleAdapter.TitleItem("趣味"),
                        new MoreUtilPowerBinder.PowerItem("塔罗", "lingji://tarot", null, "趣味"),
                        new TitleAdapter.TitleItem("命理"),
                        new MoreUtilPowerBinder.PowerItem("八字排盘", "lingji://bazi", null, "命理")),
                screen.getModel().getMItemList().getValue());
    }

    @After
    public void tearDown() {
        AppStart.close();
        // the back end and the answer cache outlive this test in one JVM
        BackendServer.ensureStarted().store().resources.clear();
        CacheManager.getInstance().clear();
    }
}
