package oms.mmc.liba_md.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.talvavan.pay.PayFragment;
import com.talvavan.pay.http.JsonUtils;
import com.talvavan.pay.model.PayOrderModel;
import com.talvavan.pay.model.PayParams;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import lingji.backend.BackendServer;
import lingji.backend.BackendStore;
import oms.mmc.centerservice.manage.pay.PayActivity;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.liba_md.MDMainActivity;
import oms.mmc.liba_md.R;
import oms.mmc.liba_md.fragment.MyFragment;

/**
 * Lighting a lamp under the manifest's Application, which sets up the lamp module (LampConfig) at
 * start, for a signed-in user: the router opens the lamp hall on the lamp, the lamp's light button
 * hands the lamp's pay option to the pay entry (the lamp module's app id, read back under request
 * code 567). Unpaid, the lamp stays unlit and the screen stays; paid (the order the pay screen placed,
 * which the test's own call made paid on the back end), the lamp burns for the days paid and shows in my lamps, on which the
 * hall opens, the wish form follows for the new lamp, and the lamp screen closes; a paid answer for
 * an order the back end holds unpaid lights nothing. The wish form asks for the name and the
 * birthday first, and closes when no lit lamp (list id) is given.
 */
@RunWith(RobolectricTestRunner.class)
public class LightLampPayTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    private static SuperLampDetailActivity openLamp(String lampId) throws InterruptedException {
        FragmentActivity caller = AppStart.open(Robolectric.buildActivity(FragmentActivity.class));
        SuperIntentManage.INSTANCE.openModule(caller, ActionConstants.ACTION_QIFUMINGDENG, lampId);
        Intent toHall = shadowOf(caller).getNextStartedActivity();
        assertEquals(MDMainActivity.class.getName(), toHall.getComponent().getClassName());
        MDMainActivity hall = AppStart.open(Robolectric.buildActivity(MDMainActivity.class, toHall));
        Intent toDetail = null;
        for (int i = 0; i < 1200 && toDetail == null; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
            // a hall an earlier test left may start its own lamp: take this lamp's
            for (Intent next = shadowOf(hall).getNextStartedActivity(); next != null; next = shadowOf(hall).getNextStartedActivity()) {
                if (lampId.equals(next.getStringExtra("lamp"))) toDetail = next;
            }
        }
        assertEquals(SuperLampDetailActivity.class.getName(), toDetail.getComponent().getClassName());
        SuperLampDetailActivity detail = AppStart.open(Robolectric.buildActivity(SuperLampDetailActivity.class, toDetail));
        TextView name = detail.findViewById(R.id.vTvLampName);
        for (int i = 0; i < 1200 && name.getText().length() == 0; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        return detail;
    }

    private static ShadowActivity.IntentForResult tapLight(SuperLampDetailActivity detail) throws InterruptedException {
        shadowOf(detail).clearNextStartedActivities();
        detail.findViewById(R.id.vClLightOn).performClick();
        ShadowActivity.IntentForResult pay = null;
        for (int i = 0; i < 1200 && pay == null; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
            pay = shadowOf(detail).getNextStartedActivityForResult();
        }
        assertNotNull(pay);
        shadowOf(detail).clearNextStartedActivities();
        assertEquals(PayActivity.class.getName(), pay.intent.getComponent().getClassName());
        assertEquals(567, pay.requestCode);
        PayParams params = (PayParams) pay.intent.getSerializableExtra("com_velviria_pay_intent_params");
        assertEquals("10016", params.getAppId());
        assertTrue(params.getProductString().contains("9081"));
        return pay;
    }

    /** A lamp of the catalogue, lit 30 days for 9.9 (pay point 9081, a product of the pay catalogue). */
    private static void lampInTheCatalogue(BackendStore store) {
        BackendStore.Lamp lamp = store.addLamp("908", "健康灯", 3);
        BackendStore.LampPay month = new BackendStore.LampPay();
        month.id = "9081";
        month.label = "30天";
        month.price = "9.9";
        month.validityDays = 30;
        month.payPointId = "9081";
        month.isDefault = true;
        lamp.pays.add(month);
        BackendStore.Product point = new BackendStore.Product();
        point.id = "9081";
        point.name = "健康灯30天";
        point.amount = 9.9f;
        point.module = "mingdeng";
        store.products.put(point.id, point);
    }

    /** The order the pay screen places on the back end for the lamp, once 支付宝 is chosen and confirmed (the stand-in pays nothing). */
    private static PayOrderModel payScreenOrder(ShadowActivity.IntentForResult pay) {
        PayActivity entry = AppStart.open(Robolectric.buildActivity(PayActivity.class, pay.intent));
        Intent toPage = shadowOf(entry).getNextStartedActivityForResult().intent;
        com.talvavan.pay.PayActivity screen = AppStart.open(Robolectric.buildActivity(com.talvavan.pay.PayActivity.class, toPage));
        PayFragment page = (PayFragment) screen.getSupportFragmentManager().getFragments().get(0);
        assertTrue(AppStart.await(() -> page.payWayAdapter != null && page.payWayAdapter.getCount() > 1));
        page.payWayAdapter.onItemClick(null, null, 1, 1); // row 0 is the header: 支付宝
        page.confirmButton.performClick();
        assertTrue(AppStart.await(() -> page.orderModel != null));
        return page.orderModel;
    }

