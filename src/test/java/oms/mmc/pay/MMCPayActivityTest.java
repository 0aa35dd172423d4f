package oms.mmc.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.widget.NetworkToggleDialog;


/**
 * The older pay screen, opened as PayIntentParams.startPay opens it: it lists the pay modes of
 * the default channel list, the recommended one first, and paying through the chosen one with
 * payment stand-ins that never pay hands back "not paid".
 */
@RunWith(RobolectricTestRunner.class)
public class MMCPayActivityTest {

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
    public void listsPayModesAndPayingEndsUnpaid() throws Exception {
        PayIntentParams params = new PayIntentParams();
        params.productid = "bazi_year";
        params.serverid = "1";
        params.productContent = "八字年运";
        params.serviceContent = new MMCPayController.ServiceContent(1, "{\"name\":\"八字年运\"}");
        FragmentActivity caller = AppStart.open(Robolectric.buildActivity(FragmentActivity.class));
        PayIntentParams.startPay(caller, params);
        Intent intent = shadowOf(caller).getNextStartedActivityForResult().intent;
        assertEquals(MMCPayActivity.class.getName(), intent.getComponent().getClassName());

        MMCPayActivity pay = AppStart.open(Robolectric.buildActivity(MMCPayActivity.class, intent));
        settle();
        MMCPayFragment page = pay.payFragment;
        List<String> shown = new ArrayList<>();
        for (MMCPayOnLineParams mode : page.payParamsList) shown.add(mode.paymodeName);
        assertEquals(List.of("支付宝", "微信支付", "银联支付"), shown); // the recommended mode first
        assertEquals(3, page.choiceAdapter.getCount());

        AppStart.tap(page.payButton); // pays through the first mode, Alipay
        settle();
        assertEquals(PayIntentParams.PAY_STATUS_NO_FINISH, page.resultCode); // waiting for the order
        assertEquals(View.VISIBLE, page.loadLayout.getVisibility());
        // The older pay system's order address is hidden (empty), so no order comes back: the
        // screen offers to retry; declining cancels the payment.
        AlertDialog retry = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(retry.isShowing());
        AppStart.tap(retry.getButton(DialogInterface.BUTTON_NEGATIVE));
        settle();
        assertEquals(PayIntentParams.PAY_STATUS_CANCEL, page.resultCode);
        assertEquals(View.VISIBLE, page.proDetailLayout.getVisibility());

        pay.onBackPressed();
        settle();
        assertEquals(PayIntentParams.PAY_STATUS_CANCEL, shadowOf(pay).getResultCode()); // not paid
        assertTrue(pay.isFinishing());
    }

    /** Offline on a phone without mobile networking: back from the settings that its toggle opened, the network popup stays up. */
    @Test
    public void offlinePopupStaysAfterTheSettingsOnAPhoneWithoutMobileNetworking() throws Exception {
        PayIntentParams params = new PayIntentParams();
        params.productid = "bazi_year";
        params.serverid = "1";
        params.productContent = "八字年运";
        params.serviceContent = new MMCPayController.ServiceContent(1, "{\"name\":\"八字年运\"}");
        FragmentActivity caller = AppStart.open(Robolectric.buildActivity(FragmentActivity.class));
        PayIntentParams.startPay(caller, params);
        MMCPayActivity pay = AppStart.open(Robolectric.buildActivity(MMCPayActivity.class,
                shadowOf(caller).getNextStartedActivityForResult().intent));
        settle();
        ConnectivityManager net = (ConnectivityManager) pay.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(net).setActiveNetworkInfo(null);
        shadowOf(net).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        AppStart.tap(pay.payFragment.payButton);
        settle();
        NetworkToggleDialog popup = (NetworkToggleDialog) ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        AppStart.tap(popup.gprsToggle); // mobile data can't be switched here: the system settings open
        popup.onWindowFocusChanged(true); // back from the settings
        assertTrue(popup.isShowing());
    }

    /** Asked to pay for no product, the screen closes. */
    @Test
    public void noProductClosesTheScreen() throws Exception {
        PayIntentParams params = new PayIntentParams();
        params.productid = "";
        params.serverid = "1";
        FragmentActivity caller = AppStart.open(Robolectric.buildActivity(FragmentActivity.class));
        PayIntentParams.startPay(caller, params);
        Intent intent = shadowOf(caller).getNextStartedActivityForResult().intent;

        MMCPayActivity pay = AppStart.open(Robolectric.buildActivity(MMCPayActivity.class, intent));
        settle();
        assertTrue(pay.isFinishing());
    }
}
