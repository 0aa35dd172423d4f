package oms.mmc.centerservice.manage.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import app.dramevex.ModuleRouter;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;

@RunWith(RobolectricTestRunner.class)
@Config(application = PayActivityTest.App.class)
public class PayActivityTest {

    public static class App extends BaseLingJiApplication {
        @Override public ModuleRouter getPluginService() { return null; }
        @Override public boolean isDebug() { return false; }
    }

    private ActivityController<PayActivity> open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class);
        Bundle extras = new Bundle();
        extras.putString("pay_module", "bazi");
        intent.putExtras(extras);
        return Robolectric.buildActivity(PayActivity.class, intent).setup();
    }

    @Test
    public void theEntryHandsItsExtrasToThePayScreen() {
        PayActivity activity = open().get();

        ShadowActivity.IntentForResult started = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(started);
        assertEquals(567, started.requestCode);
        assertEquals(com.talvavan.pay.PayActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals("bazi", started.intent.getStringExtra("pay_module"));
    }

    @Test
    public void aCancelledPaymentIsReportedUnpaid() {
        PayActivity activity = open().get();
        ShadowActivity.IntentForResult started = Shadows.shadowOf(activity).getNextStartedActivityForResult();

        Shadows.shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        assertEquals(3, Shadows.shadowOf(activity).getResultIntent().getIntExtra("pay_status", 0));
    }

    @Test
    public void successWithoutOrderDataIsStillAFailure() {
        PayActivity activity = open().get();
        ShadowActivity.IntentForResult started = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        Intent data = new Intent();
        data.putExtra("pay_status", 2);

        Shadows.shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, data);

        assertEquals(3, Shadows.shadowOf(activity).getResultIntent().getIntExtra("pay_status", 0));
    }
}
