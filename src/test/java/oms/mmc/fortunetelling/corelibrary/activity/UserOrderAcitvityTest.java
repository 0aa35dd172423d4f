package oms.mmc.fortunetelling.corelibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import oms.mmc.centerservice.manage.pay.OrderMigrationService;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.activity.newest.SuperMainActivity;
import lingji.backend.BackendServer;
import lingji.backend.BackendStore;

/**
 * The order screen as the router opens it (ACTION_USER_ORDER: UserOrderAcitvity with the "tab"
 * extra): three pages, normal, calravio and goods orders, opened on the asked tab; the normal tab lists a
 * signed-in user's paid orders.
 */
@RunWith(RobolectricTestRunner.class)
public class UserOrderAcitvityTest {

    @After
    public void closeScreens() {
        AppStart.close();
        BackendServer.ensureStarted().store().resources.values().removeIf(r -> r.module != null && r.module.startsWith("ljms_setup_"));
        com.lzy.okgo.db.CacheManager.getInstance().clear(); // nor the mine page's entries of this test for the next
    }

    /**
     * 我的订单 as a user reaches it, by 我的's 我的订单 entry (the operator's): its bar names it, and its end control opens
     * the menu with its three worded buttons; 同步订单, signed out, asks the user to sign in, in words.
     */
    @Test
    public void theEndControlOpensTheMenuWhoseSyncAsksASignedOutUserToSignIn() {
        SuperMainActivity home = AppStart.home();
        BackendStore store = BackendServer.ensureStarted().store();
        com.lzy.okgo.db.CacheManager.getInstance().clear(); // the mine page's entries are cached for two hours
        String module = oms.mmc.centerservice.manage.SuperShieldManage.INSTANCE.isShieldQiFu() ? "ljms_setup_npray" : "ljms_setup_pray";
        BackendStore.Resource group = store.addResource(module, "0", "我的订单", null, 1);
        group.name = "wddd";
        store.addResource(module, group.id, "普通订单", "{\"action\":\"110\",\"actioncontent\":\"{\\\"modulename\\\":\\\"action_user_order\\\",\\\"data\\\":\\\"0\\\"}\"}", 1);
        AppStart.tap(AppStart.shown(home.getBinding().tabLayout, "我的"));
        android.widget.TextView[] entry = {null};
        assertTrue(AppStart.await(() -> (entry[0] = AppStart.shown(home.getWindow().getDecorView(), "普通订单")) != null));
        shadowOf(home).clearNextStartedActivities();
        AppStart.tap(entry[0]);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(UserOrderAcitvity.class.getName(), next.getComponent().getClassName());
        UserOrderAcitvity screen = AppStart.open(Robolectric.buildActivity(UserOrderAcitvity.class, next));
        assertNotNull(AppStart.shown(screen.topView, screen.getString(R.string.dramevex_user_order_title)));

        AppStart.tap(screen.topView.findViewById(R.id.vBaseTopFlEndOne));
        assertTrue(screen.menuWindow.isShowing());
        android.view.View menu = screen.menuWindow.getContentView();
        assertNotNull(AppStart.shown(menu, "订单恢复"));
        assertNotNull(AppStart.shown(menu, "VIP订单恢复"));
        AppStart.tap(AppStart.shown(menu, "同步订单"));
        android.view.View prompt = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(AppStart.shown(prompt, screen.getString(R.string.dramevex_login_tip_text12)));
        assertNotNull(AppStart.shown(prompt, "取消"));
        assertNotNull(AppStart.shown(prompt, "登录"));
    }

