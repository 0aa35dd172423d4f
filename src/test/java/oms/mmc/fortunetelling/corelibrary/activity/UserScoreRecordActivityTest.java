package oms.mmc.fortunetelling.corelibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvavan.pay.PayFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import lingji.backend.BackendServer;
import lingji.backend.BackendStore;
import oms.mmc.centerservice.manage.pay.PayActivity;
import oms.mmc.centerservice.manage.pay.PayManager;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.fortunetelling.corelibrary.R;

/**
 * 我的积分's record as a user reaches it: a score top-up paid (the order paid by the test's own call, as the pay
 * service would) is credited and listed with its points, under all records and under 充值记录, not under 消耗记录.
 */
@RunWith(RobolectricTestRunner.class)
public class UserScoreRecordActivityTest {

    @After
    public void tearDown() {
        AppStart.close();
    }

    @Test
    public void aPaidTopUpIsListedUnderAllAndRechargeRecords() {
        Activity home = AppStart.home();
        AppStart.signIn("13800640101");
        // the first charge item of the score top-up, in the back end's catalogue as an operator enters it
        BackendStore store = BackendServer.ensureStarted().store();
        BackendStore.Product points = new BackendStore.Product();
        points.id = PayManager.DRAMEVEX_JIFEN_IDS_V3[0];
        points.name = PayManager.DRAMEVEX_JIFEN_VALUE[0] + "积分";
        points.amount = 6f;
        store.products.put(points.id, points);
        try {
            SuperIntentManage.INSTANCE.openModule(home, ActionConstants.ACTION_SCORE, "");
            UserScoreActivity score = AppStart.open(Robolectric.buildActivity(UserScoreActivity.class, shadowOf(home).getNextStartedActivity()));
            AppStart.tap(score.findViewById(R.id.dramevex_go_pay_btn)); // 充值, below the charge items
            Intent toEntry = shadowOf(score).getNextStartedActivityForResult().intent;
            PayActivity entry = AppStart.open(Robolectric.buildActivity(PayActivity.class, toEntry));
            Intent toPay = shadowOf(entry).getNextStartedActivityForResult().intent;
            ActivityController<com.talvavan.pay.PayActivity> pay = AppStart.keep(Robolectric.buildActivity(com.talvavan.pay.PayActivity.class, toPay)).setup();
            PayFragment page = (PayFragment) pay.get().getSupportFragmentManager().getFragments().get(0);
            assertTrue(AppStart.await(() -> page.payWayAdapter != null && page.payWayAdapter.getCount() > 1));
            com.talvavan.pay.PayFragmentTest.pickChannel(page, "支付宝");
            AppStart.tap(page.confirmButton);
            assertTrue(AppStart.await(() -> page.failDialog != null && page.failDialog.isShowing()));
            AppStart.tap(page.failDialog.findViewById(R.id.tv_cancel)); // 取消
            store.orders.get(page.orderModel.getOrderId()).status = 1; // the test's own call: the order is paid
            pay.pause().stop().restart().start().resume();
            assertTrue(AppStart.await(() -> pay.get().isFinishing()));
            shadowOf(entry).receiveResult(toPay, shadowOf(pay.get()).getResultCode(), shadowOf(pay.get()).getResultIntent());
            assertTrue(AppStart.await(entry::isFinishing));
            shadowOf(score).receiveResult(toEntry, shadowOf(entry).getResultCode(), shadowOf(entry).getResultIntent());
            assertTrue("the top-up not credited", AppStart.await(() -> score.scoreText.getText().toString().endsWith("600")));

            AppStart.tap(score.scoreText);
            UserScoreRecordActivity record = AppStart.open(Robolectric.buildActivity(UserScoreRecordActivity.class, shadowOf(score).getNextStartedActivity()));
            View screen = record.getWindow().getDecorView();
            assertTrue("the top-up not listed", AppStart.await(() -> shown(screen, "+600") && shown(screen, points.name)));
            assertTrue("the filter shows no kind", shown(screen, "全部记录"));
            choose(record, "消耗记录");
            assertTrue("the top-up listed as spent", AppStart.await(() -> !shown(screen, "+600")));
            choose(record, "充值记录");
            assertTrue("the top-up not under 充值记录", AppStart.await(() -> shown(screen, "+600")));
            assertEquals("充值记录", ((TextView) record.findViewById(R.id.vATvChooseRecord)).getText().toString());
        } finally {
            store.products.remove(points.id);
        }
    }

    /** Taps the record's filter and, in the list it opens, the kind. */
    private static void choose(UserScoreRecordActivity record, String kind) {
        AppStart.tap(record.findViewById(R.id.vATvChooseRecord));
        TextView[] row = {null};
        assertTrue("the filter's list not shown", AppStart.await(() -> (row[0] = find(record.getWindow().getDecorView(), kind, R.id.vATvChooseRecord)) != null));
        AppStart.tap(row[0]);
    }

    private static TextView find(View view, String text, int except) {
        if (view instanceof TextView && view.getId() != except && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text, except);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Whether the screen shows text where a user sees it, 100 ms on (the list comes by the refresh layout's autoRefresh(500) and its animation). */
    public static boolean shown(View view, String text) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return AppStart.shown(view, text) != null;
    }
}
