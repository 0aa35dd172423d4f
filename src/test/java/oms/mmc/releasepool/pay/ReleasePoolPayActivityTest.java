package oms.mmc.releasepool.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import oms.mmc.fortunetelling.baselibrary.ui.activity.BaseTopBarActivity;
import oms.mmc.pay.MMCPayController;
import oms.mmc.pay.PayIntentParams;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The release pool's pay screen, reached through its ARouter route under the app's own
 * Application with an order's pay parameters: it hosts the MMC pay page (the default pay modes)
 * under a titled top bar without a back button, and back leaves it.
 */
@RunWith(RobolectricTestRunner.class)
public class ReleasePoolPayActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    /**
     * An earlier test's Application (a bare BaseLingJiApplication) may have started ARouter before any
     * route table was registered, which leaves it without its interceptor service; this app has
     * registered the tables since, so ARouter's set-up is finished here as its init would.
     */
    public static void readyRouter() throws Exception {
        Class<?> router = Class.forName("com.alibaba.android.arouter.launcher._ARouter");
        java.lang.reflect.Field interceptors = router.getDeclaredField("interceptorService");
        interceptors.setAccessible(true);
        if (interceptors.get(null) == null) {
            java.lang.reflect.Method afterInit = router.getDeclaredMethod("afterInit");
            afterInit.setAccessible(true);
            afterInit.invoke(null);
        }
    }

    public static Intent navigate(Activity host, String path) throws Exception {
        readyRouter();
        ARouter.getInstance().build(path).navigation(host);
        return awaitStarted(host);
    }

    public static Intent awaitStarted(Activity host) throws InterruptedException {
        // The route passes ARouter's interceptor off the main thread, then starts on the main one.
        for (int i = 0; i < 1500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(host).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
        }
        return null;
    }

    public static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void theRouteOpensThePayPageUnderItsTitleAndBackLeavesIt() throws Exception {
        PayIntentParams params = new PayIntentParams();
        params.productid = "fangshengchi";
        params.serverid = "1";
        params.productContent = "放生池";
        params.serviceContent = new MMCPayController.ServiceContent(1, "{\"name\":\"放生池\"}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        readyRouter();
        ARouter.getInstance().build("/fangshengchi/activity/releasepoolpay")
                .withParcelable(PayIntentParams.COM_MMC_PAY_INTENT_PARAMS, params).navigation(host);
        Intent next = awaitStarted(host);
        assertNotNull(next);
        assertEquals(ReleasePoolPayActivity.class.getName(), next.getComponent().getClassName());

        ReleasePoolPayActivity pay = AppStart.open(Robolectric.buildActivity(ReleasePoolPayActivity.class, next));
        settle();
        BaseTopBarActivity bar = pay;
        assertEquals(pay.getString(oms.mmc.R.string.com_velviria_pay_act_name),
                bar.getTopBarView().getTopTextView().getText().toString());
        assertEquals(View.GONE, bar.getTopBarView().getLeftButton().getVisibility());
        // The hosted pay page lists the default pay modes for the order.
        assertEquals(3, pay.payFragment.choiceAdapter.getCount());
        assertFalse(pay.isFinishing());

        pay.onBackPressed();
        settle();
        assertTrue(pay.isFinishing());
    }
}
