package oms.mmc.mine.vip.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import lingji.backend.BackendServer;
import lingji.backend.BackendStore;
import oms.mmc.centerservice.manage.LoginManage;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The VIP entry as the router opens it (ACTION_VIP) for a visitor, who is no member: the VIP
 * introduction page opens (not the member centre), and the page is its own pay host. With "mine" it
 * pays at once: the order is the device's alone (no user) and, paid through 支付宝, ends unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class VipIntroActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    @Test
    public void aVisitorGetsTheIntroductionPage() {
        BackendServer.ensureStarted();
        assertFalse(LoginManage.INSTANCE.isVip());
        FragmentActivity caller = AppStart.home();
        SuperIntentManage.INSTANCE.openModule(caller, ActionConstants.ACTION_VIP, "mine");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(VipIntroActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("mine", intent.getStringExtra("data"));

        VipIntroActivity intro = AppStart.open(Robolectric.buildActivity(VipIntroActivity.class, intent));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(VipIntroActivity.class, intro.getPayActClass());
    }

    @Test
    public void aSignedOutVipPayEndsUnpaid() {
        BackendStore store = BackendServer.ensureStarted().store();
        // the year's membership in the pay catalogue, as an operator fills it
        BackendStore.Product vip = new BackendStore.Product();
        vip.id = "vip";
        vip.name = "会员年卡";
        vip.amount = 198f;
        vip.module = "vip";
        store.products.put(vip.id, vip);
        FragmentActivity caller = AppStart.home();
        SuperIntentManage.INSTANCE.openModule(caller, ActionConstants.ACTION_VIP, "mine");
        VipIntroActivity intro = AppStart.open(Robolectric.buildActivity(VipIntroActivity.class, shadowOf(caller).getNextStartedActivity()));
        assertTrue(AppStart.await(() -> shadowOf(intro).peekNextStartedActivityForResult() != null));
        Intent toEntry = shadowOf(intro).getNextStartedActivityForResult().intent;
        oms.mmc.centerservice.manage.pay.PayActivity entry = AppStart.open(Robolectric.buildActivity(oms.mmc.centerservice.manage.pay.PayActivity.class, toEntry));
        com.talvavan.pay.PayActivity screen = AppStart.open(Robolectric.buildActivity(com.talvavan.pay.PayActivity.class,
                shadowOf(entry).getNextStartedActivityForResult().intent));
        com.talvavan.pay.PayFragment page = (com.talvavan.pay.PayFragment) screen.getSupportFragmentManager().getFragments().get(0);
        assertTrue(AppStart.await(() -> page.payWayAdapter != null && page.payWayAdapter.getCount() > 1));
        com.talvavan.pay.PayFragmentTest.pickChannel(page, "支付宝");
        AppStart.tap(page.confirmButton);
        assertTrue(AppStart.await(() -> page.failDialog != null && page.failDialog.isShowing()));
        BackendStore.Order order = store.orders.get(page.orderModel.getOrderId());
        assertEquals(null, order.userId);
        assertFalse(order.installationId == null || order.installationId.isEmpty());
        assertEquals(0, order.status);
        assertFalse(screen.isFinishing());
    }
}
