/*
 * Screen for buying 福币 points in one of six fixed tiers, then crediting them to the user's account
 * on the server. onCreate wires the tiers, shows their prices and loads a coupon banner, and
 * onResume fetches the user to show the score and the VIP banner. A tier click stores
 * selectedIndex, and the pay button builds PayParams from the PayManager arrays at that index and
 * hands them to PayManager.goPay. The payment result comes back through onActivityResult to
 * onSuccess, which PUTs the amount and order id to the server and then reloads the user and the
 * coupons.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.talvavan.pay.model.CouponModel;
import com.talvavan.pay.model.PayParams;
import com.talvavan.pay.model.RecordModel;
import com.lzy.okgo.request.PutRequest;
import com.velviria.talvavan.login.http.TalvavanUserInFo;
import com.umeng.analytics.MobclickAgent;

import analytics2.EventTracker;

import app.activity3.BaseActivity;

import app.http.callback.StringCallback;

import app.dramevex.FortunePayFragment;

import app.endpoints2.ApiConfig;
import app.endpoints2.UmengEventIds;

import app.http2.MMCHttp;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import app.login2.LoginHelper;

import app.http3.ApiResponse;

import oms.mmc.centerservice.manage.CouponAllManage;
import oms.mmc.centerservice.manage.LoginManage;
import oms.mmc.centerservice.manage.pay.PayManager;
import oms.mmc.centerservice.manage.pay.PayResultListener;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.StringUtils;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.fortunetelling.baselibrary.widget.TopViewListener;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.pray.qifutai.dialog.FullScreenDialog;
import oms.mmc.util.AppUtil;
import oms.mmc.util.DebouncedClickListener;

/**
 * Implements PayResultListener so that PayManager.handlePayResult can report the payment outcome
 * back to onSuccess or onFail here.
 */
public class UserScoreActivity extends BaseActivity implements PayResultListener, View.OnClickListener {
    /**
     * Built lazily by showDialog(true) and set back to null on dismiss, so each new show after a
     * hide builds a fresh dialog.
     */
    public Dialog loadingDialog;
    /**
     * The six tier containers; setItemTextColor casts child 0 and child 1 of each to TextView, so
     * every item layout must keep two TextViews in those positions.
     */
    public LinearLayout chargeItem1, chargeItem2, chargeItem3, chargeItem4, chargeItem5, chargeItem6;
    public TextView scoreText;
    /**
     * Null until the first initData callback arrives; checkResult sends no credit request while it
     * is still null.
     */
    public TalvavanUserInFo userInfo;

