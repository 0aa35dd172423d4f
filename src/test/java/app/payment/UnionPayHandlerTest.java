package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.unionpay.uppay.PayActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import pay.PayCallback2;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * A UnionPay payment as the pay controller runs it: buyAndPay opens the UnionPay pay screen, and
 * its answer, fed back through onActivityResult, becomes success, cancel or failure for the order.
 * The stand-in screen answers unpaid unless the test says otherwise.
 */
@RunWith(RobolectricTestRunner.class)
public class UnionPayHandlerTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    private final List<String> events = new ArrayList<>();

    private final PayCallback2 callback = new PayCallback2() {
        @Override
        public void onInitFinished() {
            events.add("init");
        }

        @Override
        public void onPaySuccessed(String orderId) {
            events.add("success:" + orderId);
        }

        @Override
        public void onPayCancel(String orderId) {
            events.add("cancel:" + orderId);
        }

        @Override
        public void onPayFailture(String orderId, String message) {
            events.add("fail:" + orderId);
        }
    };

    /** Runs one payment through the pay screen and hands its answer to the handler. */
    private void pay(UnionPayHandler handler, Activity host, String orderId) {
        handler.buyAndPay(host, "tn-" + orderId, "01", orderId);
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertNotNull(started);
        assertEquals(PayActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals("tn-" + orderId, started.intent.getStringExtra("tn"));
        PayActivity screen = AppStart.open(Robolectric.buildActivity(PayActivity.class, started.intent));
        ShadowActivity shadowScreen = shadowOf(screen);
        handler.onActivityResult(started.requestCode, shadowScreen.getResultCode(), shadowScreen.getResultIntent());
    }

    @Test
    public void payScreenAnswersUnpaidByDefault() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UnionPayHandler handler = new UnionPayHandler(host, callback);
        pay(handler, host, "A1");
        assertEquals(List.of("fail:A1"), events);
    }

    @Test
    public void answersBecomeSuccessCancelOrFailure() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UnionPayHandler handler = new UnionPayHandler(host, callback);

        PayActivity.setNextResultForTest("success");
        pay(handler, host, "B1");
        PayActivity.setNextResultForTest("CANCEL");
        pay(handler, host, "B2");
        PayActivity.setNextResultForTest("unknown");
        pay(handler, host, "B3");

        assertEquals(List.of("success:B1", "cancel:B2", "fail:B3"), events);
    }

    @Test
    public void answerWithoutOrderIsFailure() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UnionPayHandler handler = new UnionPayHandler(host, callback);
        Intent data = new Intent().putExtra("pay_result", "success");
        handler.onActivityResult(10, Activity.RESULT_OK, data);
        assertEquals(List.of("fail:null"), events);
    }
}
