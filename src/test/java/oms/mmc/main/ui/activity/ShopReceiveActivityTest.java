package oms.mmc.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.databinding.ShopReceiveTwoBinding;
import app.login.MsgHandler;
import lingji.backend.BackendServer;
import lingji.backend.ShopStore;
import oms.mmc.centerservice.dialog.LJTitleDialog;
import oms.mmc.dramevex.plug.R;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.main.model.ShopReceiveVM;
import oms.mmc.main.ui.adapter.ShopReceiveGoodBinder;
import oms.mmc.main.ui.fragment.ShopReceiveTwoFragment;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.fortunetelling.corelibrary.activity.UserOrderAcitvity;
import oms.mmc.mine.bean.GoodOrderDetail;
import oms.mmc.mine.person.GoodOrderFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Receiving a member's good, opened as the VIP centre's welfare opens it (ShopReceiveActivity.startUI):
 * the goods come from the back end's catalogue; the form refuses an empty name by its own check;
 * the back end refuses a user without a membership; a member's full form is claimed, the claim's
 * id ends the flow on its success page, and the claim comes back among the goods orders.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopReceiveActivityTest {

    private final ShopStore shop = BackendServer.ensureStarted().shop().store();

    /** One tap on a debounced button (one tap per 300 ms, wall clock). */
    private static void tap(View button) throws InterruptedException {
        Thread.sleep(350);
        button.performClick();
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            ShadowLooper.idleMainLooper();
        }
    }

    private static LJTitleDialog dialog(Activity screen) {
        ViewGroup content = screen.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof LJTitleDialog) return (LJTitleDialog) content.getChildAt(i);
        }
        return null;
    }

    private static void confirm(Activity screen) throws InterruptedException {
        AppStart.await(() -> dialog(screen) != null);
        tap(dialog(screen).findViewById(R.id.vTvConfirm));
    }

    @Test
    public void anEmptyNameIsRefusedThenAMembersFullFormIsClaimed() throws Exception {
        ShopStore.Good good = shop.addGood("平安符", "0", "29");
        var home = AppStart.home();
        AppStart.signIn("13800138442");
        ShopReceiveActivity.Companion.startUI(home, null, null);
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        ShopReceiveActivity screen = AppStart.open(Robolectric.buildActivity(ShopReceiveActivity.class, started.intent));
        ShopReceiveVM model = screen.getViewModel();
        AppStart.await(() -> model.getLiveItemList().getValue() != null);
        ShopReceiveGoodBinder.ShopGoodItem item = (ShopReceiveGoodBinder.ShopGoodItem) model.getLiveItemList().getValue().get(0);
        assertEquals("平安符", item.getBean().getGoods_name());

        model.chooseGood(item.getBean());
        AppStart.await(() -> screen.getViewBinding().vVp2.getCurrentItem() == 1);
        ShopReceiveTwoBinding form = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShopReceiveTwoFragment) form = ((ShopReceiveTwoFragment) f).getViewBinding();
        }
        assertNotNull(form);
        form.vAEtPhone.setText("13800138442");
        tap(form.vATvGet);
        assertEquals(screen.getString(R.string.lj_service_hint_input_name), ShadowToast.getTextOfLatestToast());
        assertNull(dialog(screen));

        form.vAEtName.setText("张三");
        tap(form.vATvArea);
        model.getAreaPicker().getChooseAreaListener().onChooseAreaResult("广东省", "广州市", "天河区"); // the picker's choice
        form.vAEtAddress.setText("天河路1号");
        tap(form.vATvGet);
        confirm(screen);
        // no membership: the back end refuses, the form stays
        AppStart.await(() -> "会员才能领取".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("会员才能领取", ShadowToast.getTextOfLatestToast());
        assertEquals(1, screen.getViewBinding().vVp2.getCurrentItem());

        shop.grantVip(MsgHandler.getMsgHandler().getUserId(), "vip", "会员", 30); // the test's own grant
        tap(form.vATvGet);
        confirm(screen);
        AppStart.await(() -> screen.getViewBinding().vVp2.getCurrentItem() == 2);
        assertEquals(2, screen.getViewBinding().vVp2.getCurrentItem());
        ShopStore.Claim claim = shop.claims.get(0);
        assertEquals(claim.id, model.getLiveGoodOrderId().getValue());
        assertEquals(good.id, claim.items.get(0)[0]);
        assertEquals("中国广东省广州市天河区天河路1号", claim.address);
        screen.finish();
        assertTrue(shadowOf(screen).getResultIntent().getBooleanExtra("isGetSuccess", false));

        // the claim comes back on the goods tab of the orders (ACTION_USER_ORDER, "2")
        SuperIntentManage.INSTANCE.openModule(home, ActionConstants.ACTION_USER_ORDER, "2");
        UserOrderAcitvity orders = AppStart.open(Robolectric.buildActivity(UserOrderAcitvity.class, shadowOf(home).getNextStartedActivity()));
        GoodOrderFragment[] tab = {null};
        AppStart.await(() -> {
            for (Fragment f : orders.getSupportFragmentManager().getFragments()) if (f instanceof GoodOrderFragment) tab[0] = (GoodOrderFragment) f;
            return tab[0] != null && tab[0].getView() != null;
        });
        List<GoodOrderDetail> listed = new ArrayList<>();
        tab[0].getOrderModel().requestOrderList(true, (status, list, msg) -> {
            if (list != null) listed.addAll(list);
            return null;
        });
        AppStart.await(() -> !listed.isEmpty());
        assertEquals(claim.id, listed.get(0).getOrderId());
        assertEquals("平安符", listed.get(0).getGoods().get(0).getGoods_name());
    }

    @After
    public void tearDown() {
        AppStart.close();
        shop.goods.clear();
        shop.claims.clear();
        shop.vips.clear();
        MsgHandler.getMsgHandler().quit(RuntimeEnvironment.getApplication());
    }
}
