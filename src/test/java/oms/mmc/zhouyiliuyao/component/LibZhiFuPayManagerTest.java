package oms.mmc.zhouyiliuyao.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.pay.alipay.AliPay;
import oms.mmc.versionHelper.PayLinstenerAdapter;
import oms.mmc.versionHelper.PayManager;

/** The Zhouyi app's Alipay pay guide: paid items ask for payment until a payment is recorded; free items pass. */
@RunWith(RobolectricTestRunner.class)
public class LibZhiFuPayManagerTest {

    private final List<String> passed = new ArrayList<>();

    private LibZhiFuPayManager manager(Activity activity) {
        LibZhiFuPayManager manager = new LibZhiFuPayManager(activity);
        manager.setOnPayLinstener(new PayLinstenerAdapter() {
            @Override public void onPaySuccessed(String developerPayload) { passed.add(developerPayload); }
        });
        return manager;
    }

    @Test
    public void paidItemShowsItsPriceUntilAPaymentIsRecorded() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LibZhiFuPayManager manager = manager(activity);

        assertEquals(PayManager.STATE_NO_PAY, manager.getPayState("4"));
        manager.payGuide("4");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertTrue(String.valueOf(org.robolectric.Shadows.shadowOf(dialog).getMessage()).contains("28.00"));
        assertTrue(passed.isEmpty());

        // A failed Alipay order records nothing: the item still asks for payment.
        new AliPay(activity, manager).deliver("4", "4000");
        assertEquals(PayManager.STATE_NO_PAY, manager.getPayState("4"));

        new AliPay(activity, manager).deliver("4", AliPay.STATUS_PAID);
        assertEquals(PayManager.STATE_FREE, manager.getPayState("4"));
        assertTrue(activity.getSharedPreferences("payData", 0).getBoolean("pay_4", false));
        manager.payGuide("4");
        assertTrue(passed.contains("4"));
    }

    @Test
    public void freeItemsAndBadPayloadsSkipThePayment() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LibZhiFuPayManager manager = manager(activity);

        manager.payGuide("2");
        assertEquals(PayManager.STATE_FREE, manager.getPayState("not a number"));
        assertEquals(1, passed.size());
        assertEquals("2", passed.get(0));
        assertFalse(activity.getSharedPreferences("payData", 0).getBoolean("pay_2", false));
    }
}
