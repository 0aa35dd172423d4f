package oms.mmc.fortunetelling.corelibrary.fragment.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.databinding5.OrderNumberFragmentBinding;
import app.databinding5.OrderOtherBinding;
import app.login.MsgHandler;
import lingji.backend.BackendServer;
import lingji.backend.BackendStore;
import oms.mmc.centerservice.status.LoadingState;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.fortunetelling.corelibrary.activity.CalravioOrderListUI;
import oms.mmc.fortunetelling.corelibrary.activity.UserOrderAcitvity;
import oms.mmc.fortunetelling.corelibrary.activity.WebBrowserActivity;
import oms.mmc.web.WebIntentParams;

/**
 * The calravio orders as the router opens the order screen on their tab (ACTION_USER_ORDER, "1"),
 * read from the back end's orders: the signed-in user's own list; an order found by its id opens
 * its page, an unknown id says so and an empty one asks for it; by phone, the orders are refused until the SMS code sent to it
 * is checked, then the phone's orders of the year are listed; an empty phone is asked for by its hint.
 */
@RunWith(RobolectricTestRunner.class)
public class CalraVioOrderLookupTest {

    private BackendStore.Order order;

    /** Taps the button as a user does, then lets the request it sends come back. */
    private static void tap(View button) throws InterruptedException {
        AppStart.tap(button);
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            ShadowLooper.idleMainLooper();
        }
    }

    private static <T extends Fragment> T page(UserOrderAcitvity screen, Class<T> type) {
        return page(screen.getSupportFragmentManager(), type);
    }

    /** The page of that type among the fragments, or among theirs (the calravio tab hosts its own pages). */
    private static <T extends Fragment> T page(androidx.fragment.app.FragmentManager fragments, Class<T> type) {
        for (Fragment f : fragments.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T inner = page(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    /** The next screen of that class that the screen starts (others that it starts meanwhile are passed over). */
    private static Intent started(UserOrderAcitvity screen, Class<?> type) {
        Intent[] next = {null};
        AppStart.await(() -> {
            Intent i = shadowOf(screen).getNextStartedActivity();
            if (i != null && i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) next[0] = i;
            return next[0] != null;
        });
        assertNotNull(next[0]);
        return next[0];
    }

    @Test
    public void anOrderIsFoundByItsIdAndByPhone() throws Exception {
        BackendStore store = BackendServer.ensureStarted().store();
        var home = AppStart.home();
        AppStart.signIn("13800138443");
        order = store.newOrder();
        order.userId = MsgHandler.getMsgHandler().getUserId();
        order.subject = "八字年运";
        SuperIntentManage.INSTANCE.openModule(home, ActionConstants.ACTION_USER_ORDER, "1");
        ActivityController<UserOrderAcitvity> controller = Robolectric.buildActivity(UserOrderAcitvity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        UserOrderAcitvity screen = controller.get();
        AppStart.await(() -> page(screen, CalraVioOrderAutoFragment.class) != null);
        androidx.recyclerview.widget.RecyclerView mine = page(screen, CalraVioOrderAutoFragment.class).getViewBinding().rvOrder;
        // the user's own order of the year, a row of its own showing the order's number
        assertTrue("the user's order not listed", AppStart.await(() -> AppStart.shown(mine, order.orderId) != null));
        assertEquals(1, mine.getChildCount());
        assertTrue("the order's row fills the list", mine.getChildAt(0).getHeight() != mine.getHeight());
        // the list keeps the page's height below the phone and year: it holds most of its row
        assertTrue("the list has no room for its row", mine.getHeight() >= mine.getChildAt(0).getHeight() * 3 / 4);

        View tabs = page(screen, CalraVioOrderFragment.class).getViewBinding().tabLayout;
        tap(AppStart.shown(tabs, "数字订单")); // the tab of the order number
        AppStart.await(() -> page(screen, CalraVioOrderNumberFragment.class).isResumed());
        OrderNumberFragmentBinding byId = page(screen, CalraVioOrderNumberFragment.class).getViewBinding();
        tap(byId.btnSearch); // an empty id: the form's own hint, nothing asked
        assertEquals("请输入订单号", ShadowToast.getTextOfLatestToast());
        AppStart.type(byId.etOrderCode, "LJ0");
        tap(byId.btnSearch);
        AppStart.await(() -> ShadowToast.showedToast("订单不存在"));
        assertTrue(ShadowToast.showedToast("订单不存在"));
        AppStart.type(byId.etOrderCode, order.orderId);
        tap(byId.btnSearch);
        WebIntentParams params = started(screen, WebBrowserActivity.class).getParcelableExtra("com_velviria_web_intent_params");
        assertEquals(BackendServer.ensureStarted().baseUrl() + "/web/order/" + order.orderId, params.getUrl());

        tap(AppStart.shown(tabs, "其他订单")); // the tab of the phone
        AppStart.await(() -> page(screen, CalraVioOrderOtherFragment.class).isResumed());
        OrderOtherBinding byPhone = page(screen, CalraVioOrderOtherFragment.class).getViewBinding();
        assertEquals("查询", byPhone.btnSearch.getText().toString());
        tap(byPhone.btnSearch); // no phone: the field's hint says what is missing, nothing asked
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        AppStart.type(byPhone.etPhone, "13800138443");
        // the year field, under the phone's where the form scrolls: its picker opens on this year, which is confirmed
        tap(byPhone.etYear);
        androidx.fragment.app.DialogFragment[] picker = {null};
        assertTrue(AppStart.await(() -> (picker[0] = (androidx.fragment.app.DialogFragment) page(screen, CalraVioOrderOtherFragment.class)
                .getChildFragmentManager().findFragmentByTag("YearPickerDialog")) != null && picker[0].getDialog() != null));
        tap(picker[0].getDialog().findViewById(oms.mmc.fortunetelling.corelibrary.R.id.btnConfirm));
        assertEquals(order.createdAt.substring(0, 4), byPhone.etYear.getText().toString());
        // the phone's orders are refused until the code sent to it is checked
        CalravioOrderListUI.Companion.startUI(screen, "13800138443", order.createdAt.substring(0, 4));
        ActivityController<CalravioOrderListUI> early = Robolectric.buildActivity(CalravioOrderListUI.class,
                started(screen, CalravioOrderListUI.class)).setup();
        View refused = early.get().getWindow().getDecorView();
        assertTrue(AppStart.await(() -> AppStart.shown(refused, "请先验证手机号") != null));
        assertNull(AppStart.shown(refused, order.orderId));
        early.destroy();
        tap(byPhone.btnGetCode);
        AppStart.await(() -> store.smsCodes.get("13800138443") != null);
        AppStart.type(byPhone.etCode, store.smsCodes.get("13800138443"));
        tap(byPhone.btnSearch);
        ActivityController<CalravioOrderListUI> result = Robolectric.buildActivity(CalravioOrderListUI.class,
                started(screen, CalravioOrderListUI.class)).setup();
        View listed = result.get().getWindow().getDecorView();
        assertTrue("the phone's order not listed", AppStart.await(() -> AppStart.shown(listed, order.orderId) != null));
        result.destroy();
        controller.pause().stop().destroy();
    }

    @After
    public void tearDown() {
        AppStart.close();
        if (order != null) BackendServer.ensureStarted().store().orders.remove(order.orderId);
        MsgHandler.getMsgHandler().quit(RuntimeEnvironment.getApplication());
    }
}
