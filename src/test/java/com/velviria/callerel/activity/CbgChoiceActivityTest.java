package com.velviria.callerel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.talvavan.pay.model.CouponModel;
import com.velviria.callerel.R;
import com.velviria.callerel.ui.CbgHomeFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;

/**
 * The treasure pavilion (ACTION_CALLEREL opens CbgChoiceActivity with FLAG_ACTIVITY_NEW_TASK and
 * the action data as "ext_data_8"): the home list fragment fills the screen and gets the data;
 * leaving with a coupon pending shows the retention dialog once, then leaves.
 */
@RunWith(RobolectricTestRunner.class)
public class CbgChoiceActivityTest {

    @After
    public void clearCoupon() {
        AppStart.close();
        CbgHomeFragment.couponModel = null;
    }

    private ActivityController<CbgChoiceActivity> openAsRouter(String actionData) {
        Activity home = AppStart.home();
        SuperIntentManage.INSTANCE.openModule(home, ActionConstants.ACTION_CALLEREL, actionData);
        Intent intent = Shadows.shadowOf(home).getNextStartedActivity();
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        return AppStart.keep(Robolectric.buildActivity(CbgChoiceActivity.class, intent).setup());
    }

    @Test
    public void routerOpensHomeListWithItsData() {
        CbgChoiceActivity activity = openAsRouter("3").get();
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();

        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.cbd_home_ft);
        assertTrue(shown instanceof CbgHomeFragment);
        assertEquals(3, shown.getArguments().getInt("ext_data_8"));
        assertEquals("开运阁", ((TextView) activity.findViewById(R.id.cbg_top_title)).getText().toString());
    }

    @Test
    public void backWithDiscountCouponShowsRetentionOnceThenLeaves() {
        CbgChoiceActivity activity = openAsRouter("0").get();
        CouponModel coupon = new CouponModel();
        coupon.setType("discount");
        coupon.setDiscount(85f);
        coupon.setName("开运八五折券");
        coupon.setExpiredAt(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new Date(System.currentTimeMillis() + 3L * 24 * 3600 * 1000 + 3600 * 1000)));
        CbgHomeFragment.couponModel = coupon;
        CbgChoiceActivity.showDialogType = 0;

        activity.onBackPressed();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("8.5", ((TextView) dialog.findViewById(R.id.tv_num)).getText().toString());
        assertEquals("折", ((TextView) dialog.findViewById(R.id.tv_zhe)).getText().toString());
        assertEquals("开运八五折券", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("3天后过期", ((TextView) dialog.findViewById(R.id.tv_time)).getText().toString());
        assertNull(CbgHomeFragment.couponModel);
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
