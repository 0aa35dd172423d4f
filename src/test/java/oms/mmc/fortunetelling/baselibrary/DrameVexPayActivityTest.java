package oms.mmc.fortunetelling.baselibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.dramevex.FortunePayFragment;
import oms.mmc.pay.MMCPayActivity;
import oms.mmc.pay.MMCPayController;
import oms.mmc.pay.PayIntentParams;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The pay host as FortunePayFragment's pay helpers start it (here the 大德 offering): it takes its pay
 * manager from the version helper, opens the pay screen with the service and price it was given, and
 * an unpaid answer from the pay screen closes it unpaid, telling the caller's listener so.
 */
@RunWith(RobolectricTestRunner.class)
public class DrameVexPayActivityTest {


    private final List<String> heard = new ArrayList<>();

    @After
    public void tearDown() {
        AppStart.close();
        FortunePayFragment.daDeSuiXiCallback = null;
    }

    @Test
    public void opensThePayScreenAndAnUnpaidAnswerClosesItUnpaid() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        MMCPayController.ServiceContent content = FortunePayFragment.getDaDeFuYunServiceContent("7", 1, 0, 0, 0, 0);
        FortunePayFragment.payDaDeSuiXi(caller, new MMCPayController.EmptyPayListener() {
            @Override public void onPaySuccessed(String orderId, String productId, String serverId, MMCPayController.ServiceContent c) { heard.add("paid " + orderId); }
            @Override public void onPayFailture(String orderId, String productId, String serverId, MMCPayController.ServiceContent c) { heard.add("unpaid " + orderId); }
            @Override public void onPayCancel(String orderId, String productId, String serverId, MMCPayController.ServiceContent c) { heard.add("cancel " + orderId); }
        }, 7, "ddfy_potaisui_qingfu", content, "破太岁", "清福", 9.9f);
        Intent payIntent = shadowOf(caller).getNextStartedActivityForResult().intent;
        assertEquals(DrameVexPayActivity.class.getName(), payIntent.getComponent().getClassName());

        DrameVexPayActivity host = AppStart.open(Robolectric.buildActivity(DrameVexPayActivity.class, payIntent));
        assertFalse(host.isFinishing());
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(MMCPayActivity.class.getName(), started.intent.getComponent().getClassName());
        PayIntentParams params = started.intent.getParcelableExtra(PayIntentParams.COM_MMC_PAY_INTENT_PARAMS);
        assertEquals("ddfy_potaisui_qingfu", params.serverid);
        assertEquals(9.9f, params.productPrice, 0.001f);

        params.orderId = "o1";
        shadowOf(host).receiveResult(started.intent, PayIntentParams.PAY_STATUS_FAIL,
                new Intent().putExtra(PayIntentParams.COM_MMC_PAY_INTENT_PARAMS, params));

        assertTrue(host.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(host).getResultCode());
        assertEquals(host.getString(R.string.dramevex_pay_fail), ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.singletonList("unpaid o1"), heard);
    }

    @Test
    public void anOrderWithoutItsServiceContentOpensNoPayScreen() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        Intent payIntent = FortunePayFragment.buildPayIntentWithPrize(caller, "ddfy_potaisui_qingfu", "potaisui_qingfu",
                null, FortunePayFragment.IMPORT_TYPE_DADEFUYUN, "破太岁", "清福", 9.9f, "fp", null, null);

        DrameVexPayActivity host = AppStart.open(Robolectric.buildActivity(DrameVexPayActivity.class, payIntent));

        assertTrue(host.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(host).getResultCode());
        assertNull(shadowOf(host).getNextStartedActivityForResult());
    }
}
