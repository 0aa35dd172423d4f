package oms.mmc.fortunetelling.pray.qifutai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import lingji.backend.BackendServer;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.fortunetelling.pray.qifutai.vm.BuddhaNumRecordVM;

/**
 * 福德值明细 as the router opens it (ACTION_FUDE_NUM_DETAIL, under the manifest's Application): a pull
 * loads the first page. The merit count and record requests have no address in the code, so the
 * page ends with no rows and a count of 0.
 */
@RunWith(RobolectricTestRunner.class)
public class BuddhaNumRecordActivityTest {

    /**
     * A pull on the refresh layout: its refresh listener is told, as the header does when released.
     * (No refresh header is set on the layout here, so its delayed auto-refresh never starts.)
     */
    static void pull(SmartRefreshLayout layout) throws Exception {
        java.lang.reflect.Field listener = SmartRefreshLayout.class.getDeclaredField("mRefreshListener");
        listener.setAccessible(true);
        ((OnRefreshListener) listener.get(layout)).onRefresh(layout);
    }

    @Test
    public void theRouteOpensTheRecordsWhoseFailedFirstPageListsNothing() throws Exception {
        BackendServer.ensureStarted();
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SuperIntentManage.INSTANCE.openModule(caller, ActionConstants.ACTION_FUDE_NUM_DETAIL, "");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(BuddhaNumRecordActivity.class.getName(), intent.getComponent().getClassName());

        BuddhaNumRecordActivity records = Robolectric.buildActivity(BuddhaNumRecordActivity.class, intent).setup().get();
        BuddhaNumRecordVM vm = records.getViewBinding().getVm();
        assertNotNull(vm);

        pull(records.getViewBinding().vSrlRefresh);
        for (int i = 0; i < 200 && vm.getMItemList().getValue() == null; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }

        assertNotNull(vm.getMItemList().getValue());
        assertTrue(vm.getMItemList().getValue().isEmpty());
        assertEquals(0, (int) vm.getMFDNum().getValue());
    }
}
