package oms.mmc.liba_md.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.talvavan.pay.PayFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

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
 * A lamp lit as a user lights it, from the router's lamp hall: its pay row shows the merit the operator's option
 * gives; the pay screen places the order, and once the stored order is paid (the test's own call, as an
 * operator's server would) the pay screen's own check, as the user comes back to it, finds it paid and the lamp
 * lights. The wish form that follows saves what the user writes on the lamp, and my lamps read it back.
 */
@RunWith(RobolectricTestRunner.class)
public class LampWishTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    @Test
    public void aPaidLampLightsThroughThePayScreensCheckAndItsWishFormSaves() {
        AppStart.home();
        AppStart.signIn("13800570051");
        BackendStore store = BackendServer.ensureStarted().store();
        BackendStore.Lamp lamp = store.addLamp("957", "平安灯", 3);
        BackendStore.LampPay month = new BackendStore.LampPay();
        month.id = "9571";
        month.label = "30天";
        month.price = "9.9";
        month.validityDays = 30;
        month.payPointId = "9571";
        month.isDefault = true;
        month.giveFude = "30";
        lamp.pays.add(month);
        BackendStore.Product point = new BackendStore.Product();
        point.id = "9571";
        point.name = "平安灯30天";
        point.amount = 9.9f;
        point.module = "mingdeng";
        store.products.put(point.id, point);

        // the router opens the hall on the lamp, which opens the lamp's screen
        FragmentActivity caller = AppStart.open(Robolectric.buildActivity(FragmentActivity.class));
        SuperIntentManage.INSTANCE.openModule(caller, ActionConstants.ACTION_QIFUMINGDENG, "957");
        MDMainActivity hall = AppStart.open(Robolectric.buildActivity(MDMainActivity.class, shadowOf(caller).getNextStartedActivity()));
        Intent[] toDetail = {null};
        assertTrue(AppStart.await(() -> {
            for (Intent next; (next = shadowOf(hall).getNextStartedActivity()) != null; ) {
                if ("957".equals(next.getStringExtra("lamp"))) toDetail[0] = next;
            }
            return toDetail[0] != null;
        }));
        SuperLampDetailActivity detail = AppStart.open(Robolectric.buildActivity(SuperLampDetailActivity.class, toDetail[0]));
        assertTrue(AppStart.await(() -> {
            TextView fude = detail.findViewById(R.id.vTvPayFuNum);
            return fude != null && "+30".equals(fude.getText().toString());
        }));

        // light: the pay entry, then the pay screen, 支付宝 confirmed; its stand-in answers unpaid
        AppStart.tap(detail.findViewById(R.id.vClLightOn));
        ShadowActivity.IntentForResult[] pay = {null};
        assertTrue(AppStart.await(() -> (pay[0] = shadowOf(detail).getNextStartedActivityForResult()) != null));
        PayActivity entry = AppStart.open(Robolectric.buildActivity(PayActivity.class, pay[0].intent));
        Intent toPage = shadowOf(entry).getNextStartedActivityForResult().intent;
        ActivityController<com.talvavan.pay.PayActivity> screen = AppStart.keep(Robolectric.buildActivity(com.talvavan.pay.PayActivity.class, toPage)).setup();
        PayFragment page = (PayFragment) screen.get().getSupportFragmentManager().getFragments().get(0);
        assertTrue(AppStart.await(() -> page.payWayAdapter != null && page.payWayAdapter.getCount() > 1));
        com.talvavan.pay.PayFragmentTest.pickChannel(page, "支付宝");
        AppStart.tap(page.confirmButton);
        assertTrue(AppStart.await(() -> page.failDialog != null && page.failDialog.isShowing()));

        // the test's own call, as an operator's server would: the stored order is paid; the user comes back
        store.orders.get(page.orderModel.getOrderId()).status = 1;
        page.failDialog.dismiss();
        screen.pause().stop().restart().start().resume();
        assertTrue(AppStart.await(() -> screen.get().isFinishing()));
        shadowOf(entry).receiveResult(toPage, shadowOf(screen.get()).getResultCode(), shadowOf(screen.get()).getResultIntent());
        assertTrue(AppStart.await(entry::isFinishing));
        shadowOf(detail).clearNextStartedActivities();
        shadowOf(detail).receiveResult(pay[0].intent, shadowOf(entry).getResultCode(), shadowOf(entry).getResultIntent());
        // the lamp screen opens my lamps and the wish form for the new lamp
        Intent[] toMine = {null}, toWish = {null};
        assertTrue(AppStart.await(() -> {
            for (Intent next; (next = shadowOf(detail).getNextStartedActivity()) != null; ) {
                if (WishActivity.class.getName().equals(next.getComponent().getClassName())) toWish[0] = next;
                if (MDMainActivity.class.getName().equals(next.getComponent().getClassName())) toMine[0] = next;
            }
            return toWish[0] != null && toMine[0] != null;
        }));

        // the wish form: a name, the birthday picked, a wish; saved, it closes
        WishActivity wish = AppStart.open(Robolectric.buildActivity(WishActivity.class, toWish[0]));
        wish.nameEdit.setText("张三");
        long now = SystemClock.uptimeMillis();
        wish.birthdayEdit.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertNotNull(wish.datePicker);
        AppStart.tap(wish.datePicker.getLunarDateTimeView().findViewById(R.id.lunar_date_confirm_btn));
        // the picked solar birthday reads as a date: year, month and day each with its unit
        String picked = wish.birthdayEdit.getText().toString();
        assertTrue(picked, picked.matches("\\S+ \\d{4}年\\d{1,2}月\\d{1,2}日.*"));
        wish.contentEdit.setText("家人平安");
        AppStart.tap(wish.findViewById(R.id.qfmdWishOk));
        assertTrue(AppStart.await(wish::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(wish).getResultCode());

        // my lamps read the wish back
        MyFragment mine = MDMainActivity.getMyFragment(AppStart.open(Robolectric.buildActivity(MDMainActivity.class, toMine[0])));
        assertTrue(AppStart.await(() -> mine.myLamps.size() == 1));
        assertEquals("张三", mine.myLamps.get(0).wish_bless);
        assertEquals("家人平安", mine.myLamps.get(0).wish_content);
        assertEquals(wish.birthday, mine.myLamps.get(0).wish_birthday);
    }
}