    /** The screens the lamp screen opens as it closes after a payment, by class name. */
    private static java.util.Map<String, Intent> openedAfterPay(SuperLampDetailActivity detail) throws InterruptedException {
        for (int i = 0; i < 1200 && !detail.isFinishing(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(detail.isFinishing());
        java.util.Map<String, Intent> opened = new java.util.HashMap<>();
        for (Intent next = shadowOf(detail).getNextStartedActivity(); next != null; next = shadowOf(detail).getNextStartedActivity()) {
            opened.put(next.getComponent().getClassName(), next);
        }
        return opened;
    }

    /** The lamp hall on my lamps, as the lamp screen opens it after a payment; its lamps once loaded. */
    private static MyFragment myLamps(Intent toHall) {
        assertEquals(1, toHall.getIntExtra("tabPosition", 0));
        MDMainActivity hall = AppStart.open(Robolectric.buildActivity(MDMainActivity.class, toHall));
        MyFragment mine = MDMainActivity.getMyFragment(hall);
        assertTrue(AppStart.await(() -> mine.loadingDialog != null && !mine.loadingDialog.dialog.isShowing()));
        return mine;
    }

    @Test
    public void aLampLitUnpaidStaysUnlitAndOncePaidIsInMyLamps() throws Exception {
        AppStart.home();
        AppStart.signIn("13800420051");
        BackendStore store = BackendServer.ensureStarted().store();
        lampInTheCatalogue(store);

        SuperLampDetailActivity detail = openLamp("908");
        ShadowActivity.IntentForResult pay = tapLight(detail);
        // the pay screen answers unpaid
        shadowOf(detail).receiveResult(pay.intent, Activity.RESULT_OK, new Intent().putExtra("pay_status", 3));
        ShadowLooper.idleMainLooper();
        for (Intent next = shadowOf(detail).getNextStartedActivity(); next != null; next = shadowOf(detail).getNextStartedActivity()) {
            assertFalse(next.getComponent().getClassName().equals(WishActivity.class.getName()));
            assertFalse(next.getComponent().getClassName().equals(MDMainActivity.class.getName()));
        }
        assertFalse(detail.isFinishing());
        assertEquals(detail.getString(R.string.md_qianwang_diandeng),
                ((TextView) detail.findViewById(R.id.vTvLightOn)).getText().toString());

        SuperLampDetailActivity again = openLamp("908");
        pay = tapLight(again);
        PayOrderModel paid = payScreenOrder(pay);
        // the test's own call: the order is paid
        store.orders.get(paid.getOrderId()).status = 1;
        shadowOf(again).receiveResult(pay.intent, Activity.RESULT_OK, new Intent().putExtra("pay_status", 2)
                .putExtra("pay_order_data", JsonUtils.toJson(paid)));
        java.util.Map<String, Intent> opened = openedAfterPay(again);
        MyFragment mine = myLamps(opened.get(MDMainActivity.class.getName()));
        assertEquals(1, mine.myLamps.size());
        assertEquals("健康灯", mine.myLamps.get(0).lamp_name);
        // it burns the 30 days it was paid for
        long days = (Long.parseLong(mine.myLamps.get(0).end_time) * 1000 - System.currentTimeMillis()) / 86_400_000L;
        assertEquals(29, days);

        // the wish form follows for the new lamp; it refuses a missing name, then a missing birthday
        Intent toWish = opened.get(WishActivity.class.getName());
        assertTrue(toWish.getBooleanExtra("needDaoLiang", false));
        WishActivity wish = AppStart.open(Robolectric.buildActivity(WishActivity.class, toWish));
        wish.findViewById(R.id.qfmdWishOk).performClick();
        assertEquals(wish.getString(R.string.md_shuru_name), ShadowToast.getTextOfLatestToast());
        wish.nameEdit.setText("张三");
        wish.findViewById(R.id.qfmdWishOk).performClick();
        assertEquals(wish.getString(R.string.md_shuru_birthday), ShadowToast.getTextOfLatestToast());
        assertFalse(wish.isFinishing());
    }

    @Test
    public void aPaidAnswerForAnOrderTheBackEndHoldsUnpaidLightsNothing() throws Exception {
        AppStart.home();
        AppStart.signIn("13800420052");
        BackendStore store = BackendServer.ensureStarted().store();
        lampInTheCatalogue(store);
        SuperLampDetailActivity detail = openLamp("908");
        ShadowActivity.IntentForResult pay = tapLight(detail);
        PayOrderModel unpaid = payScreenOrder(pay);
        shadowOf(detail).receiveResult(pay.intent, Activity.RESULT_OK, new Intent().putExtra("pay_status", 2)
                .putExtra("pay_order_data", JsonUtils.toJson(unpaid)));
        assertTrue(myLamps(openedAfterPay(detail).get(MDMainActivity.class.getName())).myLamps.isEmpty());
    }

    @Test
    public void theWishFormWithoutALitLampCloses() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        WishActivity wish = AppStart.open(Robolectric.buildActivity(WishActivity.class,
                new Intent(caller, WishActivity.class)));
        assertTrue(wish.isFinishing());
    }
}
