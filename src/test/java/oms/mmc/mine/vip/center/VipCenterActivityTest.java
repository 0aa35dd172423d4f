package oms.mmc.mine.vip.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.talvavan.pay.PayFragment;
import com.talvavan.pay.model.RecordModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import java.util.ArrayList;
import java.util.List;

import app.databinding.BinderVipCenterBinding;
import app.login.MsgHandler;
import lingji.backend.BackendServer;
import lingji.backend.BackendStore;
import lingji.backend.ShopStore;
import oms.mmc.centerservice.manage.LoginManage;
import oms.mmc.centerservice.manage.VipManage;
import oms.mmc.centerservice.manage.pay.PayActivity;
import oms.mmc.centerservice.ui.activity.LjFragmentActivity;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.centerservice.widget.binder.ServiceBinderLoadingNormalBinding;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.mine.vip.center.detail.VipCenterEquityFragment;
import oms.mmc.mine.vip.center.help.VipGuideActivity;
import oms.mmc.mine.vip.center.help.VipHelpCenterActivity;
import oms.mmc.mine.vip.center.record.VipCenterRecordFragment;

/**
 * The VIP centre as the router opens it (ACTION_VIP) for a member: one member card; the equities come from the back
 * end's catalogue, also on the guide reached through the help page; a received welfare shows as received; with under
 * a month left (a term the test grants) the first back offers the renewal and stays. A member who bought the
 * operator's membership on the VIP intro (the order paid by the test's own call and bound by the app) holds the year
 * that the app's order carries, which the card shows, and leaves at once.
 * The browsing records (ACTION_VIP_LIULANJILV) list what the app kept. Opened for a user without
 * a card, the centre shows none.
 */
@RunWith(RobolectricTestRunner.class)
public class VipCenterActivityTest {

    private final BackendStore store = BackendServer.ensureStarted().store();
    private final ShopStore shop = BackendServer.ensureStarted().shop().store();

    private static int loadType(List<?> items) {
        Object first = items.get(0);
        return first instanceof ServiceBinderLoadingNormalBinding.LoadingItem ? ((ServiceBinderLoadingNormalBinding.LoadingItem) first).getLoadType() : 1;
    }

    /** Signs in through the app a user who holds a term of days that the test grants. */
    private FragmentActivity grantedMember(String phone, int days) {
        BackendStore.User user = store.newUser();
        user.phone = phone;
        shop.grantVip(user.id, "vip", "会员", days); // the test's own grant
        FragmentActivity home = AppStart.home();
        AppStart.signIn(phone);
        assertTrue(LoginManage.INSTANCE.isVip());
        return home;
    }

