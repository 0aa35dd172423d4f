package oms.mmc.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import analytics2.OnlineParamManager;
import app.databinding.ShopReceiveTwoBinding;
import app.endpoints2.ApiConfig;
import oms.mmc.bean.ShopGoodNewInfo;
import oms.mmc.centerservice.dialog.LJTitleDialog;
import oms.mmc.dramevex.plug.R;
import oms.mmc.main.model.ShopReceiveVM;
import oms.mmc.main.ui.fragment.ShopReceiveTwoFragment;

/**
 * Receiving a member's good, opened as the VIP centre's welfare opens it (ShopReceiveActivity.startUI):
 * choosing a good moves to the form and back returns to the list; the form refuses a missing name,
 * area and address by its own checks; a confirmed claim goes nowhere (the code names no address for
 * it), so the screen stays on the form and reports no success when it closes.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopReceiveActivityTest {

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** One tap on a debounced button (one tap per 300 ms, wall clock). */
    private static void tap(View button) throws InterruptedException {
        Thread.sleep(350);
        button.performClick();
        settle();
    }

    private static LJTitleDialog dialog(Activity screen) {
        ViewGroup content = screen.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof LJTitleDialog) return (LJTitleDialog) content.getChildAt(i);
        }
        return null;
    }

    @Test
    public void choosesAGoodThenTheFormChecksEachFieldAndTheClaimStaysUnsent() throws Exception {
        OnlineParamManager.getInstance().setAppId(ApiConfig.APP_ID);
        FragmentActivity vipCentre = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ShopReceiveActivity.Companion.startUI(vipCentre, null, null);
        ShadowActivity.IntentForResult started = shadowOf(vipCentre).getNextStartedActivityForResult();
        assertEquals(ShopReceiveActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(100, started.requestCode);
        ShopReceiveActivity screen = Robolectric.buildActivity(ShopReceiveActivity.class, started.intent).setup().get();
        settle();
        ShopReceiveVM model = screen.getViewModel();
        assertNull(model.getLiveItemList().getValue()); // the goods list has no address in the code

        model.chooseGood(new ShopGoodNewInfo(null, "平安符", "7", null, null, null, null, null, null, null));
        settle();
        assertEquals(1, screen.getViewBinding().vVp2.getCurrentItem());
        assertEquals("[{\"id\":\"7\",\"num\":\"1\",\"sku\":\"\",\"sku_name\":\"\"}]", model.getLiveGoodData().getValue());
        screen.onBackPressedSupport();
        settle();
        assertEquals(0, screen.getViewBinding().vVp2.getCurrentItem());
        assertFalse(screen.isFinishing());

        model.chooseGood(new ShopGoodNewInfo(null, "平安符", "7", null, null, null, null, null, null, null));
        settle();
        ShopReceiveTwoBinding form = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShopReceiveTwoFragment) form = ((ShopReceiveTwoFragment) f).getViewBinding();
        }
        assertNotNull(form);
        form.vAEtPhone.setText("13800000000");
        tap(form.vATvGet);
        assertEquals(screen.getString(R.string.lj_service_hint_input_name), ShadowToast.getTextOfLatestToast());
        form.vAEtName.setText("张三");
        tap(form.vATvGet);
        assertEquals(screen.getString(R.string.lj_service_hint_input_area), ShadowToast.getTextOfLatestToast());

        tap(form.vATvArea);
        model.getAreaPicker().getChooseAreaListener().onChooseAreaResult("广东省", "广州市", "天河区"); // the picker's choice
        assertEquals("中国广东省广州市天河区", model.getLiveArea().getValue());
        tap(form.vATvGet);
        assertEquals(screen.getString(R.string.lj_service_hint_input_address), ShadowToast.getTextOfLatestToast());
        assertNull(dialog(screen));

        form.vAEtAddress.setText("天河路1号");
        tap(form.vATvGet);
        LJTitleDialog confirm = dialog(screen);
        assertNotNull(confirm);
        tap(confirm.findViewById(R.id.vTvConfirm));
        settle();
        assertEquals("", model.getLiveGoodOrderId().getValue());
        assertEquals(1, screen.getViewBinding().vVp2.getCurrentItem());

        screen.finish();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertFalse(shadowOf(screen).getResultIntent().getBooleanExtra("isGetSuccess", true));
    }
}
