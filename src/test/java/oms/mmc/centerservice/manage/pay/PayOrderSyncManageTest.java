package oms.mmc.centerservice.manage.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.talvavan.pay.http.PayRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.login.MsgHandler;
import kotlin.Unit;
import lingji.backend.BackendServer;
import lingji.backend.BackendStore;
import oms.mmc.centerservice.R;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.fortunetelling.baselibrary.util.ScorePrefs;
import oms.mmc.util.MmkvStore;

/**
 * Order sync as the home screen runs it for a signed-in user: the device registers itself, and its
 * paid orders that no user holds yet are bound to the user; with none, nothing is bound.
 */
@RunWith(RobolectricTestRunner.class)
public class PayOrderSyncManageTest {

    private final Object[] result = new Object[2];

    private void sync(FragmentActivity activity) throws InterruptedException {
        result[0] = null;
        result[1] = null;
        PayOrderSyncManage.INSTANCE.orderSync(activity, (ok, message) -> {
            result[0] = ok;
            result[1] = message;
            return Unit.INSTANCE;
        });
        assertTrue(AppStart.await(() -> result[0] != null));
    }

    @Test
    public void bindsTheDevicesPaidOrdersToTheSignedInUser() throws Exception {
        BackendStore store = BackendServer.ensureStarted().store();
        FragmentActivity activity = AppStart.home();
        AppStart.signIn("13800138450");
        BackendStore.User user = store.findUser("13800138450");

        sync(activity); // registers the device; nothing to bind yet
        assertEquals(false, result[0]);
        assertEquals(activity.getString(R.string.dramevex_drawer_list_order_sync_no), result[1]);
        String installationId = (String) MmkvStore.get(activity, PayRequest.TALVAVAN_PAY_INSTALLED_ID, "");

        BackendStore.Order paid = store.newOrder();
        paid.status = 1;
        paid.installationId = installationId;

        sync(activity);
        assertEquals(true, result[0]);
        assertEquals(activity.getString(R.string.dramevex_login_tip_text2), result[1]);
        assertEquals(user.id, paid.userId);
        assertTrue(ScorePrefs.getOrdersynch(activity));
    }

    @After
    public void tearDown() {
        AppStart.close();
        MsgHandler.getMsgHandler().quit(org.robolectric.RuntimeEnvironment.getApplication());
    }
}
