package oms.mmc.fortunetelling.baselibrary.util;

import android.app.Activity;

import com.talvavan.pay.model.CouponModel;
import com.velviria.talvavan.login.http.TalvavanUserInFo;

import java.util.List;

import functions.TwoArgCallback;
import kotlin.Unit;
import oms.mmc.centerservice.manage.CouponAllManage;
import oms.mmc.centerservice.widget.dialog.LJCouponDialog;

/**
 * Shows a newly logged-in user the coupon waiting for them, once per user: the coupon list is
 * fetched and its first coupon is shown in the coupon popup.
 */
public final class NewUserCouponDialog {

    private static final String KEY_SHOWN = "new_user_coupon_shown_";

    private NewUserCouponDialog() {
    }

    public static void check(final Activity activity, TalvavanUserInFo userInFo) {
        final String key = KEY_SHOWN + userInFo.getUserId();
        if (MmkvStore.INSTANCE.getBoolData(key, false)) {
            return;
        }
        CouponAllManage.INSTANCE.refreshCouponData(activity, new TwoArgCallback<Boolean, List<CouponModel>, Unit>() {
            @Override
            public Unit invoke(Boolean success, List<CouponModel> coupons) {
                if (success && coupons != null && !coupons.isEmpty() && !activity.isFinishing()) {
                    MmkvStore.INSTANCE.saveData(key, true);
                    new LJCouponDialog(activity, coupons.get(0)).showNow();
                }
                return Unit.INSTANCE;
            }
        });
    }
}
