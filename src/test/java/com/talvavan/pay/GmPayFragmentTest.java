package com.talvavan.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.talvavan.pay.gm.GmPayFragment;
import com.talvavan.pay.model.PayParams;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.endpoints2.ApiConfig;
import lingji.backend.BackendServer;
import lingji.backend.BackendStore;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The Google Play pay screen opened the way the app opens it (PayParams.startGooglePay for an
 * existing order and its sku): it lists the back end's channels, and paying through Google Play,
 * which can't be reached here, fails and hands back "not paid".
 */
@RunWith(RobolectricTestRunner.class)
public class GmPayFragmentTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void googlePlayChargeFailsAndEndsUnpaid() throws Exception {
        BackendStore store = BackendServer.ensureStarted().store();
        BackendStore.Order order = store.newOrder();
        order.userId = "u-gm";
        order.subject = "八字年运";
        order.amount = 38f;
        order.originalAmount = 38f;

        FragmentActivity caller = AppStart.open(Robolectric.buildActivity(FragmentActivity.class));
        PayParams params = PayParams.genPayParams(ApiConfig.APP_ID, order.orderId);
        params.setUserId("u-gm");
        params.setSku("bazi_year");
        PayParams.startGooglePay(caller, params);
        Intent intent = shadowOf(caller).getNextStartedActivityForResult().intent;

        PayActivity pay = AppStart.open(Robolectric.buildActivity(PayActivity.class, intent));
        settle();
        GmPayFragment page = (GmPayFragment) pay.getSupportFragmentManager().getFragments().get(0);
        assertTrue(AppStart.await(() -> page.channelAdapter != null && page.channelAdapter.getCount() > 0)); // the channels the back end answers
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < page.channelAdapter.getCount(); i++) shown.add(page.channelAdapter.getItem(i).getMark());
        assertEquals(List.of("alipay_app", "wechat_app", "google_iap", "paypal_app"), shown);

        // Google Play's own price can't load here (no Play service), so the page keeps its channel list behind the load
        // state and a user finds no row to tap: the choice goes to the list's adapter, as the row's tap would
        page.channelAdapter.onItemClick(null, null, 3, 3); // row 0 is the header: choose Google Play
        assertEquals("google_iap", page.payMark);
        AppStart.tap(page.confirmButton);
        settle();
        // The back end gives the charge's payment id, but Google Play can't be reached here: the
        // purchase fails, the fail dialog shows and the order stays unpaid.
        assertTrue(page.failDialog.isShowing());
        assertEquals(0, order.status);

        pay.onBackPressed();
        settle();
        assertEquals(-1, PayManager2.getWebGmPayBackPayStatus(shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent()));
        assertTrue(pay.isFinishing());
    }
}
