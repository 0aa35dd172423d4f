package app.module.init;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import com.talvavan.pay.model.CouponModel;
import oms.mmc.centerservice.manage.CouponAllManage;
import oms.mmc.centerservice.manage.VipManage;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.util.PreferenceUtils;
import oms.mmc.fortunetelling.corelibrary.activity.PrizeActivity;
import oms.mmc.util.MmkvStore;

/**
 * The main screen's start-up prompts for a signed-in user: the prize list when a new prize was
 * announced (PrizeActivity.PRIZE, set by the prize check), the coupon that expires soonest (within
 * three days) in the prize line, and once a day a prompt to open VIP for a user without it.
 */
public final class PrizeDialogHelper {
    static final int EXPIRE_DAYS = 3;
    static final String KEY_NO_VIP_DAY = "main_no_vip_dialog_day";

    private PrizeDialogHelper() {
    }

    public static void showPrizeList(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if ((Boolean) MmkvStore.get(activity, PrizeActivity.PRIZE, false)) {
            activity.startActivity(new Intent(activity, PrizeActivity.class));
        }
    }

    public static void showExpireCoupon(Activity activity, TextView textView) {
        if (textView == null) {
            return;
        }
        CouponModel soonest = null;
        int soonestDays = Integer.MAX_VALUE;
        List<CouponModel> coupons = CouponAllManage.INSTANCE.getCouponModeData();
        if (coupons != null) {
            for (CouponModel coupon : coupons) {
                int days = CouponAllManage.INSTANCE.validityDay(coupon);
                if (days >= 0 && days <= EXPIRE_DAYS && days < soonestDays) {
                    soonest = coupon;
                    soonestDays = days;
                }
            }
        }
        if (soonest == null) {
            textView.setVisibility(View.GONE);
            return;
        }
        textView.setText(CouponAllManage.INSTANCE.prizeTitle(soonest));
        textView.setVisibility(View.VISIBLE);
    }

    public static void showNoVipDialog(final Activity activity) {
        if (activity == null || activity.isFinishing() || VipManage.INSTANCE.isVipOrHasUnBindVipOrder()) {
            return;
        }
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
        if (today.equals(PreferenceUtils.get(activity, KEY_NO_VIP_DAY, ""))) {
            return;
        }
        PreferenceUtils.put(activity, KEY_NO_VIP_DAY, today);
        new AlertDialog.Builder(activity)
                .setMessage("开通会员，畅享全部测算")
                .setPositiveButton("去开通", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        BaseLingJiApplication.getApp().getPluginService().openModule(activity, "ljvip", "main_no_vip_dialog");
                    }
                })
                .setNegativeButton("以后再说", null)
                .show();
    }
}
