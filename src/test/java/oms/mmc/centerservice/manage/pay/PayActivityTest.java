package oms.mmc.centerservice.manage.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lzy.okgo.db.CacheManager;
import com.lzy.okgo.utils.MMCHostManage;
import com.talvavan.pay.PayFragment;
import com.talvavan.pay.model.PayParams;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;
import java.util.Map;

import analytics2.OnlineParamManager;
import app.endpoints2.ApiConfig;
import lingji.backend.BackendServer;
import lingji.backend.BackendStore;
import oms.mmc.centerservice.dialog.ServicePaySuccessDialog;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.fortunetelling.corelibrary.activity.WebBrowserActivity;
import app.login.MsgHandler;

/**
 * The pay entry as PayManager.goPay opens it: it hands the order to the pay screen, and takes its
 * answer back. Unpaid comes back as a failure (3). Paid through the pay screen (支付宝, whose
 * stand-in answers unpaid, then the order paid on the back end by the test's own call, as an
 * operator's server would, and the screen's own check as the user comes back to it), it comes back
 * as 2 with the product, announces itself, and offers the service card when the server's
 * "pay_success_dialog" setting shows it; the entry closes once the card is closed. PayPal opens the
 * order's checkout address in the app's browser, and coming back from it without paying ends unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private BackendStore store;
    private Intent payScreen;

    private PayActivity open(BackendStore.Order order) {
        store = BackendServer.ensureStarted().store();
        FragmentActivity caller = AppStart.open(Robolectric.buildActivity(FragmentActivity.class));
        PayManager.goPay(caller, PayParams.genPayParams(ApiConfig.APP_ID, order == null ? "LJ0" : order.orderId), 99);
        Intent intent = shadowOf(caller).getNextStartedActivityForResult().intent;
        PayActivity entry = AppStart.open(Robolectric.buildActivity(PayActivity.class, intent));
        ShadowActivity.IntentForResult pay = shadowOf(entry).getNextStartedActivityForResult();
        assertEquals(com.talvavan.pay.PayActivity.class.getName(), pay.intent.getComponent().getClassName());
        assertEquals(567, pay.requestCode);
        payScreen = pay.intent;
        return entry;
    }

    @After
    public void tearDown() {
        AppStart.close();
        BackendServer.ensureStarted().store().onlineParams.get(ApiConfig.APP_ID).remove("pay_success_dialog");
        OnlineParamManager.getInstance().clearOnlineData();
        BackendServer.ensureStarted().store().products.remove("bazi_year");
    }

    @Test
    public void unpaidComesBackAsFailure() {
        PayActivity entry = open(null);
        shadowOf(entry).receiveResult(payScreen, Activity.RESULT_OK, new Intent().putExtra("pay_status", 3));
        assertEquals(3, shadowOf(entry).getResultIntent().getIntExtra("pay_status", 0));
        assertTrue(entry.isFinishing());
    }

    @Test
    public void payPalOpensTheOrdersCheckoutAndComingBackEndsUnpaid() {
        store = BackendServer.ensureStarted().store();
        AppStart.home();
        BackendStore.Order order = store.newOrder();
        order.module = "bazi";
        order.subject = "八字年运";
        order.products.add(store.addProduct("bazi_year", "八字年运", 38f, "bazi")); // the operator's catalogue
        open(order);
        com.talvavan.pay.PayActivity screen = AppStart.open(Robolectric.buildActivity(com.talvavan.pay.PayActivity.class, payScreen));
        PayFragment page = (PayFragment) screen.getSupportFragmentManager().getFragments().get(0);
        assertTrue(AppStart.await(() -> page.channels != null && page.channels.stream().anyMatch(c -> "paypal_app".equals(c.getMark()))));
        com.talvavan.pay.PayFragmentTest.pickChannel(page, "PayPal");
        AppStart.tap(page.confirmButton);
        assertTrue(AppStart.await(() -> shadowOf(screen).peekNextStartedActivityForResult() != null));
        Intent toWeb = shadowOf(screen).getNextStartedActivityForResult().intent;
        WebBrowserActivity web = AppStart.open(Robolectric.buildActivity(WebBrowserActivity.class, toWeb));
        assertEquals(BackendServer.ensureStarted().baseUrl() + "/web/paypal/" + order.orderId, web.url);
        // the user closes the checkout page without paying
        web.finish();
        shadowOf(screen).receiveResult(toWeb, shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());
        assertTrue(AppStart.await(() -> page.cancelDialog != null && page.cancelDialog.isShowing()));
        assertEquals(0, order.status);
        assertFalse(screen.isFinishing());
    }

    @Test
    public void paidComesBackWithTheProductAndOffersTheServiceCard() throws Exception {
        store = BackendServer.ensureStarted().store();
        // the server shows the service card (its online setting), and the app loads its settings
        Map<String, String> params = store.onlineParams.get(ApiConfig.APP_ID);
        params.put("pay_success_dialog", "{\"isShow\":true,\"image_url\":\"\",\"action\":\"\"}");
        boolean[] loaded = {false, false};
        MMCHostManage.getInstance().refreshLocalHostData((ok, data, msg) -> loaded[0] = true);
        assertTrue(AppStart.await(() -> loaded[0]));
        OnlineParamManager.getInstance().clearOnlineData();
        OnlineParamManager.getInstance().loaded = false; // an earlier test's settings may be loaded or cached
        CacheManager.getInstance().clear();
        OnlineParamManager.getInstance().requestOnlineData(ApiConfig.APP_ID, data -> loaded[1] = true);
        assertTrue(AppStart.await(() -> loaded[1]));
        assertTrue(loaded[0] && loaded[1]);
        AppStart.home();
        AppStart.signIn("13800420571");
        BackendStore.Order order = store.newOrder();
        order.userId = MsgHandler.getMsgHandler().getUserId();
        order.module = "bazi";
        order.subject = "八字年运";
        order.products.add(store.addProduct("bazi_year", "八字年运", 38f, "bazi")); // the operator's catalogue
        PayActivity entry = open(order);
        // the pay screen pays the order through 支付宝, whose stand-in answers unpaid
        ActivityController<com.talvavan.pay.PayActivity> screen = AppStart.keep(Robolectric.buildActivity(com.talvavan.pay.PayActivity.class, payScreen)).setup();
        PayFragment page = (PayFragment) screen.get().getSupportFragmentManager().getFragments().get(0);
        assertTrue(AppStart.await(() -> page.payWayAdapter != null && page.payWayAdapter.getCount() > 1));
        com.talvavan.pay.PayFragmentTest.pickChannel(page, "支付宝");
        AppStart.tap(page.confirmButton);
        assertTrue(AppStart.await(() -> page.failDialog != null && page.failDialog.isShowing()));
        AppStart.tap(page.failDialog.findViewById(oms.mmc.fortunetelling.corelibrary.R.id.tv_cancel)); // 取消
        // the test's own call, as an operator's server would: the stored order is paid; the user comes back to the pay screen
        order.status = 1;
        screen.pause().stop().restart().start().resume();
        assertTrue(AppStart.await(() -> screen.get().isFinishing()));
        shadowOf(entry).receiveResult(payScreen, shadowOf(screen.get()).getResultCode(), shadowOf(screen.get()).getResultIntent());
        settle();
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertTrue(broadcasts.stream().anyMatch(b -> PayActivity.PAY_SUCCESS_BROADCAST.equals(b.getAction())));
        Intent result = shadowOf(entry).getResultIntent();
        assertEquals(2, result.getIntExtra("pay_status", 0));
        assertEquals("bazi_year", result.getStringExtra("pay_order_data_productId"));

        Fragment card = entry.getSupportFragmentManager().getFragments().get(0);
        assertTrue(card instanceof ServicePaySuccessDialog);
        assertFalse(entry.isFinishing());
        ((ServicePaySuccessDialog) card).dismissAllowingStateLoss();
        settle();
        assertTrue(entry.isFinishing());
    }
}
