package alipay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Message;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import pay.PayCallback2;

/**
 * Alipay's answer, as AlipayPayer hands it over, becomes the order's outcome: only "9000" is
 * paid; "6001" and "8000" are cancels ("8000" also tells the user to check later); any other
 * status, or an answer that can't be read, is a failure.
 */
@RunWith(RobolectricTestRunner.class)
public class AlipayHandlerTest {

    private final List<String> events = new ArrayList<>();
    private Activity activity;
    private AlipayHandler handler;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        handler = new AlipayHandler(activity, new PayCallback2() {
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
                events.add("fail:" + orderId + ":" + message);
            }
        });
    }

    private Message answer(String orderId, String rawResult) {
        Message msg = Message.obtain();
        msg.what = AlipayPayer.SDK_PAY_FLAG;
        msg.obj = rawResult;
        Bundle data = new Bundle();
        data.putString("action_id", orderId);
        msg.setData(data);
        return msg;
    }

    @Test
    public void statusDecidesPaidCancelOrFailed() {
        handler.handleMessage(answer("O1", "resultStatus={9000};memo={};result={success=\"true\"}"));
        handler.handleMessage(answer("O2", "resultStatus={6001};memo={用户取消};result={}"));
        handler.handleMessage(answer("O3", "resultStatus={4000};memo={系统繁忙};result={}"));
        handler.handleMessage(answer("O4", ""));
        assertEquals(List.of("success:O1", "cancel:O2", "fail:O3:4000", "fail:O4:null"), events);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void pendingConfirmationIsCancelAndTellsUser() {
        handler.handleMessage(answer("O5", "resultStatus={8000};memo={};result={}"));
        assertEquals(List.of("cancel:O5"), events);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
    }
}
