package oms.mmc.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import com.lzy.okgo.db.CacheManager;
import lingji.backend.BackendServer;
import lingji.backend.BackendStore;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.main.ui.adapter.MoreUtilPowerBinder;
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
        // each group's title, then its tools, the groups in the slot's order; the other slot's entry is not listed
        android.view.View page = screen.getWindow().getDecorView();
        String[] rows = {"趣味", "塔罗", "命理", "八字排盘"};
        android.widget.TextView[] seen = new android.widget.TextView[rows.length];
        assertTrue(AppStart.await(() -> {
            for (int i = 0; i < rows.length; i++) if ((seen[i] = AppStart.shown(page, rows[i])) == null) return false;
            return true;
        }));
        for (int i = 1; i < rows.length; i++) assertTrue(rows[i], top(seen[i - 1]) < top(seen[i]));
        assertNull(AppStart.shown(page, "我的订单"));
        // the tools' links and groups are shown nowhere (a tap on one opens its link, which is no app link here)
        List<Object> items = screen.getModel().getMItemList().getValue();
        assertEquals(new MoreUtilPowerBinder.PowerItem("塔罗", "lingji://tarot", null, "趣味"), items.get(1));
        assertEquals(new MoreUtilPowerBinder.PowerItem("八字排盘", "lingji://bazi", null, "命理"), items.get(3));
    }

    private static int top(android.view.View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return at[1];
    }

    @After
    public void tearDown() {
        AppStart.close();
        // the back end and the answer cache outlive this test in one JVM
        BackendServer.ensureStarted().store().resources.clear();
        CacheManager.getInstance().clear();
    }
}
