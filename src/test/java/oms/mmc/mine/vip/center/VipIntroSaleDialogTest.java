package oms.mmc.mine.vip.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.lzy.okgo.db.CacheManager;
import com.talvavan.pay.PayFragment;
import com.talvavan.pay.model.PayParams;

import java.time.Duration;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import analytics2.OnlineParamManager;
import app.endpoints2.ApiConfig;
import lingji.backend.BackendServer;
import lingji.backend.BackendStore;
import oms.mmc.centerservice.manage.pay.PayActivity;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.mine.dialog.LuckyDrawDialog;
import oms.mmc.mine.dialog.RedPacketDialog;

/**
 * The VIP intro's offer after a failed pay, as the operator sets it (the online parameter
 * dramevex_vip_dialog_pay_wanliu at 1): a user who leaves the membership's pay screen unpaid gets the lucky draw,
 * whose 开始抽奖 spins the dial and then shows the red packet with its three minutes, whose button pays for the
 * membership at the packet's product: its pay page and its order hold the membership at that product's price.
 */
@RunWith(RobolectricTestRunner.class)
public class VipIntroSaleDialogTest {

    private static final String KEY = "dramevex_vip_dialog_pay_wanliu";
    private final BackendStore store = BackendServer.ensureStarted().store();

    private static void forgetOnlineParams() {
        OnlineParamManager.getInstance().loaded = false;
        OnlineParamManager.getInstance().clearOnlineData();
        CacheManager.getInstance().clear();
    }

    @After
    public void tearDown() {
        AppStart.close();
        store.onlineParams.get(ApiConfig.APP_ID).remove(KEY);
        store.products.remove("vip");
        store.products.remove("lj_vip_dial_sale");
        forgetOnlineParams();
    }

    /** The dialog of that type shown over the screen, or null. */
    private static <T extends Dialog> T dialogShown(Class<T> type) {
        Dialog[] shown = {null};
        AppStart.await(() -> type.isInstance(shown[0] = ShadowDialog.getLatestDialog()) && shown[0].isShowing());
        return type.isInstance(shown[0]) && shown[0].isShowing() ? type.cast(shown[0]) : null;
    }

