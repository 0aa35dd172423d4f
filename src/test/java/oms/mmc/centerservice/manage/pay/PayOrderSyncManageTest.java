package oms.mmc.centerservice.manage.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.talvavan.pay.http.PayRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.bridge.AppCallbackDefaults;
import app.login.MsgHandler;
import com.velviria.talvavan.login.http.LoginJsonConverter;
import kotlin.Unit;
import lingji.backend.BackendServer;
import lingji.backend.BackendStore;
import oms.mmc.centerservice.R;
import oms.mmc.fortunetelling.baselibrary.util.ScorePrefs;
import oms.mmc.util.MmkvStore;

/**
 * Order sync as the home screen runs it for a signed-in user: the device registers itself, and its
 * paid orders that no user holds yet are bound to the user; with none, nothing is bound.
 */
@RunWith(RobolectricTestRunner.class)
public class PayOrderSyncManageTest {

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private final Object[] result = new Object[2];

    private void sync(FragmentActivity activity) throws InterruptedException {
        result[0] = null;
        result[1] = null;
        PayOrderSyncManage.INSTANCE.orderSync(activity, (ok, message) -> {
            result[0] = ok;
            result[1] = message;
            return Unit.INSTANCE;
        });
        settle();
    }

    @Test
    public void bindsTheDevicesPaidOrdersToTheSignedInUser() throws Exception {
        BackendStore store = BackendServer.ensureStarted().store();
        BackendStore.User user = store.newUser();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MsgHandler.getMsgHandler().init(activity.getApplication(), new AppCallbackDefaults());
        String userJson = new JSONObject().put("id", user.id).put("user_center_id", user.id).toString();
        MsgHandler.getMsgHandler().saveUserInFo(activity, userJson, LoginJsonConverter.convertToTalvavanUser(userJson));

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
        MsgHandler.getMsgHandler().quit(org.robolectric.RuntimeEnvironment.getApplication());
    }
}