    /**
     * Signs in through the app a user who buys the operator's membership where the router sends a signed-in user who
     * is none (ACTION_VIP with a buy request: the VIP intro, which places the order at once, its term the year card's
     * that the app sends with the product): 支付宝's stand-in answers unpaid, the test's own call pays the stored order,
     * and on the pay screen's answer the intro binds the order (/platform/vip/bind) and, VIP now, leaves for the centre.
     */
    private FragmentActivity member(String phone) {
        BackendStore.Product vip = new BackendStore.Product();
        vip.id = "vip";
        vip.name = "会员";
        vip.amount = 98f;
        vip.module = "vip";
        vip.vipSign = "vip";
        store.products.put(vip.id, vip);
        FragmentActivity home = AppStart.home();
        AppStart.signIn(phone);
        assertFalse(LoginManage.INSTANCE.isVip());
        SuperIntentManage.INSTANCE.openModule(home, ActionConstants.ACTION_VIP, "buy");
        Intent toIntro = shadowOf(home).getNextStartedActivity();
        assertEquals(VipIntroActivity.class.getName(), toIntro.getComponent().getClassName());
        VipIntroActivity intro = openScreen(VipIntroActivity.class, toIntro);
        ShadowActivity.IntentForResult[] pay = {null};
        assertTrue(AppStart.await(() -> (pay[0] = shadowOf(intro).getNextStartedActivityForResult()) != null));
        PayActivity entry = openScreen(PayActivity.class, pay[0].intent);
        Intent toPage = shadowOf(entry).getNextStartedActivityForResult().intent;
        ActivityController<com.talvavan.pay.PayActivity> screen = AppStart.keep(Robolectric.buildActivity(com.talvavan.pay.PayActivity.class, toPage)).setup();
        PayFragment page = (PayFragment) screen.get().getSupportFragmentManager().getFragments().get(0);
        assertTrue(AppStart.await(() -> page.payWayAdapter != null && page.payWayAdapter.getCount() > 1));
        com.talvavan.pay.PayFragmentTest.pickChannel(page, "支付宝");
        AppStart.tap(page.confirmButton);
        assertTrue(AppStart.await(() -> page.failDialog != null && page.failDialog.isShowing()));
        android.view.View popup = page.failDialog.getWindow().getDecorView();
        assertNotNull(AppStart.shown(popup, page.getString(com.talvavan.pay.R.string.pay_fail_tip)));
        AppStart.tap(AppStart.shown(popup, "取消")); // the failed pay's popup closed as a user closes it
        assertFalse(page.failDialog.isShowing());
        store.orders.get(page.orderModel.getOrderId()).status = 1; // the test's own call, as an operator's server would
        screen.pause().stop().restart().start().resume();
        assertTrue(AppStart.await(() -> screen.get().isFinishing()));
        shadowOf(entry).receiveResult(toPage, shadowOf(screen.get()).getResultCode(), shadowOf(screen.get()).getResultIntent());
        assertTrue(AppStart.await(entry::isFinishing));
        shadowOf(intro).receiveResult(pay[0].intent, shadowOf(entry).getResultCode(), shadowOf(entry).getResultIntent());
        assertTrue(AppStart.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the bind waits a second before it reads the user
            return intro.isFinishing();
        }));
        assertTrue(LoginManage.INSTANCE.isVip());
        return home;
    }

    private VipCenterActivity centre(FragmentActivity home) {
        SuperIntentManage.INSTANCE.openModule(home, ActionConstants.ACTION_VIP, "");
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(VipCenterActivity.class.getName(), intent.getComponent().getClassName());
        return openScreen(VipCenterActivity.class, intent);
    }

    private static VipCenterEquityFragment equities(VipCenterActivity centre) {
        VipCenterEquityFragment[] page = {null};
        AppStart.await(() -> {
            for (Fragment f : centre.getSupportFragmentManager().getFragments()) {
                if (f instanceof VipCenterEquityFragment) page[0] = (VipCenterEquityFragment) f;
            }
            List<Object> items = page[0] == null ? null : page[0].getEquityViewModel().getMItemList().getValue();
            return items != null && loadType(items) != 2;
        });
        return page[0];
    }

    @Test
    public void aMemberSeesTheCataloguesEquitiesReceivesAWelfareAndNearTheEndIsAskedToRenewOnce() {
        ShopStore.Equity group = shop.addEquity("new", "会员权益", "权益");
        ShopStore.EquityItem gift = shop.addEquityItem(group, "mzlfb", "每周礼包", "receive");
        FragmentActivity home = grantedMember("13800138444", 10);
        VipCenterActivity centre = centre(home);
        // one card heads the centre, laid out: the member's VIP card
        androidx.recyclerview.widget.RecyclerView cards = (androidx.recyclerview.widget.RecyclerView) centre.getViewBinding().vVp2User.getChildAt(0);
        assertTrue(AppStart.await(() -> cards.getChildCount() > 0 && AppStart.onScreen(cards.getChildAt(0))));
        assertEquals(1, cards.getChildCount());
        assertTrue(DataBindingUtil.getBinding(cards.getChildAt(0)) instanceof BinderVipCenterBinding);
        VipCenterEquityFragment page = equities(centre);
        // the equity page fills the pager below the tabs and lays the catalogue's equity row out, with its welfare
        androidx.recyclerview.widget.RecyclerView rows = page.getViewBinding().vRvContent;
        assertTrue(AppStart.await(() -> rows.isShown() && rows.getChildCount() > 0
                && rows.getChildAt(0).getWidth() > 0 && rows.getChildAt(0).getHeight() > 0));
        assertTrue(oms.mmc.lib_im.ImStart.shows(rows.getChildAt(0), "会员权益"));
        assertTrue(AppStart.await(() -> AppStart.shown(rows, "每周礼包") != null));

        // the welfare's 马上领取 (not yet received), laid out in its row (the header scrolls away as the row is brought in): the first tap
        // shows its guide, whose 马上领取 receives it
        String receive = centre.getString(oms.mmc.dramevex.plug.R.string.lj_service_mashanglingqu);
        android.widget.TextView[] get = {null};
        assertTrue(AppStart.await(() -> (get[0] = AppStart.shown(rows, receive)) != null));
        AppStart.tap(get[0]);
        android.view.View[] go = {null};
        assertTrue(AppStart.await(() -> (go[0] = guideGo(centre)) != null));
        AppStart.tap(go[0]);
        AppStart.await(() -> shop.welfare.size() == 1);
        assertEquals(1, shop.welfare.size());
        // the app's own notice of the receipt refreshes the row, which now offers 立即查看
        String toUse = centre.getString(oms.mmc.dramevex.plug.R.string.lj_service_lijichakan);
        AppStart.await(() -> {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS); // the row laid out again
            return AppStart.shown(rows, toUse) != null;
        });
        assertNotNull(AppStart.shown(rows, toUse));

        // ten days left: the first back shows the renewal offer and stays; the second leaves
        centre.onBackPressed();
        assertTrue(AppStart.await(() -> renewalOffer(centre) != null));
        assertFalse(centre.isFinishing());
        AppStart.tap(renewalOffer(centre).findViewById(oms.mmc.dramevex.plug.R.id.vIvClose)); // the offer closed
        assertTrue(AppStart.await(() -> renewalOffer(centre) == null));
        centre.onBackPressed();
        assertTrue(centre.isFinishing());

        // back at the top (the header drawn down again by a finger), its 使用说明 opens the help page, whose 使用说明 opens the guide
        String use = centre.getString(oms.mmc.dramevex.plug.R.string.lj_service_shiyongshuoming);
        android.widget.TextView[] help0 = {null};
        assertTrue(AppStart.await(() -> {
            if ((help0[0] = AppStart.shown(centre.getViewBinding().getRoot(), use)) != null) return true;
            AppStart.swipe(centre.getWindow().getDecorView(), 0, 0.5f); // the screen drawn down by a finger
            return false;
        }));
        AppStart.tap(help0[0]);
        VipHelpCenterActivity help = openScreen(VipHelpCenterActivity.class, shadowOf(centre).getNextStartedActivity());
        AppStart.tap(help.getViewBinding().vClUse);
        Intent guideIntent = shadowOf(help).getNextStartedActivity();
        assertEquals(VipGuideActivity.class.getName(), guideIntent.getComponent().getClassName());
        VipGuideActivity guide = openScreen(VipGuideActivity.class, guideIntent);
        // the guide lays out the catalogue's equity group as its row
        assertTrue(AppStart.await(() -> oms.mmc.lib_im.ImStart.laidOutRow(guide.getViewBinding().vRvContent, "会员权益") != null));
    }

    /**
     * The operator's renewal (lj_vip_renew_sale) at 98 with a member price of 68: a member's card offers it at 68,
     * 立减30元, and its 续费 pays for the membership at the member price (price type vip): the pay page and the order.
     */
    @Test
    public void aMembersRenewalIsPricedAtTheMemberPrice() {
        BackendStore.Product vip = new BackendStore.Product();
        vip.id = "vip";
        vip.amount = 98f;
        vip.vipSign = "vip";
        store.products.put(vip.id, vip);
        BackendStore.Product renew = new BackendStore.Product();
        renew.id = "lj_vip_renew_sale";
        renew.name = "会员续费";
        renew.amount = 98f;
        renew.vipAmount = 68f; // the operator's member price
        store.products.put(renew.id, renew);
        VipCenterActivity centre = centre(grantedMember("13812038447", 100));
        android.view.View window = centre.getWindow().getDecorView();
        assertTrue(AppStart.await(() -> AppStart.shown(window, "立减30元") != null));
        AppStart.tap(AppStart.shown(window, "续费价 ¥68 立即续费"));
        ShadowActivity.IntentForResult[] pay = {null};
        assertTrue(AppStart.await(() -> (pay[0] = shadowOf(centre).getNextStartedActivityForResult()) != null));
        PayActivity entry = openScreen(PayActivity.class, pay[0].intent);
        PayFragment page = (PayFragment) AppStart.keep(Robolectric.buildActivity(com.talvavan.pay.PayActivity.class,
                shadowOf(entry).getNextStartedActivityForResult().intent)).setup().get().getSupportFragmentManager().getFragments().get(0);
        assertTrue(AppStart.await(() -> page.payWayAdapter != null && page.payWayAdapter.getCount() > 1));
        assertTrue(AppStart.onScreen(page.priceText));
        assertEquals("¥68", page.priceText.getText().toString());
        com.talvavan.pay.PayFragmentTest.pickChannel(page, "支付宝");
        AppStart.tap(page.confirmButton);
        assertTrue(AppStart.await(() -> page.orderModel != null));
        assertEquals(68f, store.orders.get(page.orderModel.getOrderId()).amount, 0.001f);
    }

    /**
     * The operator's upgrade (lj_vip_update_sale) at 128 with a sale price of 98: a sale card holder's upgrade entry
     * reads 原价：128 and ¥98, and its tap pays for the membership at the sale price (price type sale).
     */
    @Test
    public void aSaleCardHoldersUpgradeIsPricedAtTheSalePrice() {
        BackendStore.Product vip = new BackendStore.Product();
        vip.id = "vip";
        vip.amount = 128f;
        vip.vipSign = "vip";
        store.products.put(vip.id, vip);
        BackendStore.Product update = new BackendStore.Product();
        update.id = "lj_vip_update_sale";
        update.name = "升级会员";
        update.amount = 128f;
        update.saleAmount = 98f; // the operator's sale price
        store.products.put(update.id, update);
        BackendStore.User user = store.newUser();
        user.phone = "13812038705";
        shop.grantVip(user.id, "chaozhi", "超值卡", 100); // the test's own grant
        FragmentActivity home = AppStart.home();
        AppStart.signIn(user.phone);
        // the sale card that the app fetches after the sign-in, which the router's choice reads
        assertTrue(AppStart.await(LoginManage.INSTANCE::isOpenSaleCard));
        VipCenterActivity centre = centre(home);
        android.view.View window = centre.getWindow().getDecorView();
        assertTrue(AppStart.await(() -> AppStart.shown(window, "¥98") != null));
        assertNotNull(AppStart.shown(window, "原价：128"));
        AppStart.tap(centre.getViewBinding().vClVipUpdate);
        ShadowActivity.IntentForResult[] pay = {null};
        assertTrue(AppStart.await(() -> (pay[0] = shadowOf(centre).getNextStartedActivityForResult()) != null));
        PayActivity entry = openScreen(PayActivity.class, pay[0].intent);
        PayFragment page = (PayFragment) AppStart.keep(Robolectric.buildActivity(com.talvavan.pay.PayActivity.class,
                shadowOf(entry).getNextStartedActivityForResult().intent)).setup().get().getSupportFragmentManager().getFragments().get(0);
        assertTrue(AppStart.await(() -> page.payWayAdapter != null && page.payWayAdapter.getCount() > 1));
        assertEquals("¥98", page.priceText.getText().toString());
        com.talvavan.pay.PayFragmentTest.pickChannel(page, "支付宝");
        AppStart.tap(page.confirmButton);
        assertTrue(AppStart.await(() -> page.orderModel != null));
        assertEquals(98f, store.orders.get(page.orderModel.getOrderId()).amount, 0.001f);
    }

    /** The renewal offer (VipRenewInterceptDialog) that the centre shows over its content, or null. */
    private static oms.mmc.main.ui.dialog.VipRenewInterceptDialog renewalOffer(VipCenterActivity centre) {
        android.view.ViewGroup content = centre.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof oms.mmc.main.ui.dialog.VipRenewInterceptDialog) {
                return (oms.mmc.main.ui.dialog.VipRenewInterceptDialog) content.getChildAt(i);
            }
        }
        return null;
    }

    /** The go button of the VIP click guide that the centre shows over its content, when it is laid out. */
    private static android.view.View guideGo(VipCenterActivity centre) {
        android.view.ViewGroup content = centre.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof oms.mmc.mine.dialog.VipCenterClickGuideDialog) {
                android.view.View go = content.getChildAt(i).findViewById(oms.mmc.dramevex.plug.R.id.vTvGo);
                if (go != null && AppStart.onScreen(go)) return go;
            }
        }
        return null;
    }

    @Test
    public void aBoughtMembershipHoldsTheYearItsOrderCarriesLeavesAtOnceAndTheRecordsListWhatTheAppKept() {
        FragmentActivity home = member("13800138445");
        long now = System.currentTimeMillis() / 1000;
        VipCenterActivity centre = centre(home);
        // the card shows the term's end: a year from the purchase, as the year card's order carries it
        ShopStore.Vip term = shop.vipsOf(MsgHandler.getMsgHandler().getUserId(), true).get(0);
        assertTrue(Math.abs(term.end - now - 365 * 86400L) < 120);
        String end = centre.getString(oms.mmc.dramevex.plug.R.string.lj_service_vipyouxiaoqizhi) + "\n"
                + new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(new java.util.Date(term.end * 1000));
        assertTrue("the card shows no " + end, AppStart.await(() -> AppStart.shown(centre.getWindow().getDecorView(), end) != null));
        centre.onBackPressed(); // a year left: back leaves at once
        assertTrue(centre.isFinishing());

        SuperIntentManage.INSTANCE.openModule(home, ActionConstants.ACTION_VIP_LIULANJILV, "");
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(VipCenterRecordFragment.class, intent.getSerializableExtra("extra_key_data_fragment_class"));
        ActivityController<LjFragmentActivity> host = Robolectric.buildActivity(LjFragmentActivity.class, intent).setup();
        VipCenterRecordFragment records = null;
        for (Fragment f : host.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof VipCenterRecordFragment) records = (VipCenterRecordFragment) f;
        }
        BaseLoadView load = records.getViewBinding().vBaseLoadView;
        AppStart.await(() -> load.getCurrentType() == BaseLoadView.Status.EMPTY);
        assertEquals(BaseLoadView.Status.EMPTY, load.getCurrentType());

        // a module kept what the user looked at: the page, back in front, lists it
        RecordModel person = new RecordModel();
        person.setId("r1");
        person.setName("张三");
        VipManage.INSTANCE.upLoadHistoryRecord(host.get(), person, 1, "year", "八字排盘", null, null);
        assertTrue(AppStart.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "lj_action_look_history_add".equals(i.getAction())))); // the module's "history added"
        host.pause().resume();
        AppStart.await(() -> load.getCurrentType() == BaseLoadView.Status.CONTENT);
        assertEquals(BaseLoadView.Status.CONTENT, load.getCurrentType());
        host.pause().stop().destroy();
    }

    @Test
    public void openedForAUserWithoutACardTheCentreShowsNone() {
        FragmentActivity home = AppStart.home();
        AppStart.signIn("13800138446");
        VipCenterActivity.Companion.startActivity(home, null);
        VipCenterActivity centre = openScreen(VipCenterActivity.class, shadowOf(home).getNextStartedActivity());
        equities(centre);
        assertFalse(centre.getViewBinding().vVp2User.isShown());
        assertEquals(0, ((androidx.recyclerview.widget.RecyclerView) centre.getViewBinding().vVp2User.getChildAt(0)).getChildCount());
    }

    /** The screens a test opens; closed after the test, which cancels the requests they started. */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    private <T extends Activity> T openScreen(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> screen : screens) screen.pause().stop().destroy();
        AppStart.close();
        shop.equities.clear();
        shop.welfare.clear();
        shop.vips.clear();
        store.products.remove("vip");
        store.products.remove("lj_vip_renew_sale");
        store.products.remove("lj_vip_update_sale");
        shop.histories.clear();
        MsgHandler.getMsgHandler().quit(RuntimeEnvironment.getApplication());
    }
}
