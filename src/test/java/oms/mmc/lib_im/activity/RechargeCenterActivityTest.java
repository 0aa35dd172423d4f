package oms.mmc.lib_im.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.talvavan.pay.PayFragment;
import lingji.backend.BackendStore;
import lingji.backend.ImStore;
import oms.mmc.centerservice.manage.pay.PayActivity;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.lib_im.ImStart;
import oms.mmc.lib_im.R;

/**
 * The recharge centre, which a user without a call balance reaches by the chat's call button: it lists the call
 * packages of the operator's catalogue; a package bought there (its order paid) is the user's call time, which the
 * recharge centre shows when opened again.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeCenterActivityTest {

    @After
    public void tearDown() {
        AppStart.close();
        ImStart.signOut();
    }

    @Test
    public void aPaidCallPackageOfTheCatalogueIsTheUsersCallTime() {
        BackendStore store = ImStart.backend().store();
        BackendStore.Product product = store.addProduct("call_pack_30", "30分钟通话包", 19.9f, "call_package"); // the operator's pay catalogue
        com.google.gson.JsonObject pack = new com.google.gson.JsonObject(); // and the recharge centre's
        pack.addProperty("product_id", product.id);
        pack.addProperty("name", "30分钟通话包");
        pack.addProperty("amount", "19.9");
        pack.addProperty("duration", "30");
        ImStart.im().addRechargeProduct("connect", pack);
        try {
            ImStore.Teacher teacher = ImStart.teacher("13911414741", "钱老师", 0);
            teacher.pricePerMinute = 2;
            BackendStore.User user = ImStart.user("13911414742", "小钱");
            Activity home = AppStart.home();
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
            ImStart.signIn(user);
            UserChatActivity chat = AppStart.keep(ImStart.chat(Robolectric.buildActivity(Activity.class).setup().get(), teacher.userId)).get();
            AppStart.tap(chat.getViewBinding().vLlFreeLine); // no balance: the recharge centre
            RechargeCenterActivity recharge = AppStart.open(Robolectric.buildActivity(RechargeCenterActivity.class,
                    ImStart.started(chat, RechargeCenterActivity.class)));
            View[] row = {null};
            assertTrue("the recharge centre lists no package", AppStart.await(() -> (row[0] = shownRow(recharge.getWindow().getDecorView(), "30分钟通话包")) != null));
            AppStart.tap(row[0]);
            Intent toEntry = shadowOf(recharge).getNextStartedActivityForResult().intent;
            PayActivity entry = AppStart.open(Robolectric.buildActivity(PayActivity.class, toEntry));
            Intent toPay = shadowOf(entry).getNextStartedActivityForResult().intent;
            ActivityController<com.talvavan.pay.PayActivity> pay = AppStart.keep(Robolectric.buildActivity(com.talvavan.pay.PayActivity.class, toPay)).setup();
            PayFragment page = (PayFragment) pay.get().getSupportFragmentManager().getFragments().get(0);
            com.talvavan.pay.PayFragmentTest.pickChannel(page, "支付宝");
            AppStart.tap(page.confirmButton);
            assertTrue(AppStart.await(() -> page.failDialog != null && page.failDialog.isShowing()));
            AppStart.tap(page.failDialog.findViewById(R.id.tv_cancel)); // 取消
            BackendStore.Order order = store.orders.get(page.orderModel.getOrderId());
            assertEquals(product.id, order.products.get(0).id);
            order.status = 1; // the test's own call: the order is paid
            pay.pause().stop().restart().start().resume();
            assertTrue(AppStart.await(() -> pay.get().isFinishing()));
            shadowOf(entry).receiveResult(toPay, shadowOf(pay.get()).getResultCode(), shadowOf(pay.get()).getResultIntent());
            assertTrue(AppStart.await(entry::isFinishing));
            shadowOf(recharge).receiveResult(toEntry, shadowOf(entry).getResultCode(), shadowOf(entry).getResultIntent());
            assertTrue("the paid package didn't close the recharge centre", AppStart.await(recharge::isFinishing));

            // Opened again, the recharge centre shows the package's time as the user's.
            RechargeCenterActivity.Companion.startUI(home, "connect_currency_packs", teacher.userId, null, null, null);
            RechargeCenterActivity again = AppStart.open(Robolectric.buildActivity(RechargeCenterActivity.class, ImStart.started(home, RechargeCenterActivity.class)));
            assertTrue("no call time shown", AppStart.await(() -> {
                TextView surplus = again.findViewById(R.id.tvSurplusDuration);
                return surplus != null && AppStart.onScreen(surplus) && "30分钟".equals(surplus.getText().toString());
            }));
        } finally {
            store.products.remove(product.id);
            ImStart.im().rechargeProducts.clear();
        }
    }

    @Test
    public void aPackagesDiscountShowsOnAPhoneThatWritesDecimalCommas() {
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY); // 6,9 where a Chinese phone writes 6.9
        com.google.gson.JsonObject pack = new com.google.gson.JsonObject(); // the operator's catalogue
        pack.addProperty("name", "30分钟通话包");
        pack.addProperty("amount", "68");
        pack.addProperty("original_amount", "98");
        pack.addProperty("duration", "30");
        ImStart.im().addRechargeProduct("connect", pack);
        try {
            ImStore.Teacher teacher = ImStart.teacher("13911414743", "孙老师", 0);
            teacher.pricePerMinute = 2;
            BackendStore.User user = ImStart.user("13911414744", "小孙");
            AppStart.home();
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
            ImStart.signIn(user);
            UserChatActivity chat = AppStart.keep(ImStart.chat(Robolectric.buildActivity(Activity.class).setup().get(), teacher.userId)).get();
            AppStart.tap(chat.getViewBinding().vLlFreeLine); // no balance: the recharge centre
            RechargeCenterActivity recharge = AppStart.open(Robolectric.buildActivity(RechargeCenterActivity.class,
                    ImStart.started(chat, RechargeCenterActivity.class)));
            assertTrue("no discount shown", AppStart.await(() -> AppStart.shown(recharge.getWindow().getDecorView(), "6.9折") != null));
        } finally {
            Locale.setDefault(before);
            ImStart.im().rechargeProducts.clear();
        }
    }

    /** The row (a child of a list) under v that a user sees showing text. */
    private static View shownRow(View v, String text) {
        if (v instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) v;
            for (int i = 0; i < list.getChildCount(); i++) {
                View c = list.getChildAt(i);
                if (!(c instanceof RecyclerView) && AppStart.shown(c, text) != null && shownRow(c, text) == null) return c;
            }
        }
        if (!(v instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View found = shownRow(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
