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
import com.talvavan.pay.model.PayParams;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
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
 * code 567). The pay screen places the order and pays it through 支付宝, whose stand-in answers
 * unpaid: the screen's check of the order says so and the lamp stays unlit. Once the order is paid
 * on the back end (the test's own call, as an operator's server would), the pay screen's own check,
 * as the user comes back to it, finds it paid: the lamp burns for the days paid and shows in my
 * lamps, on which the hall opens, the wish form follows for the new lamp, and the lamp screen
 * closes. The wish form asks for the name and the birthday first, and closes when no lit lamp
 * (list id) is given.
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
        AppStart.tap(detail.findViewById(R.id.vClLightOn));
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

    /**
     * The pay entry and its pay screen, 支付宝 chosen and confirmed: the screen places the order on the
     * back end, Alipay's stand-in answers unpaid, and the screen's check of the order shows the fail tip.
     */
    public static final class PayScreen {
        final Intent toEntry;
        final PayActivity entry;
        final Intent toPage;
        final ActivityController<com.talvavan.pay.PayActivity> screen;
        public final PayFragment page;

        public PayScreen(ShadowActivity.IntentForResult pay) {
            toEntry = pay.intent;
            entry = AppStart.open(Robolectric.buildActivity(PayActivity.class, pay.intent));
            toPage = shadowOf(entry).getNextStartedActivityForResult().intent;
            screen = AppStart.keep(Robolectric.buildActivity(com.talvavan.pay.PayActivity.class, toPage)).setup();
            page = (PayFragment) screen.get().getSupportFragmentManager().getFragments().get(0);
            assertTrue(AppStart.await(() -> page.payWayAdapter != null && page.payWayAdapter.getCount() > 1));
            com.talvavan.pay.PayFragmentTest.pickChannel(page, "支付宝");
            AppStart.tap(page.confirmButton);
            assertTrue(AppStart.await(() -> page.failDialog != null && page.failDialog.isShowing()));
            assertFalse(page.orderModel.isPay());
        }

        /** The user comes back to the pay screen (from the pay app): its own check of the order; each screen's answer goes to its opener. */
        public void comeBack(Activity opener) {
            page.failDialog.dismiss();
            screen.pause().stop().restart().start().resume();
            assertTrue(AppStart.await(() -> screen.get().isFinishing()));
            shadowOf(entry).receiveResult(toPage, shadowOf(screen.get()).getResultCode(), shadowOf(screen.get()).getResultIntent());
            assertTrue(AppStart.await(entry::isFinishing));
            shadowOf(opener).receiveResult(toEntry, shadowOf(entry).getResultCode(), shadowOf(entry).getResultIntent());
        }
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
        PayScreen unpaid = new PayScreen(pay);
        // the user comes back to the pay screen, the order still unpaid: it stays, and the lamp stays unlit
        unpaid.page.failDialog.dismiss();
        unpaid.screen.pause().stop().restart().start().resume();
        assertTrue(AppStart.await(() -> unpaid.page.failDialog.isShowing()));
        assertFalse(unpaid.screen.get().isFinishing());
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
        PayScreen paid = new PayScreen(pay);
        // the test's own call, as an operator's server would: the stored order is paid
        store.orders.get(paid.page.orderModel.getOrderId()).status = 1;
        paid.comeBack(again);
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
        AppStart.tap(wish.findViewById(R.id.qfmdWishOk));
        assertEquals(wish.getString(R.string.md_shuru_name), ShadowToast.getTextOfLatestToast());
        wish.nameEdit.setText("张三");
        AppStart.tap(wish.findViewById(R.id.qfmdWishOk));
        assertEquals(wish.getString(R.string.md_shuru_birthday), ShadowToast.getTextOfLatestToast());
        assertFalse(wish.isFinishing());
    }

    @Test
    public void theWishFormWithoutALitLampCloses() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        WishActivity wish = AppStart.open(Robolectric.buildActivity(WishActivity.class,
                new Intent(caller, WishActivity.class)));
        assertTrue(wish.isFinishing());
    }
}
