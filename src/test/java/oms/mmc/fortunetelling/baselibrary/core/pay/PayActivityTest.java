package oms.mmc.fortunetelling.baselibrary.core.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import app.bridge.ModuleRouter;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The older pay relay screen: it hands its extras to the pay library's screen (request 567) and turns
 * that screen's answer into status 2 (paid, with the order id and the first product id, after the
 * pay-success broadcast) or 3 (anything else).
 */
@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }


    private static final String ORDER_JSON =
            "{\"order_id\":\"o-1\",\"products\":{\"list\":[{\"id\":\"p-7\"}]}}";

    private ActivityController<PayActivity> open() {
        Intent intent = new Intent(BaseLingJiApplication.getApp(), PayActivity.class);
        intent.putExtra("pay_params", "{}");
        return AppStart.keep(Robolectric.buildActivity(PayActivity.class, intent).setup());
    }

    @Test
    public void opensThePayLibraryScreenWithItsExtras() {
        PayActivity activity = open().get();
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(next);
        assertEquals(567, next.requestCode);
        assertEquals(com.talvavan.pay.PayActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals("{}", next.intent.getStringExtra("pay_params"));
    }

    @Test
    public void paidAnswerReportsStatus2AndBroadcasts() {
        PayActivity activity = open().get();
        Intent data = new Intent().putExtra("pay_status", 2).putExtra("pay_order_data", ORDER_JSON);
        activity.onActivityResult(567, Activity.RESULT_OK, data);

        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        assertEquals(2, result.getIntExtra("pay_status", 0));
        assertEquals("o-1", result.getStringExtra("pay_order_data"));
        assertEquals("p-7", result.getStringExtra("pay_order_data_productId"));
        List<Intent> sent = shadowOf(BaseLingJiApplication.getApp()).getBroadcastIntents();
        boolean broadcast = false;
        for (Intent i : sent) {
            if (PayActivity.PAY_SUCCESS_BROADCAST.equals(i.getAction())) broadcast = true;
        }
        assertTrue(broadcast);
    }

    @Test
    public void cancelOrUnpaidAnswerReportsStatus3() {
        PayActivity activity = open().get();
        activity.onActivityResult(567, Activity.RESULT_CANCELED, null);
        assertTrue(activity.isFinishing());
        assertEquals(3, shadowOf(activity).getResultIntent().getIntExtra("pay_status", 0));

        PayActivity second = open().get();
        second.onActivityResult(567, Activity.RESULT_OK,
                new Intent().putExtra("pay_status", 3).putExtra("pay_order_data", ORDER_JSON));
        assertEquals(3, shadowOf(second).getResultIntent().getIntExtra("pay_status", 0));
    }
}
