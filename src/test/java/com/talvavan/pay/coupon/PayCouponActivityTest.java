package com.talvavan.pay.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lzy.okgo.utils.MMCHostManage;
import com.talvavan.pay.R;
import com.talvavan.pay.model.PayParams;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import lingji.backend.BackendServer;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The coupon picker, started as PayFragment.openCouponPicker starts it (the pay fragment's
 * arguments with its PayParams under "com_velviria_pay_intent_params", plus KEY_PRICE and
 * KEY_CURRENCY): it lists the user's coupons from the back end, earliest expiry first, and refuses
 * one whose minimum spend is above the price.
 */
@RunWith(RobolectricTestRunner.class)
public class PayCouponActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    private String userId;

    @Before
    public void setUp() {
        userId = "coupon-user-" + System.nanoTime();
        BackendServer.ensureStarted().store().giveCoupon(userId, "满200减30", "save", 30f, 0f, 200f, 7);
        BackendServer.ensureStarted().store().giveCoupon(userId, "满50减10", "save", 10f, 0f, 50f, 3);
        // The pay host reaches the back end through the host-forward list, as the welcome screen loads it.
        boolean[] hostsLoaded = {false};
        MMCHostManage.getInstance().refreshLocalHostData((ok, data, msg) -> hostsLoaded[0] = true);
        idleUntil(() -> hostsLoaded[0]);
    }

    /** As PayFragment.openCouponPicker: its arguments (with the PayParams), price and currency symbol. */
    private PayCouponActivity openPicker(float price) {
        PayParams params = PayParams.genPayParams("lingji_android", "order-1");
        params.setUserId(userId);
        Bundle arguments = new Bundle();
        arguments.putSerializable("com_velviria_pay_intent_params", params);
        arguments.putFloat("KEY_PRICE", price);
        arguments.putString("KEY_CURRENCY", "¥");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayCouponActivity.class);
        intent.putExtras(arguments);
        PayCouponActivity activity = AppStart.open(Robolectric.buildActivity(PayCouponActivity.class, intent));
        ListView list = activity.findViewById(R.id.pay_coupon_list_view);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        return activity;
    }

    @Test
    public void listsTheUsersCouponsAndRefusesOneAboveThePrice() {
        PayCouponActivity activity = openPicker(100f);
        ListView list = activity.findViewById(R.id.pay_coupon_list_view);

        assertEquals("选择优惠券", activity.topBar.getTopTextView().getText().toString());
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("满50减10", line(list, 0, 0));
        assertEquals("¥10", line(list, 0, 1));
        assertEquals("满200减30", line(list, 1, 0));
        assertEquals("¥30", line(list, 1, 1));

        tap(list, "满200减30");

        assertEquals("满¥200可用", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void handsBackTheChosenCoupon() {
        PayCouponActivity activity = openPicker(100f);
        ListView list = activity.findViewById(R.id.pay_coupon_list_view);

        tap(list, "满50减10");

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertNotNull(result);
        assertEquals("满50减10", result.getStringExtra("KEY_COUPON_TITLE"));
        assertEquals(90f, result.getFloatExtra("KEY_PRICE", -1f), 0.001f);
    }

    /** Taps the coupon's row where the list shows it, by its name. */
    private static void tap(ListView list, String name) {
        TextView shown = AppStart.shown(list, name);
        assertNotNull(name + " is not shown", shown);
        AppStart.tap((View) shown.getParent());
        org.robolectric.shadows.ShadowLooper.idleMainLooper(android.view.ViewConfiguration.getPressedStateDuration() + 100, java.util.concurrent.TimeUnit.MILLISECONDS); // a list takes a row's tap once the press has shown
    }

    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private static String line(ListView list, int position, int index) {
        return ((TextView) ((ViewGroup) row(list, position)).getChildAt(index)).getText().toString();
    }

    private static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