    @Test
    public void aMembershipLeftUnpaidOffersTheLuckyDrawAndItsRedPacket() {
        store.onlineParams.computeIfAbsent(ApiConfig.APP_ID, k -> new ConcurrentHashMap<>()).put(KEY, "1"); // the operator's setting
        forgetOnlineParams();
        BackendStore.Product vip = new BackendStore.Product();
        vip.id = "vip";
        vip.name = "会员";
        vip.amount = 98f;
        vip.module = "vip";
        vip.vipSign = "vip";
        store.products.put(vip.id, vip);
        BackendStore.Product sale = new BackendStore.Product(); // the red packet's price product
        sale.id = "lj_vip_dial_sale";
        sale.name = "会员抽奖特惠";
        sale.amount = 68f;
        sale.module = "vip";
        store.products.put(sale.id, sale);
        FragmentActivity home = AppStart.home();
        AppStart.signIn("13800830071");

        // the membership bought from the VIP intro: its pay screen left unpaid (支付宝's stand-in answers unpaid, back)
        SuperIntentManage.INSTANCE.openModule(home, ActionConstants.ACTION_VIP, "buy");
        Intent toIntro = shadowOf(home).getNextStartedActivity();
        assertEquals(VipIntroActivity.class.getName(), toIntro.getComponent().getClassName());
        VipIntroActivity intro = AppStart.open(Robolectric.buildActivity(VipIntroActivity.class, toIntro));
        ShadowActivity.IntentForResult[] pay = {null};
        assertTrue(AppStart.await(() -> (pay[0] = shadowOf(intro).getNextStartedActivityForResult()) != null));
        PayActivity entry = AppStart.open(Robolectric.buildActivity(PayActivity.class, pay[0].intent));
        Intent toPage = shadowOf(entry).getNextStartedActivityForResult().intent;
        ActivityController<com.talvavan.pay.PayActivity> screen = AppStart.keep(Robolectric.buildActivity(com.talvavan.pay.PayActivity.class, toPage)).setup();
        PayFragment page = (PayFragment) screen.get().getSupportFragmentManager().getFragments().get(0);
        assertTrue(AppStart.await(() -> page.payWayAdapter != null && page.payWayAdapter.getCount() > 1));
        com.talvavan.pay.PayFragmentTest.pickChannel(page, "支付宝");
        AppStart.tap(page.confirmButton);
        assertTrue(AppStart.await(() -> page.failDialog != null && page.failDialog.isShowing()));
        AppStart.tap(AppStart.shown(page.failDialog.getWindow().getDecorView(), "取消"));
        screen.get().onBackPressed(); // the user leaves the pay screen
        assertTrue(AppStart.await(() -> screen.get().isFinishing()));
        shadowOf(entry).receiveResult(toPage, shadowOf(screen.get()).getResultCode(), shadowOf(screen.get()).getResultIntent());
        assertTrue(AppStart.await(entry::isFinishing));
        shadowOf(intro).receiveResult(pay[0].intent, shadowOf(entry).getResultCode(), shadowOf(entry).getResultIntent());

        // the lucky draw: 开始抽奖 spins the dial
        LuckyDrawDialog draw = dialogShown(LuckyDrawDialog.class);
        assertNotNull("no lucky draw after the unpaid membership", draw);
        View drawWindow = draw.getWindow().getDecorView();
        assertNotNull(AppStart.shown(drawWindow, intro.getString(oms.mmc.dramevex.plug.R.string.dramevex_sale_dial_title)));
        View dial = draw.findViewById(oms.mmc.dramevex.plug.R.id.vIvDial);
        assertTrue(AppStart.onScreen(dial));
        // the dial whole, a round dial square, inside its column (the dialog's width less its padding) and the window
        View column = (View) dial.getParent();
        android.graphics.Rect seen = new android.graphics.Rect();
        assertTrue(dial.getGlobalVisibleRect(seen));
        assertTrue("the dial is " + dial.getLeft() + ".." + dial.getRight() + " in a column " + column.getPaddingLeft() + ".."
                + (column.getWidth() - column.getPaddingRight()), dial.getLeft() >= column.getPaddingLeft()
                && dial.getRight() <= column.getWidth() - column.getPaddingRight() && dial.getWidth() == dial.getHeight()
                && seen.width() == dial.getWidth() && seen.height() == dial.getHeight());
        AppStart.tap(AppStart.shown(drawWindow, intro.getString(oms.mmc.dramevex.plug.R.string.dramevex_sale_dial_go)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // the dial's six turns

        // then the red packet, its three minutes counting
        assertFalse(draw.isShowing());
        RedPacketDialog packet = dialogShown(RedPacketDialog.class);
        assertNotNull("no red packet after the draw", packet);
        View packetWindow = packet.getWindow().getDecorView();
        assertNotNull(AppStart.shown(packetWindow, intro.getString(oms.mmc.dramevex.plug.R.string.dramevex_sale_dial_result_title)));
        android.widget.TextView time = packet.findViewById(oms.mmc.dramevex.plug.R.id.vTvTime);
        assertTrue(AppStart.onScreen(time));
        assertTrue(time.getText().toString(), time.getText().toString().matches("0[23] : [0-5][0-9]"));

        // its button pays for the membership at the packet's product
        AppStart.tap(AppStart.shown(packetWindow, intro.getString(oms.mmc.dramevex.plug.R.string.dramevex_sale_dial_result_go)));
        assertFalse(packet.isShowing());
        ShadowActivity.IntentForResult[] again = {null};
        assertTrue(AppStart.await(() -> (again[0] = shadowOf(intro).getNextStartedActivityForResult()) != null));
        PayParams params = (PayParams) again[0].intent.getSerializableExtra("com_velviria_pay_intent_params");
        assertEquals("lj_vip_dial_sale", params.getPriceProductId());

        // its pay page shows the membership at the packet's price, and the order it places holds the membership at it
        PayActivity saleEntry = AppStart.open(Robolectric.buildActivity(PayActivity.class, again[0].intent));
        ActivityController<com.talvavan.pay.PayActivity> saleScreen = AppStart.keep(Robolectric.buildActivity(
                com.talvavan.pay.PayActivity.class, shadowOf(saleEntry).getNextStartedActivityForResult().intent)).setup();
        PayFragment salePage = (PayFragment) saleScreen.get().getSupportFragmentManager().getFragments().get(0);
        assertTrue(AppStart.await(() -> salePage.payWayAdapter != null && salePage.payWayAdapter.getCount() > 1));
        assertTrue(AppStart.onScreen(salePage.priceText));
        assertEquals("¥68", salePage.priceText.getText().toString());
        com.talvavan.pay.PayFragmentTest.pickChannel(salePage, "支付宝");
        AppStart.tap(salePage.confirmButton);
        assertTrue(AppStart.await(() -> salePage.orderModel != null));
        BackendStore.Order order = store.orders.get(salePage.orderModel.getOrderId());
        assertEquals("vip", order.products.get(0).id);
        assertEquals(68f, order.amount, 0.001f);
    }
}
