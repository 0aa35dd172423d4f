package oms.mmc.centerservice.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kotlin.Unit;
import lingji.backend.BackendServer;
import lingji.backend.BackendStore;
import oms.mmc.centerservice.R;
import oms.mmc.fortunetelling.app.AppStart;

@RunWith(RobolectricTestRunner.class)
public class VipManageTest {

    @After
    public void tearDown() {
        AppStart.close();
        oms.mmc.lib_im.ImStart.signOut();
    }

    /**
     * A membership the signed-in user paid for and never bound (bought on another device): at the app's next start
     * the home shell asks the user's VIP orders (/order_app/orders, type vip), finds the year card's term still
     * running and binds the order (/platform/vip/bind), and the user is a member.
     */
    @Test
    public void aPaidMembershipNotYetBoundIsRecoveredAtTheNextStart() {
        BackendServer backend = BackendServer.ensureStarted();
        BackendStore store = backend.store();
        BackendStore.User user = store.newUser();
        user.phone = "13800138561";
        AppStart.home();
        AppStart.signIn(user.phone);
        assertFalse(LoginManage.INSTANCE.isVip());
        BackendStore.Product year = new BackendStore.Product();
        year.id = "vip-year-elsewhere";
        year.name = "年卡会员";
        year.amount = 98f;
        year.module = "vip";
        year.vipSign = "vip";
        BackendStore.Order order = store.newOrder();
        order.userId = user.id;
        order.module = "vip";
        order.subject = year.name;
        order.products.add(year);
        order.parameters.add("{\"_duration\":\"31536000\"}");
        order.amount = order.originalAmount = year.amount;
        order.status = 1; // the test's own call: paid, as the pay service would answer
        AppStart.close();

        AppStart.home();
        assertTrue("the membership was not recovered", AppStart.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the bind waits a second before it reads the user
            return LoginManage.INSTANCE.isVip();
        }));
        assertFalse(backend.shop().store().vipsOf(user.id, true).isEmpty());
    }

    @Test
    public void signedOutVipStatusAsksForLoginWithoutARequest() {
        List<Object[]> results = new ArrayList<>();
        VipManage.INSTANCE.getUserVipStatusData((ok, msg, list) -> {
            results.add(new Object[]{ok, msg, list});
            return Unit.INSTANCE;
        });

        assertEquals(1, results.size());
        assertFalse((Boolean) results.get(0)[0]);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.dramevex_please_login), results.get(0)[1]);
        assertNull(results.get(0)[2]);
    }
}
