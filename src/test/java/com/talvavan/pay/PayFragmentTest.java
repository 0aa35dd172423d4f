package com.talvavan.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import lingji.backend.BackendServer;
import lingji.backend.BackendStore;
import oms.mmc.centerservice.manage.pay.PayManager;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.activity.UserScoreActivity;
import oms.mmc.fortunetelling.FeedBackActivity;
import oms.mmc.mine.vip.center.VipIntroActivity;

/**
 * The pay screen as the router's score top-up opens it for a signed-in user who is no member: it shows the VIP banner
 * (which opens the VIP introduction) and lists the back end's pay channels, and choosing one and confirming, with payment
 * stand-ins that never pay, leaves the order unpaid and hands back a result that is not "paid" (2); the charge item shows
 * the catalogue's price, and the confirm places the order, whose answer carries its module titled by the order, at the
 * price less the coupon the pay takes first or the one chosen in its coupon picker.
 */
@RunWith(RobolectricTestRunner.class)
public class PayFragmentTest {

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * The score top-up's pay, as a signed-in user who is no member reaches it through the router: the VIP banner
     * takes its place's width and height and shows the placeholder art (no operator's address), as does the feedback
     * entry, and opens the VIP
     * introduction; the back end's channels are listed, and 支付宝 with the payment stand-in leaves the order unpaid.
     */
    @Test
    public void theScoreTopUpsPayShowsTheVipBannerAndEndsUnpaid() throws Exception {
        Activity home = AppStart.home();
        AppStart.signIn("13800138715");
        BackendStore store = BackendServer.ensureStarted().store();
        try {
            PayActivity pay = payForPoints(home, store);
            PayFragment page = (PayFragment) pay.getSupportFragmentManager().getFragments().get(0);
            assertTrue(AppStart.await(() -> page.payWayAdapter != null && page.payWayAdapter.getCount() > 0));
            // the banner: the page's width less its padding, 64dp high, with the placeholder's art
            assertTrue(AppStart.onScreen(page.vipImage));
            float dp = pay.getResources().getDisplayMetrics().density;
            assertEquals(page.getView().getWidth() - Math.round(16 * dp), page.vipImage.getWidth());
            assertEquals(Math.round(64 * dp), page.vipImage.getHeight());
            assertNotNull(page.vipImage.getDrawable());
            // the feedback entry: no operator's picture stored, its placeholder art in its 32dp place
            assertTrue(AppStart.onScreen(page.introducerImage));
            assertEquals(Math.round(32 * dp), page.introducerImage.getWidth());
            assertEquals(Math.round(32 * dp), page.introducerImage.getHeight());
            assertTrue(page.introducerImage.getDrawable() instanceof android.graphics.drawable.ColorDrawable);
            // the channel rows laid out in the list, by their names (WeChat is not installed: its channel is hidden)
            ListView list = page.payListView;
            List<String> shown = new ArrayList<>();
            for (String name : List.of("支付宝", "Google Play", "PayPal", "微信支付")) {
                if (AppStart.shown(list, name) == null) { // the list scrolled on to the rest
                    list.setSelection(list.getCount() - 1);
                    org.robolectric.shadows.ShadowLooper.idleMainLooper();
                }
                if (AppStart.shown(list, name) != null) shown.add(name);
            }
            assertEquals(List.of("支付宝", "Google Play", "PayPal"), shown);
            list.setSelection(0); // and back to the first
            org.robolectric.shadows.ShadowLooper.idleMainLooper();

            // the banner opens the app's VIP introduction (the router's ACTION_VIP for a user who is no member)
            AppStart.tap(page.vipImage);
            Intent vip = shadowOf(pay).getNextStartedActivity();
            assertNotNull(vip);
            assertEquals(VipIntroActivity.class.getName(), vip.getComponent().getClassName());

            pickChannel(page, "支付宝");
            assertEquals("alipay_app", page.channels.get(page.selectedIndex).getMark());
            assertEquals("确定", page.confirmButton.getText().toString());
            AppStart.tap(page.confirmButton);
            assertTrue(AppStart.await(() -> page.orderModel != null));
            settle();
            assertEquals(0, store.orders.get(page.orderModel.getOrderId()).status);
            pay.onBackPressed();
            settle();
            int status = PayManager2.getWebGmPayBackPayStatus(shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
            assertEquals(-1, status); // not paid: the caller takes this as cancel/unpaid
            assertTrue(pay.isFinishing());
        } finally {
            store.products.remove(PayManager.DRAMEVEX_JIFEN_IDS_V3[0]);
        }
    }

    /**
     * Paying through Google Play: the store charge answers the product's store id (an operator's field), so the pay
     * goes on to Google Play's billing, which can't be reached here: the fail dialog shows and the order stays unpaid;
     * the dialog's 确定 opens the app's feedback page.
     */
    @Test
    public void googlePlayTakesTheProductsStoreIdAndEndsUnpaid() throws Exception {
        Activity home = AppStart.home();
        AppStart.signIn("13800138716");
        BackendStore store = BackendServer.ensureStarted().store();
        try {
            PayActivity pay = payForPoints(home, store);
            store.products.get(PayManager.DRAMEVEX_JIFEN_IDS_V3[0]).iapProduct = "com.lingji.fubi_600";
            PayFragment page = (PayFragment) pay.getSupportFragmentManager().getFragments().get(0);
            assertTrue(AppStart.await(() -> page.payWayAdapter != null && page.payWayAdapter.getCount() > 2));
            pickChannel(page, "Google Play");
            assertEquals("google_iap", page.channels.get(page.selectedIndex).getMark());
            AppStart.tap(page.confirmButton);
            assertTrue(AppStart.await(() -> page.failDialog != null && page.failDialog.isShowing()));
            AppStart.tap(page.failDialog.closeIcon); // the popup's close mark closes it
            assertTrue(!page.failDialog.isShowing());
            // paid again, it fails again: the popup's 确定 opens the app's feedback page
            AppStart.tap(page.confirmButton);
            assertTrue(AppStart.await(() -> page.failDialog.isShowing()));
            assertEquals("确定", page.failDialog.sureButton.getText().toString());
            AppStart.tap(page.failDialog.sureButton);
            Intent feedback = shadowOf(pay).getNextStartedActivity();
            assertNotNull(feedback);
            assertEquals(FeedBackActivity.class.getName(), feedback.getComponent().getClassName());
            assertEquals("com.lingji.fubi_600", page.iapProduct);
            assertEquals(0, store.orders.get(page.orderModel.getOrderId()).status);
        } finally {
            store.products.remove(PayManager.DRAMEVEX_JIFEN_IDS_V3[0]);
        }
    }

    @Test
    public void confirmingPlacesTheOrderWithItsModuleAndEndsUnpaid() {
        // the first charge item of the score top-up, in the back end's catalogue as an operator enters it, and its 福币 price
        BackendStore.Product points = new BackendStore.Product();
        points.id = PayManager.DRAMEVEX_JIFEN_IDS_V3[0];
        points.name = PayManager.DRAMEVEX_JIFEN_VALUE[0] + "积分";
        points.amount = 6f;
        BackendStore.Product price = new BackendStore.Product();
        price.id = PayManager.FU_BI_PRODUCT_ID[0];
        price.name = "600福币";
        price.amount = 6f;
        BackendStore store = BackendServer.ensureStarted().store();
        store.products.put(points.id, points);
        store.products.put(price.id, price);
        try {
            Activity home = AppStart.home();
            AppStart.signIn("13800138032");
            AppStart.await(() -> !PayManager.getVipPrice(home, price.id).isEmpty()); // the price list the home shell asks for
            SuperIntentManage.INSTANCE.openModule(home, ActionConstants.ACTION_SCORE, "");
            UserScoreActivity score = AppStart.open(Robolectric.buildActivity(UserScoreActivity.class, shadowOf(home).getNextStartedActivity()));
            assertEquals("6元", ((android.widget.TextView) score.findViewById(R.id.tv_vipPrice1)).getText().toString());
            AppStart.tap(score.findViewById(R.id.dramevex_go_pay_btn));
            oms.mmc.centerservice.manage.pay.PayActivity entry = AppStart.open(Robolectric.buildActivity(
                    oms.mmc.centerservice.manage.pay.PayActivity.class, shadowOf(score).getNextStartedActivityForResult().intent));
            PayActivity pay = AppStart.open(Robolectric.buildActivity(PayActivity.class, shadowOf(entry).getNextStartedActivityForResult().intent));
            PayFragment page = (PayFragment) pay.getSupportFragmentManager().getFragments().get(0);
            assertTrue(AppStart.await(() -> page.payWayAdapter != null && page.payWayAdapter.getCount() > 0));
            pickChannel(page, "支付宝");
            AppStart.tap(page.confirmButton); // no order yet: it is placed, then paid with the channel
            assertTrue(AppStart.await(() -> page.orderModel != null));
            BackendStore.Order order = store.orders.get(page.orderModel.getOrderId());
            assertEquals(points.name, page.orderModel.getPayModule().getTitle());
            assertEquals(0, order.status);
        } finally {
            store.products.remove(points.id);
            store.products.remove(price.id);
        }
    }

    /** The router's score top-up (its first charge item, in the catalogue as an operator enters it), then its pay screen. */
    private static PayActivity payForPoints(Activity home, BackendStore store) {
        BackendStore.Product points = new BackendStore.Product();
        points.id = PayManager.DRAMEVEX_JIFEN_IDS_V3[0];
        points.name = PayManager.DRAMEVEX_JIFEN_VALUE[0] + "积分";
        points.amount = 6f;
        store.products.put(points.id, points);
        SuperIntentManage.INSTANCE.openModule(home, ActionConstants.ACTION_SCORE, "");
        UserScoreActivity score = AppStart.open(Robolectric.buildActivity(UserScoreActivity.class, shadowOf(home).getNextStartedActivity()));
        AppStart.tap(score.findViewById(R.id.dramevex_go_pay_btn));
        oms.mmc.centerservice.manage.pay.PayActivity entry = AppStart.open(Robolectric.buildActivity(
                oms.mmc.centerservice.manage.pay.PayActivity.class, shadowOf(score).getNextStartedActivityForResult().intent));
        return AppStart.open(Robolectric.buildActivity(PayActivity.class, shadowOf(entry).getNextStartedActivityForResult().intent));
    }

    @Test
    public void aCouponChosenAtThePayLowersTheStoredOrdersAmount() {
        Activity home = AppStart.home();
        AppStart.signIn("13800138057");
        BackendStore store = BackendServer.ensureStarted().store();
        store.giveCoupon(store.findUser("13800138057").id, "满5减2", "save", 2f, 0f, 5f, 7);
        try {
            PayFragment page = (PayFragment) payForPoints(home, store).getSupportFragmentManager().getFragments().get(0);
            // the pay takes the user's coupon that fits the price
            assertTrue(AppStart.await(() -> page.couponText.getText().toString().equals("已选择：满5减2")
                    && page.payWayAdapter != null && page.payWayAdapter.getCount() > 0));
            pickChannel(page, "支付宝");
            AppStart.tap(page.confirmButton);
            assertTrue(AppStart.await(() -> page.orderModel != null));
            assertEquals(4f, store.orders.get(page.orderModel.getOrderId()).amount, 0.001f);
        } finally {
            store.products.remove(PayManager.DRAMEVEX_JIFEN_IDS_V3[0]);
        }
    }

    /** The coupon picker that the pay's coupon row opens: the coupon chosen there, not the first, is the order's. */
    @Test
    public void aCouponChosenInThePickerReplacesTheFirst() {
        Activity home = AppStart.home();
        AppStart.signIn("13800138058");
        BackendStore store = BackendServer.ensureStarted().store();
        String userId = store.findUser("13800138058").id;
        store.giveCoupon(userId, "满5减2", "save", 2f, 0f, 5f, 3);
        store.giveCoupon(userId, "八折券", "discount", 6f, 80f, 0f, 7);
        try {
            PayActivity pay = payForPoints(home, store);
            PayFragment page = (PayFragment) pay.getSupportFragmentManager().getFragments().get(0);
            assertTrue(AppStart.await(() -> page.couponText.getText().toString().equals("已选择：满5减2")
                    && page.payWayAdapter != null && page.payWayAdapter.getCount() > 0));
            AppStart.tap(page.couponLayout);
            org.robolectric.shadows.ShadowActivity.IntentForResult toPicker = shadowOf(pay).getNextStartedActivityForResult();
            com.talvavan.pay.coupon.PayCouponActivity picker = AppStart.open(Robolectric.buildActivity(
                    com.talvavan.pay.coupon.PayCouponActivity.class, toPicker.intent));
            ListView coupons = picker.findViewById(R.id.pay_coupon_list_view);
            assertTrue(AppStart.await(() -> coupons.getAdapter() != null && coupons.getAdapter().getCount() == 2));
            android.widget.TextView[] discount = {null};
            assertTrue(AppStart.await(() -> (discount[0] = AppStart.shown(coupons, "八折券")) != null)); // the later to expire
            AppStart.tap((View) discount[0].getParent());
            org.robolectric.shadows.ShadowLooper.idleMainLooper(android.view.ViewConfiguration.getPressedStateDuration() + 100, java.util.concurrent.TimeUnit.MILLISECONDS); // a list takes a row's tap once the press has shown
            assertTrue(picker.isFinishing());
            shadowOf(pay).receiveResult(toPicker.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

            assertEquals("已选择：八折券", page.couponText.getText().toString());
            pickChannel(page, "支付宝");
            AppStart.tap(page.confirmButton);
            assertTrue(AppStart.await(() -> page.orderModel != null));
            assertEquals(4.8f, store.orders.get(page.orderModel.getOrderId()).amount, 0.001f);
        } finally {
            store.products.remove(PayManager.DRAMEVEX_JIFEN_IDS_V3[0]);
        }
    }

    @After
    public void tearDown() {
        AppStart.close();
    }

    /** Picks the channel by a tap on its row as the list lays it out, scrolled on to it where the list runs below. */
    public static void pickChannel(PayFragment page, String name) {
        ListView list = page.payListView;
        assertTrue(AppStart.await(() -> list.getCount() > 1));
        if (AppStart.shown(list, name) == null) {
            list.setSelection(list.getCount() - 1);
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
        }
        AppStart.tap((View) AppStart.shown(list, name).getParent());
        org.robolectric.shadows.ShadowLooper.idleMainLooper(android.view.ViewConfiguration.getPressedStateDuration() + 100, java.util.concurrent.TimeUnit.MILLISECONDS); // a list takes a row's tap once the press has shown
    }
}