    /**
     * selectedIndex indexes the parallel PayManager arrays (0 to 5) and starts at 0, matching
     * item1's default highlight; payAmount is saved in startPay because checkResult runs only
     * after the payment screen returns.
     */
    public int payAmount, selectedIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before initView, because every findViewById there depends
        // on it.
        setContentView(R.layout.dramevex_score_task_fragment_headview);
        initView();
        loadCoupons();
    }

    /**
     * Asynchronous: the score text and VIP banner update only when the callback fires, which
     * happens after every onResume and after each successful credit.
     */
    private void initData() {
        LoginHelper loginHelper = new LoginHelper();
        loginHelper.getUserInFo(this, new LoginHelper.UserInfoListener() {
            @Override
            public void onReceivedUserInFo(TalvavanUserInFo talvavanUserInFo) {
                // Drops the result if the activity is already finishing, so that no views are
                // touched after the screen closes.
                if (AppUtil.isFinishing(UserScoreActivity.this)) return;
                userInfo = talvavanUserInFo;
                scoreText.setText(getString(R.string.dramevex_user_score) + talvavanUserInFo.getScore());
                // Non-VIP users see the banner and its claim link, which opens the "ljvip" module;
                // VIP users get the banner hidden.
                if (!LoginManage.INSTANCE.isVip()) {
                    findViewById(R.id.rl_vip_fubi).setVisibility(View.VISIBLE);
                    EventTracker.onEvent(UserScoreActivity.this, "V10.0.0_fubi_vip", "显示：福币vip广告栏");
                    findViewById(R.id.tv_lignqu).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            EventTracker.onEvent(UserScoreActivity.this, "V10.0.0_fubi_vip", "点击：福币vip广告栏");
                            SuperIntentManage.INSTANCE.openModule(UserScoreActivity.this, "ljvip", "1");
                        }
                    });
                } else {
                    findViewById(R.id.rl_vip_fubi).setVisibility(View.GONE);
                }
            }

            // A failure leaves the previous score text and banner as they were.
            @Override
            public void onModifyFail() {
            }
        });
    }

    private void initView() {
        requestTopView(false);
        ((BaseTopView) findViewById(R.id.vBaseTopView)).setTopViewListener(new TopViewListener() {
            @Override
            public void onClickStartPosition() {
                // The start button in the top bar behaves like the system back button.
                onBackPressed();
            }

            @Override
            public void onClickEndOnePosition() {
                // The first end button opens the score record screen, the same target as tapping
                // the score text.
                startActivity(new Intent(UserScoreActivity.this, UserScoreRecordActivity.class));
            }

            @Override
            public void onClickEndTwoPosition() {
            }
        });
        scoreText = findViewById(R.id.dramevex_user_score_tv);
        chargeItem1 = findViewById(R.id.dramevex_score_charge_item1);
        chargeItem2 = findViewById(R.id.dramevex_score_charge_item2);
        chargeItem3 = findViewById(R.id.dramevex_score_charge_item3);
        chargeItem4 = findViewById(R.id.dramevex_score_charge_item4);
        chargeItem5 = findViewById(R.id.dramevex_score_charge_item5);
        chargeItem6 = findViewById(R.id.dramevex_score_charge_item6);
        // The activity itself handles every click here; onClick tells the views apart by id.
        scoreText.setOnClickListener(this);
        chargeItem1.setOnClickListener(this);
        chargeItem2.setOnClickListener(this);
        chargeItem3.setOnClickListener(this);
        chargeItem4.setOnClickListener(this);
        chargeItem5.setOnClickListener(this);
        chargeItem6.setOnClickListener(this);
        //默认选中第一项
        highlightChargeItem(chargeItem1);
        ((Button) findViewById(R.id.dramevex_go_pay_btn)).setOnClickListener(this);
        // Runs after the items are bound, and fills in each tier's price from PayManager.
        showPrices();
    }

    private void startPay() {
        // The analytics label adds the value from FortunePayFragment's array at the selected
        // index, while the payment below reads PayManager's arrays.
        MobclickAgent.onEvent(getActivity(), UmengEventIds.GROUP_JIFEN_CLICK, UmengEventIds.GROUP_JIFEN_CLICK_BUY + FortunePayFragment.DRAMEVEX_JIFEN_VALUE[selectedIndex]);

        // Stored for checkResult. For example, with the fifth tier selected, selectedIndex is 4,
        // and element [4] of every PayManager array below is used.
        payAmount = PayManager.DRAMEVEX_JIFEN_VALUE[selectedIndex];
        PayParams.Products product = new PayParams.Products();
        product.setId(PayManager.DRAMEVEX_JIFEN_IDS_V3[selectedIndex]);
        JsonObject params = new JsonObject();
        // The amount is sent as a string "_amount" parameter on the single product.
        params.addProperty("_amount", String.valueOf(PayManager.DRAMEVEX_JIFEN_VALUE[selectedIndex]));
        product.setParameters(params);
        List<PayParams.Products> products = Collections.singletonList(product);
        // A single-product order under FortunePayFragment.APP_ID_V3 with the "fubi" and "user"
        // labels and an empty RecordModel.
        PayParams payParams = PayParams.genPayParams(getActivity(), FortunePayFragment.APP_ID_V3, "fubi", "user", new RecordModel(), products);
        // Coupon support: the prize rule for this tier, coupons turned on under coupon app id "4",
        // and the price product id that showPrices also uses for this tier.
        payParams.setCouponRule(PayManager.DRAMEVEX_JIFEN_PRIZE[selectedIndex]);
        payParams.setUseCoupon(true);
        payParams.setCouponAppId("4");
        payParams.setPriceProductId(PayManager.FU_BI_PRODUCT_ID[selectedIndex]);
        PayManager.goPay(getActivity(), payParams);
    }

    /**
     * Credits the purchase by PUTting amount and order_id to score/{userId}; the loading dialog
     * opens first and is closed in onFinish, whether the request succeeds or fails.
     */
    public void checkResult(String orderId) {
        if (userInfo != null) {
            showDialog(true);
            ((PutRequest) ((PutRequest) MMCHttp.put(ApiConfig.NEW_BASE_URL_V3 + "score/" + userInfo.getUserId())
                    .params("amount", payAmount, new boolean[0]))
                    .params("order_id", orderId, new boolean[0]))
                    .execute(new StringCallback() {

                        @Override
                        public void onError(ApiResponse<String> response) {
                            super.onError(response);
                            Toast.makeText(UserScoreActivity.this, "充值失败，请联系客服", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            showDialog(false);
                        }

                        @Override
                        public void onSuccess(ApiResponse<String> response) {
                            // Refetches the user so that the score text shows the new balance.
                            initData();
                            Toast.makeText(getActivity(), getString(R.string.dramevex_add_score_success), Toast.LENGTH_LONG).show();
                        }
                    });
        } else {
            // Without a fetched user there is no user id to credit, so no request is sent and only
            // the failure toast appears.
            Toast.makeText(this, "充值失败，请联系客服", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PayManager turns the payment screen's result into a call to onSuccess or onFail on this
        // listener.
        PayManager.handlePayResult(this, requestCode, resultCode, data, this);
    }

    @Override
    public void onClick(View v) {
        // Tier clicks only update the highlight and selectedIndex; payment starts only from the
        // pay button.
        if (v.getId() == R.id.dramevex_score_charge_item1) {
            highlightChargeItem(chargeItem1);
            selectedIndex = 0;
        } else if (v.getId() == R.id.dramevex_score_charge_item2) {
            highlightChargeItem(chargeItem2);
            selectedIndex = 1;
        } else if (v.getId() == R.id.dramevex_score_charge_item3) {
            highlightChargeItem(chargeItem3);
            selectedIndex = 2;
        } else if (v.getId() == R.id.dramevex_score_charge_item4) {
            highlightChargeItem(chargeItem4);
            selectedIndex = 3;
        } else if (v.getId() == R.id.dramevex_score_charge_item5) {
            highlightChargeItem(chargeItem5);
            selectedIndex = 4;
        } else if (v.getId() == R.id.dramevex_score_charge_item6) {
            highlightChargeItem(chargeItem6);
            selectedIndex = 5;
        } else if (v.getId() == R.id.dramevex_go_pay_btn) {
            // Pays for whichever tier is currently selected, which is the first tier if the user
            // has tapped none.
            startPay();
        } else if (v.getId() == R.id.dramevex_user_score_tv) {
            Intent intent = new Intent(this, UserScoreRecordActivity.class);
            startActivity(intent);
        }
    }

    /**
     * 显示各充值项的价格
     */
    public final void showPrices() {
        ((TextView) findViewById(R.id.tv_vipPrice1)).setText(PayManager.getVipPrice(this, PayManager.FU_BI_PRODUCT_ID[0]) + "元");
        ((TextView) findViewById(R.id.tv_vipPrice2)).setText(PayManager.getVipPrice(this, PayManager.FU_BI_PRODUCT_ID[1]) + "元");
        ((TextView) findViewById(R.id.tv_vipPrice3)).setText(PayManager.getVipPrice(this, PayManager.FU_BI_PRODUCT_ID[2]) + "元");
        ((TextView) findViewById(R.id.tv_vipPrice4)).setText(PayManager.getVipPrice(this, PayManager.FU_BI_PRODUCT_ID[3]) + "元");
        ((TextView) findViewById(R.id.tv_vipPrice5)).setText(PayManager.getVipPrice(this, PayManager.FU_BI_PRODUCT_ID[4]) + "元");
        ((TextView) findViewById(R.id.tv_vipPrice6)).setText(PayManager.getVipPrice(this, PayManager.FU_BI_PRODUCT_ID[5]) + "元");
        // A tier's original price is written only when PayManager returns a non-empty value;
        // otherwise the text from the layout stays. The VIP prices above are written
        // unconditionally.
        if (!StringUtils.isEmpty(PayManager.getPrice(this, PayManager.FU_BI_PRODUCT_ID[0])))
            ((TextView) findViewById(R.id.tv_price1)).setText(PayManager.getPrice(this, PayManager.FU_BI_PRODUCT_ID[0]) + "元");
        if (!StringUtils.isEmpty(PayManager.getPrice(this, PayManager.FU_BI_PRODUCT_ID[1])))
            ((TextView) findViewById(R.id.tv_price2)).setText(PayManager.getPrice(this, PayManager.FU_BI_PRODUCT_ID[1]) + "元");
        if (!StringUtils.isEmpty(PayManager.getPrice(this, PayManager.FU_BI_PRODUCT_ID[2])))
            ((TextView) findViewById(R.id.tv_price3)).setText(PayManager.getPrice(this, PayManager.FU_BI_PRODUCT_ID[2]) + "元");
        if (!StringUtils.isEmpty(PayManager.getPrice(this, PayManager.FU_BI_PRODUCT_ID[3])))
            ((TextView) findViewById(R.id.tv_price4)).setText(PayManager.getPrice(this, PayManager.FU_BI_PRODUCT_ID[3]) + "元");
        if (!StringUtils.isEmpty(PayManager.getPrice(this, PayManager.FU_BI_PRODUCT_ID[4])))
            ((TextView) findViewById(R.id.tv_price5)).setText(PayManager.getPrice(this, PayManager.FU_BI_PRODUCT_ID[4]) + "元");
        if (!StringUtils.isEmpty(PayManager.getPrice(this, PayManager.FU_BI_PRODUCT_ID[5])))
            ((TextView) findViewById(R.id.tv_price6)).setText(PayManager.getPrice(this, PayManager.FU_BI_PRODUCT_ID[5]) + "元");
    }

    /**
     * Visual only: the caller must also set selectedIndex, as onClick and the coupon use button
     * do. Resetting all six first keeps exactly one item highlighted.
     */
    public final void highlightChargeItem(ViewGroup targetItem) {
        // 先重置所有的背景
        resetChargeItems();
        // 设置选中项的背景
        targetItem.setBackgroundResource(R.drawable.dramevex_charge_item_bg_s);
        // 设置选中项的字体颜色为白色
        setItemTextColor(targetItem, getResources().getColor(R.color.oms_mmc_white));
    }

    /**
     * Puts all six tiers back to the unselected background and black text before
     * highlightChargeItem marks one.
     */
    public final void resetChargeItems() {
        chargeItem1.setBackgroundResource(R.drawable.dramevex_charge_item_bg_n);
        chargeItem2.setBackgroundResource(R.drawable.dramevex_charge_item_bg_n);
        chargeItem3.setBackgroundResource(R.drawable.dramevex_charge_item_bg_n);
        chargeItem4.setBackgroundResource(R.drawable.dramevex_charge_item_bg_n);
        chargeItem5.setBackgroundResource(R.drawable.dramevex_charge_item_bg_n);
        chargeItem6.setBackgroundResource(R.drawable.dramevex_charge_item_bg_n);

        // 设置所有充值项的字体颜色为黑色
        setItemTextColor(chargeItem1, getResources().getColor(R.color.dream_color_black));
        setItemTextColor(chargeItem2, getResources().getColor(R.color.dream_color_black));
        setItemTextColor(chargeItem3, getResources().getColor(R.color.dream_color_black));
        setItemTextColor(chargeItem4, getResources().getColor(R.color.dream_color_black));
        setItemTextColor(chargeItem5, getResources().getColor(R.color.dream_color_black));
        setItemTextColor(chargeItem6, getResources().getColor(R.color.dream_color_black));
    }

    /**
     * A child that is not a TextView throws ClassCastException, and fewer than two children gives
     * a null child and a NullPointerException.
     */
    public final void setItemTextColor(ViewGroup item, int color) {
        TextView beforeTitleView = (TextView) item.getChildAt(0); // 第一个TextView为beforeTitleView
        TextView afterTitleView = (TextView) item.getChildAt(1); // 第二个TextView为afterTitleView
        // 设置字体颜色
        beforeTitleView.setTextColor(color);
        afterTitleView.setTextColor(color);
    }

    @Override
    public void onSuccess(String s, String s1) {
        // The first argument is taken as the order id for the server credit, and the coupons are
        // reloaded so the banner matches the coupons after payment.
        checkResult(s);
        loadCoupons();
    }

    @Override
    public void onFail() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, for example from the record screen or the VIP
        // module, so the score shown is refreshed each time.
        initData();
    }

    public final void loadCoupons() {
        // The callback forwards to showCouponInfo, whose Unit return type satisfies the Kotlin
        // callback.
        CouponAllManage.INSTANCE.refreshCouponData(UserScoreActivity.this, (aBoolean, couponModels) -> showCouponInfo(aBoolean, couponModels));
    }

    // 显示第一张可用于福币充值的优惠券
    public final Unit showCouponInfo(Boolean aBoolean, List couponModels) {
        // Hidden first, so the banner stays hidden when the list is null or when no prize rule
        // matches.
        findViewById(R.id.cl_coupon).setVisibility(View.GONE);
        if (couponModels == null) {
            // Java returns null for Kotlin's Unit, and the caller ignores the value.
            return null;
        }
        // Tries the prize rules in tier order and shows the first coupon that CouponAllManage
        // finds for any rule; the list passed in is only checked for null.
        for (int index = 0; index < PayManager.DRAMEVEX_JIFEN_PRIZE.length; index++) {
            CouponModel couponModel = CouponAllManage.INSTANCE.containsCouponModel(PayManager.DRAMEVEX_JIFEN_PRIZE[index]);
            if (couponModel != null) {
                findViewById(R.id.cl_coupon).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.tv_coupon_content)).setText(CouponAllManage.INSTANCE.prizeTitle(couponModel));
                ((TextView) findViewById(R.id.tv_coupon_title)).setText(couponModel.getName());
                ((TextView) findViewById(R.id.tv_coupon_day)).setText(getString(R.string.dramevex_format_day, "" + CouponAllManage.INSTANCE.validityDay(couponModel)));
                findViewById(R.id.iv_coupon_close).setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void onDebouncedClick(View view) {
                        findViewById(R.id.cl_coupon).setVisibility(View.GONE);
                    }
                });
                findViewById(R.id.iv_use).setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void onDebouncedClick(View view) {
                        // The use button always selects the fifth tier (index 4) and pays straight
                        // away, whichever tier's rule matched the coupon.
                        highlightChargeItem(chargeItem5);
                        selectedIndex = 4;
                        startPay();
                    }
                });
                // Stops at the first match, so at most one coupon is shown.
                return null;
            }
        }
        return null;
    }

    /**
     * Shows or hides the full-screen loading spinner around the credit request in checkResult.
     */
    public void showDialog(boolean show) {
        if (show) {
            if (loadingDialog == null) {
                loadingDialog = new FullScreenDialog(getActivity());
                loadingDialog.setContentView(oms.mmc.dramevex.plug.R.layout.dramevex_loading_layout);
                // Touching outside cannot close the dialog, so only showDialog(false) ends the
                // wait.
                loadingDialog.setCanceledOnTouchOutside(false);

                ImageView imageView = loadingDialog.findViewById(oms.mmc.dramevex.plug.R.id.loading_circle_iv);
                Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(this.getMMCApplication(),
                        oms.mmc.dramevex.plug.R.anim.default_loading);
                // Starts the spinner animation on the dialog's circle image while the dialog is
                // being set up.
                imageView.startAnimation(hyperspaceJumpAnimation);
            }
            loadingDialog.show();
        } else if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
