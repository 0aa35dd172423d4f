/*
 * Hosts CbgHomeFragment as the main screen and adds back-press prompts around it. onCreate
 * attaches the fragment with the launcher's "ext_data_8" value, primes prices through PayHelper
 * and registers a receiver that calls the fragment's setHide on "PAY_SUCCESS_BROADCAST". Activity
 * results and window attachment are forwarded to the fragment by hand. On back, static state
 * decides the outcome: a pending CbgHomeFragment.couponModel opens the coupon dialog, a nonzero
 * showDialogType opens the VIP guide, and otherwise the screen closes.
 */
package com.velviria.callerel.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.talvavan.pay.model.CouponModel;
import com.velviria.callerel.R;
import com.velviria.callerel.ui.CbgHomeFragment;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.core.EventTracker;
import app.activity2.FullScreenActivity;
import app.core.AppConfig;
import app.core.GoodsDataLoader;
import app.core.ViewUtils;
import callerel.shengpin.FullScreenDialog;
import oms.mmc.util.ReceiverRegistrar;
import app.pay.PayHelper;
import app.ui2.VipCouponHelper;

public class CbgChoiceActivity extends FullScreenActivity {
    public CbgHomeFragment homeFragment;
    public PaySuccessReceiver payReceiver = new PaySuccessReceiver();
    /**
     * Static, so it is shared by every instance and set outside this class. A value of 0 sends
     * back presses down the coupon path, and any other value is passed to the VIP guide and then
     * reset to 0.
     */
    public static int showDialogType = 0;
    public static CouponModel mCouponModel;

    @Override
    public void initDatas() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestAds(false);
        requestAdsSize(false);
        setContentView(R.layout.cbg_activity_main);
        int statusBarHeight = ViewUtils.getStatusBarHeight(this);
        // Only status bars taller than 65 px move the content down, by the height minus 5: a bar
        // of 80 gives a top padding of 75.
        if (statusBarHeight > 65) {
            findViewById(R.id.cbd_home_ft).setPadding(0, statusBarHeight - 5, 0, 0);
        }
        if (homeFragment == null) {
            homeFragment = new CbgHomeFragment();
        }
        // Copies the launcher's "ext_data_8" int, default 0, into the fragment's arguments before
        // the fragment is attached.
        if (getIntent() != null) {
            int from = getIntent().getIntExtra("ext_data_8", 0);
            Bundle b = new Bundle();
            b.putInt("ext_data_8", from);
            homeFragment.setArguments(b);
        }
        replaceFragmentNo(R.id.cbd_home_ft, homeFragment);

        //开运阁价格初始化一下
        PayHelper.getPrice(this);
        EventTracker.onEvent(this, "V999_kaiyungejiemian", "V999_开运阁界面人数");

        IntentFilter filter = new IntentFilter();
        filter.addAction("PAY_SUCCESS_BROADCAST");
        ReceiverRegistrar.registerReceiver(this, payReceiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(payReceiver);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (homeFragment != null) {
            homeFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (homeFragment != null) {
            homeFragment.onAttachedToWindow();
        }
    }

    @Override
    public void onBackPressed() {
        // When a prompt is shown, the press is consumed and the screen stays open, so the next
        // press is judged again against the updated state.
        if (AppConfig.getInstance(getApplicationContext()).isGm()) {
            super.onBackPressed();
        } else {
            if (showDialogType == 0) {
                if (CbgHomeFragment.couponModel != null) {
                    showCouponDialog();
                } else {
                    super.onBackPressed();
                }
            } else {
                if (AppConfig.getInstance(CbgChoiceActivity.this).isHideVip()) {
                    super.onBackPressed();
                } else {
                    VipCouponHelper.showVipGuide(CbgChoiceActivity.this, showDialogType, mCouponModel);
                    // Reset so that the following back press takes the coupon path instead of
                    // showing the guide again.
                    showDialogType = 0;
                }

            }
        }
    }


    /**
     * Builds the dialog from CbgHomeFragment.couponModel and clears that field once the dialog is
     * shown, so each coupon is offered once. The next back press then finishes unless a new coupon
     * has been set.
     */
    public final void showCouponDialog() {

        View view = LayoutInflater.from(this).inflate(R.layout.dramevex_callerel_youhuiquan_dialog, null, false);
        final FullScreenDialog dialog = new FullScreenDialog(this);

        TextView tv1 = view.findViewById(R.id.tv1);
        TextView tv_num = view.findViewById(R.id.tv_num);
        TextView tv_zhe = view.findViewById(R.id.tv_zhe);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tv_ok = view.findViewById(R.id.tv_ok);
        TextView tv_time = view.findViewById(R.id.tv_time);
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = simpleDateFormat.parse(CbgHomeFragment.couponModel.getExpiredAt());
            Date curDate = new Date(System.currentTimeMillis());//获取当前时间
            long cha = date.getTime() - curDate.getTime();
            if(cha>0){
                // Whole days come from integer division, which rounds down: 36 hours left shows 1
                // and under 24 hours shows 0. An expired coupon leaves the expiry text untouched,
                // and a parse error is printed while the rest of the dialog is still filled in.
                int days = (int) (cha/1000/3600/24);
                String format = "<font color='#ffffff'>" + days + "天" + "</font>后过期";
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    tv_time.setText(Html.fromHtml(format, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    tv_time.setText(Html.fromHtml(format));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        tv1.setText("您有优惠券待使用");
        tvTitle.setText(CbgHomeFragment.couponModel.getName());
        // The title is split into a number and a unit: "8.5折" gives 8.5 and 折, and "10元" gives 10
        // and 元. An empty title from an unknown type gives an empty number with 元.
        tv_num.setText(prizeTitle(CbgHomeFragment.couponModel).replace("折","").replace("元",""));
        tv_zhe.setText(prizeTitle(CbgHomeFragment.couponModel).contains("折") ? "折" : "元");
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                GoodsDataLoader.getInstance().requestBaseGoodsByType(CbgChoiceActivity.this, 23);
                EventTracker.onEvent(CbgChoiceActivity.this, "V999_kaiyungewanliu_click", "V999_开运阁挽留弹窗按钮_点击");
            }
        });
        dialog.setContentView(view);
        dialog.show();
        CbgHomeFragment.couponModel = null;
    }

    /**
     * Formats the coupon value with at most two decimals and no trailing zeros. For "random" and
     * "save" the saving is capped by the maximum: save 15 with a maximum of 10 gives "10元". For
     * "discount" the stored value is divided by 10, so 85 gives "8.5折" and 0 gives "0折". Any other
     * type returns an empty string.
     */
    public String prizeTitle(CouponModel couponModel) {
        String str = "";
        String type = couponModel.getType();
        DecimalFormat df = new DecimalFormat("0.##");

        if ("random".equals(type)) {//随机减少
            str = df.format(Math.min(couponModel.getSave(), couponModel.getMaxSave())) + "元";
        }else if ("discount".equals(type)) { //打折
            str = couponModel.getDiscount() == 0 ? "0折" : df.format(couponModel.getDiscount() != 0 ? (couponModel.getDiscount() / 10.0f) : 0) + "折";
        } else if ("save".equals(type)) {     //减免，代表减免的金额
            //最多优惠多少
            str = df.format(Math.min(couponModel.getSave(), couponModel.getMaxSave())) + "元";
        }
        return str;
    }
    public class PaySuccessReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Runs for every matching broadcast while the receiver is registered. The fragment
            // field is already set in onCreate before registration.
            homeFragment.setHide();


        }
    }
}