    /**
     * Signed in, the 普通订单 tab (the first) builds its page and lists the user's paid order, by its subject and its
     * 订单号, and the user's paid order of the older pay system, with no network error shown.
     */
    @Test
    public void normalTabListsThePaidOrders() {
        SuperMainActivity home = AppStart.home();
        String phone = "13800138020";
        AppStart.signIn(phone);
        shadowOf(home).clearNextStartedActivities();
        BackendStore store = BackendServer.ensureStarted().store();
        BackendStore.Order order = store.newOrder();
        order.userId = store.findUser(phone).id;
        order.subject = "紫微年运";
        order.amount = 18f;
        order.status = 1;
        // the older pay system's paid order of the user, on a device of theirs
        BackendStore.Order older = new BackendStore.Order();
        older.orderId = "OLD" + order.orderId;
        older.userId = order.userId;
        older.subject = "八字精批";
        older.createdAt = BackendStore.now();
        older.status = 1;
        store.oldOrders.put("another device", new java.util.ArrayList<>(java.util.List.of(older)));

        SuperIntentManage.INSTANCE.openModule(home, ActionConstants.ACTION_USER_ORDER, "0");
        UserOrderAcitvity screen = AppStart.open(Robolectric.buildActivity(UserOrderAcitvity.class, shadowOf(home).getNextStartedActivity()));
        assertEquals(0, screen.viewPager.getCurrentItem());
        assertTrue(AppStart.await(() -> AppStart.shown(screen.viewPager, "紫微年运") != null));
        assertNotNull(AppStart.shown(screen.viewPager, screen.getString(R.string.dramevex_order_orderid) + order.orderId));
        assertTrue(AppStart.await(() -> AppStart.shown(screen.viewPager, "八字精批") != null));
        assertNotNull(AppStart.shown(screen.viewPager, screen.getString(R.string.dramevex_order_orderid) + older.orderId));
        assertFalse(ShadowToast.showedToast(screen.getString(R.string.dramevex_netword_unusual)));
    }

    /**
     * 订单恢复, signed in, on a device with an older order that no user holds: the order check counts it, the sync gives
     * it to the user, and the migration starts, with no error shown.
     */
    @Test
    public void recoveryGivesTheDevicesOlderOrderToTheUser() {
        SuperMainActivity home = AppStart.home();
        String phone = "13800138021";
        AppStart.signIn(phone);
        shadowOf(home).clearNextStartedActivities();
        BackendStore store = BackendServer.ensureStarted().store();
        BackendStore.Order older = new BackendStore.Order();
        older.orderId = store.newId("OLD");
        older.subject = "八字精批";
        older.createdAt = BackendStore.now();
        older.status = 1;
        store.oldOrders.put(oms.mmc.fortunetelling.baselibrary.manage.AppManager.getDeviceID(), new java.util.ArrayList<>(java.util.List.of(older)));

        SuperIntentManage.INSTANCE.openModule(home, ActionConstants.ACTION_USER_ORDER, "0");
        UserOrderAcitvity screen = AppStart.open(Robolectric.buildActivity(UserOrderAcitvity.class, shadowOf(home).getNextStartedActivity()));
        while (shadowOf(screen).getNextStartedService() != null) { } // the services started before, as the push's
        AppStart.tap(screen.topView.findViewById(R.id.vBaseTopFlEndOne));
        AppStart.tap(AppStart.shown(screen.menuWindow.getContentView(), "订单恢复"));
        String user = store.findUser(phone).id;
        assertTrue(AppStart.await(() -> user.equals(older.userId)));
        assertTrue(AppStart.await(() -> shadowOf(screen).peekNextStartedService() != null));
        assertEquals(OrderMigrationService.class.getName(), shadowOf(screen).getNextStartedService().getComponent().getClassName());
        assertEquals(screen.getString(R.string.dramevex_oreder_recover_ing), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void opensOnTheAskedTab() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SuperIntentManage.INSTANCE.openModule(host, ActionConstants.ACTION_USER_ORDER, "2");
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(UserOrderAcitvity.class.getName(), intent.getComponent().getClassName());
        UserOrderAcitvity screen = AppStart.open(Robolectric.buildActivity(UserOrderAcitvity.class, intent));

        assertEquals(3, screen.viewPager.getAdapter().getCount());
        assertEquals(2, screen.viewPager.getCurrentItem());
        assertEquals("商品订单", screen.viewPager.getAdapter().getPageTitle(2).toString());
    }
}
