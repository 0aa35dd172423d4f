package app.dramevex;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.pay.MMCPayController;
import oms.mmc.pay.PayIntentParams;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The pay host's result handling: the pay screen's result code decides which branch every pay
 * listener hears. A cancel is a cancel; a failure and an unfinished payment are both unpaid;
 * the order id comes along with each.
 */
@RunWith(RobolectricTestRunner.class)
public class PayActivity2Test {


    private final List<String> heard = new ArrayList<>();

    @After
    public void tearDown() {
        AppStart.close();
        FortunePayFragment.qiFuMingDengCallback = null;
    }

    private Intent result(String orderId) {
        PayIntentParams params = new PayIntentParams();
        params.orderId = orderId;
        params.productid = "p1";
        params.serverid = "s1";
        params.serviceContent = new MMCPayController.ServiceContent(1, "{}");
        return new Intent().putExtra(PayIntentParams.COM_MMC_PAY_INTENT_PARAMS, params);
    }

    @Test
    public void resultCodeDecidesTheBranchAndOnlyPaidCountsAsPaid() {
        FragmentActivity host = AppStart.open(Robolectric.buildActivity(FragmentActivity.class));
        PayActivity2 pay = new PayActivity2();
        host.getSupportFragmentManager().beginTransaction().add(pay, "pay").commitNow();
        FortunePayFragment.qiFuMingDengCallback = new MMCPayController.EmptyPayListener() {
            @Override public void onPaySuccessed(String orderId, String productId, String serverId, MMCPayController.ServiceContent c) { heard.add("paid " + orderId); }
            @Override public void onPayFailture(String orderId, String productId, String serverId, MMCPayController.ServiceContent c) { heard.add("unpaid " + orderId); }
            @Override public void onPayCancel(String orderId, String productId, String serverId, MMCPayController.ServiceContent c) { heard.add("cancel " + orderId); }
        };

        pay.onActivityResult(0, PayIntentParams.PAY_STATUS_CANCEL, result("o1"));
        pay.onActivityResult(0, PayIntentParams.PAY_STATUS_FAIL, result("o2"));
        pay.onActivityResult(0, PayIntentParams.PAY_STATUS_NO_FINISH, result("o3"));

        List<String> expected = new ArrayList<>();
        expected.add("cancel o1");
        expected.add("unpaid o2");
        expected.add("unpaid o3");
        assertEquals(expected, heard);
    }
}
