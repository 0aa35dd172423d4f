package oms.mmc.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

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
import oms.mmc.mine.person.GoodOrderFragment;


/**
 * Receiving a member's good, opened as the VIP centre's welfare opens it (ShopReceiveActivity.startUI):
 * the goods come from the back end's catalogue; the form refuses an empty name by its own check;
 * the back end refuses a user without a membership; a member's full form is claimed, the claim's
 * id ends the flow on its success page, and the claim comes back among the goods orders.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopReceiveActivityTest {

    private final ShopStore shop = BackendServer.ensureStarted().shop().store();

    /** One tap, as a user taps (AppStart.tap), then the answers it asked for. */
    private static void tap(View button) throws InterruptedException {
        AppStart.tap(button);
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
        // the good's row laid out with its name; its 去领取 chooses it
        View page = screen.getViewBinding().vVp2;
        assertTrue(AppStart.await(() -> AppStart.shown(page, "平安符") != null));
        View goodRow = (View) AppStart.shown(page, "平安符").getParent().getParent();
        tap(AppStart.shown(goodRow, screen.getString(R.string.lj_plug_mine_go_get)));
        // the claim's form shows
        ShopReceiveTwoBinding[] shown = {null};
        assertTrue(AppStart.await(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (f instanceof ShopReceiveTwoFragment && f.getView() != null) shown[0] = ((ShopReceiveTwoFragment) f).getViewBinding();
            }
            return shown[0] != null && AppStart.onScreen(shown[0].vATvGet);
        }));
        ShopReceiveTwoBinding form = shown[0];
        AppStart.type(form.vAEtPhone, "13800138442");
        tap(form.vATvGet);
        assertEquals(screen.getString(R.string.lj_service_hint_input_name), ShadowToast.getTextOfLatestToast());
        assertNull(dialog(screen));

        AppStart.type(form.vAEtName, "张三");
        tap(form.vATvArea);
        // the area picker pops up: the province, city and district are picked in its columns, then 确定
        android.app.Dialog[] picker = {null};
        assertTrue(AppStart.await(() -> (picker[0] = org.robolectric.shadows.ShadowDialog.getLatestDialog()) != null
                && picker[0].isShowing() && picker[0].findViewById(R.id.options1) != null));
        pick(picker[0].findViewById(R.id.options1), "广东省");
        pick(picker[0].findViewById(R.id.options2), "广州市");
        pick(picker[0].findViewById(R.id.options3), "天河区");
        tap(AppStart.shown(picker[0].getWindow().getDecorView(), "确定"));
        assertEquals("中国广东省广州市天河区", form.vATvArea.getText().toString());
        AppStart.type(form.vAEtAddress, "天河路1号");
        tap(form.vATvGet);
        confirm(screen);
        // no membership: the back end refuses, the form stays
        AppStart.await(() -> "会员才能领取".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("会员才能领取", ShadowToast.getTextOfLatestToast());
        assertTrue(AppStart.onScreen(form.vATvGet));

        shop.grantVip(MsgHandler.getMsgHandler().getUserId(), "vip", "会员", 30); // the test's own grant
        tap(form.vATvGet);
        confirm(screen);
        // claimed: the last page shows the claim's order number
        assertTrue(AppStart.await(() -> !shop.claims.isEmpty()));
        ShopStore.Claim claim = shop.claims.get(0);
        String number = screen.getString(R.string.lj_plug_shangpingdingdanhao) + claim.id;
        assertTrue(AppStart.await(() -> AppStart.shown(screen.getViewBinding().vVp2, number) != null));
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
        // the goods tab lays out the claim's row, its goods inside it, each with a size
        RecyclerView rows = tab[0].getViewBinding().vRvOrder;
        AppStart.await(() -> shown(rows, "平安符") != null);
        View row = rows.getChildAt(0);
        assertTrue(row.getWidth() > 0 && row.getHeight() > 0);
        View name = shown(rows, "平安符");
        assertNotNull(name);
        assertTrue(name.getWidth() > 0 && name.getHeight() > 0);
        assertNotNull(shown(row, claim.id));
    }

    /** Taps the option in a picker's column, drawn up to it with a finger where it lies below. */
    private static void pick(View column, String option) throws InterruptedException {
        for (int i = 0; i < 20 && AppStart.shown(column, option) == null; i++) AppStart.swipe(column, 0, -0.5f);
        tap(AppStart.shown(column, option));
    }

    /** The text view under {@code v} whose shown text holds {@code text}. */
    private static TextView shown(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = shown(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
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
