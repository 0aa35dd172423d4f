/*
 * Shows the VIP membership introduction page: a web fragment with the promotion content, a buy
 * button, a price line from a server request, and a top bar with an agreement link. Every purchase
 * path ends in startPayment, which builds a one-product PayParams and hands it to PayManager.
 * onActivityResult then binds the paid order through bindVipOrder, which opens the VIP module and
 * closes this page once the user is VIP. Failed payments can lead to retention dialogs that set
 * useCustomAmount for a discounted retry. Logins broadcast while the page is open, a new intent
 * and the first back press also try to bind a leftover unbound VIP order.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.talvavan.pay.model.PayParams;
import com.talvavan.pay.model.RecordModel;
import com.lzy.okgo.model.Response;
import com.velviria.talvavan.login.http.TalvavanUserInFo;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import dramevex.login.manager.DramevexUser;

import oms.mmc.centerservice.manage.VipManage;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.core.pay.PayManager;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.bean.VipEntiy;
import oms.mmc.fortunetelling.corelibrary.fragment.web.WebBrowserFragment;

import shared.modules.contract.PayActClassProvider;
import shared.modules.lingji.base.config.web.WebUrls;
import shared.modules.lingji.base.dialog.VipPromoteDialog;
import shared.modules.lingji.base.http.BaseStringCallback;
import shared.modules.lingji.base.pay.callback.PayResultCallback;
import shared.modules.lingji.base.repository.HoroscopeRepository;
import base.ui.BaseTopBarActivity;
import shared.modules.lingji.base.util.ChannelUtils;
import shared.modules.lingji.base.util.DateUtils;
import shared.modules.lingji.base.util.ModuleActions;
import shared.modules.lingji.base.util.OnlineConfigManager;
import shared.modules.lingji.base.util.StatUtils;
import shared.modules.lingji.core.dialog.VipDiscountDialog;
import shared.modules.lingji.core.dialog.VipGiftDialog;
import shared.modules.lingji.core.web.WebIntentUtils;
import shared.modules.mobstat.MobStatWrapper;
import shared.modules.mobstat.OnlineParams;
import oms.mmc.centerservice.manage.pay.PayConstants;
import shared.modules.util.AppDebugFlags;
import shared.modules.util.PrefsUtil;

public class MemberIntroduceActivity extends BaseTopBarActivity implements PayActClassProvider {

    /**
     * Web fragment that holds the promotion content; onBackPressed asks it first so in-page web
     * navigation is consumed before the activity reacts.
     */
    public WebBrowserFragment mFragment;
    /**
     * Cached logged-in user; refreshed from DramevexUser at most entry points because login can
     * change while the page is open. Null means not logged in.
     */
    public TalvavanUserInFo userInfo;

    /**
     * Actual VIP price from loadVipInfo; -1 until the request succeeds, which keeps the
     * custom-amount discount in startPayment from applying.
     */
    public int mVipPrice = -1;
    /**
     * Amount taken off mVipPrice when a retention dialog asks for a discounted payment.
     */
    public int mDefaultPrice = 5;
    /**
     * Set the first time showPayDialog runs so the retention dialogs appear at most once per
     * activity instance.
     */
    public boolean mShowPayDailog = false;

    public boolean isReceiverRegisterSuccess = false;
    /**
     * Lets onBackPressed try binding an unbound order only on the first back press that the web
     * fragment does not consume; later presses leave normally.
     */
    public boolean isPushBackForResultEventHandled = false;

    /**
     * Listens for login broadcasts; only login type 1 with a non-null user triggers binding of the
     * unbound VIP order. A missing extra reads as 0 and does nothing.
     */
    public BroadcastReceiver mLoginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            int loginType = intent.getIntExtra("talvavan_login_type", 0);
            userInfo = DramevexUser.getMsgHandler().getUserInFo();
            if (userInfo != null) {
                // 登录类型为1时绑定未绑定的vip订单
                if(loginType == 1){
                    bindVipOrder(VipManage.INSTANCE.getUnBindVipOrderId());
                }
            }

        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dramevex_activity_member_introduce);
        MobStatWrapper.onEvent(this, "huiyuanjieshao", "会员介绍页进入次数");
        StatUtils.onEvent("进入VIP宣传页面：v1024_vip");
        // Read before initView and handleIntentData, both of which depend on the current login
        // state.
        userInfo = DramevexUser.getMsgHandler().getUserInFo();
        initView();
        initData();
        handleIntentData();
        // Runs after handleIntentData, so a promotion dialog can still be shown over a payment
        // flow started from the intent.
        showVipDialog();

        // 注册广播接口
        try {
            // Registered last; a failure here is only logged and leaves the page usable without
            // login updates.
            registerLoginReceiver();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void registerLoginReceiver() {
        isReceiverRegisterSuccess =true;
        this.registerReceiver(mLoginReceiver, new IntentFilter("mmc.talvavan.login.action"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregister only when the flag says registration ran, avoiding an unregister call for a
        // receiver that was never registered.
        if (isReceiverRegisterSuccess){
            try {
                this.unregisterReceiver(mLoginReceiver);
            } catch (Exception e) {
                e.printStackTrace();
                String msg = e.getLocalizedMessage();
                if (msg != null) AppDebugFlags.e("日志", e.getLocalizedMessage());
            }
        }
    }

    public final void initData() {
        loadVipInfo();
    }


    public final void initView() {
        userInfo = DramevexUser.getMsgHandler().getUserInFo();
        findViewById(R.id.btn_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatUtils.onEvent("VIP顶部开通按钮：v1024_vip_tkaitong");
                MobStatWrapper.onEvent(MemberIntroduceActivity.this, "huiyuan_kaitong_click", "会员_马上开通_点击");
                startPayment();
            }
        });


        // Appends the app channel as a query parameter so the web page can tailor its content.
        mFragment = WebBrowserFragment.newInstance(WebIntentUtils.setupWebIntentParams(WebUrls.WEB_VIP + "?channel=" + ChannelUtils.INSTANCE.getChannel()));
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        int containerId = R.id.fragment_vip;
        WebBrowserFragment fragment = mFragment;
        FragmentTransaction addedTransaction = transaction.add(containerId, fragment, null);
        // Reports the add to the analytics agent with the same arguments before committing.
        VdsAgent.onFragmentTransactionAdd(transaction, containerId, fragment, null, addedTransaction);
        addedTransaction.commit();
    }


    /**
     * Requests VIP price info; on success it stores the price for later discounting and fills the
     * offer and original-value labels.
     */
    public final void loadVipInfo() {
        HoroscopeRepository.getInstance().RequestVipInfo(new BaseStringCallback(MemberIntroduceActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {
                String str = response.body();
                Gson gson = new Gson();
                // If the body is empty or null Gson yields null and the labels keep their layout
                // text.
                VipEntiy vipEntiy = gson.fromJson(str, VipEntiy.class);
                if (vipEntiy != null) {
                    TextView teHui = (TextView) findViewById(R.id.tv_tehui);
                    TextView jiaZhi = (TextView) findViewById(R.id.tv_jiazhi);
                    mVipPrice = vipEntiy.getPrice();
                    teHui.setText(String.format(getString(R.string.dramevex_vip_instroduce_tehui), vipEntiy.getPrice()));
                    jiaZhi.setText(String.format(getString(R.string.dramevex_vip_instroduce_jiazhi), vipEntiy.getCost()));
                    // Strikes through the original value so it reads as the undiscounted price
                    // next to the offer price.
                    jiaZhi.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                }
            }
        });
    }

    /**
     * Handles re-entry while the page is already running. A logged-out user with an unbound order
     * gets the order bound instead of paying; a VIP user gets a toast and the page closes;
     * everyone else, including a logged-out user with no pending order, goes straight to
     * startPayment.
     */
    @Override
    @Instrumented
    public void onNewIntent(Intent intent) {

        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        userInfo = DramevexUser.getMsgHandler().getUserInFo();
        if (userInfo == null) {
            // 没有用户信息但存在未绑定的vip订单时先绑定订单
            String orderId = VipManage.INSTANCE.getUnBindVipOrderId();
            // An empty id means no pending order, so control falls through to startPayment.
            if (!orderId.isEmpty()) {
                bindVipOrder(orderId);
                return;
            }
        } else if (userInfo.isVip()) {
            Toast toast2 = Toast.makeText(this, "您已是会员", Toast.LENGTH_SHORT);
            toast2.show();
            VdsAgent.showToast(toast2);
            finish();
            return;
        }

        startPayment();
    }

    @Override
    public void onBackPressed() {
        try {
            // A true return means the web fragment handled the press itself; any exception from it
            // is logged and the activity continues its own back handling.
            if (mFragment.onBackPressed()) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 首次返回时若存在未绑定的vip订单则先绑定
        if (!isPushBackForResultEventHandled) {
            // Set before checking the order so this branch runs once even when no order exists.
            isPushBackForResultEventHandled = true;
            String orderId = VipManage.INSTANCE.getUnBindVipOrderId();
            if (!orderId.isEmpty()) {
                // Returning here keeps the page open while the bind runs; bindVipOrder finishes
                // the page only if the user turns out to be VIP.
                bindVipOrder(orderId);
                return;
            }
        }
        super.onBackPressed();
    }


    @Override
    public Class<?> getPayActClass() {
        return MemberIntroduceActivity.class;
    }

    @Override
    public void setupTopBarLeftButton(Button mBtnLeft) {
        super.setupTopBarLeftButton(mBtnLeft);
        mBtnLeft.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mBtnLeft, View.VISIBLE);
        // Repurposes the left top-bar button as an agreement link instead of a plain back button.
        mBtnLeft.setText("协议");
        mBtnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatUtils.onEvent("VIP协议：v1024_vip_xieyi");
                WebIntentUtils.gotoOnlineListPage(MemberIntroduceActivity.this, "http://protocol.example/app/vip.html");
            }
        });
    }

    @Override
    public void setupTopBarTitle(TextView mTvTitle) {
        super.setupTopBarTitle(mTvTitle);
        mTvTitle.setText(R.string.dramevex_vip_introduce_title);
    }

    /**
     * One-shot flag set by the retention dialogs; startPayment clears it so only the next payment
     * uses the discounted amount.
     */
    public boolean useCustomAmount = false;

    /**
     * Builds and starts a VIP purchase through the unified payment flow. The product carries the
     * VIP point id and a duration parameter of 31536000 seconds (365 days), plus the user center
     * id when one is known. Coupons are enabled with a fixed rule and app id.
     */
    public final void startPayment() {
        // 统一支付
        PayParams.Products product = new PayParams.Products();
        product.setId(PayConstants.PointIds.INSTANCE.getPOINT_VIP());
        JsonObject parameters = new JsonObject();
        parameters.addProperty("_duration", 60 * 60 * 24 * 365);
        if (this.userInfo != null && !TextUtils.isEmpty(this.userInfo.getUserCenterId())) {
            parameters.addProperty("user_center_id", this.userInfo.getUserCenterId());
        }
        product.setParameters(parameters);
        PayParams payParams = PayParams.genPayParams(getActivity(), "10016", "vip", "user", new RecordModel(), Collections.singletonList(product));
        payParams.setCouponRule("0716001");
        payParams.setUseCoupon(true);
        payParams.setCouponAppId("4");
        // Clearing the flag before the price check means a discount request is dropped even when
        // the price is unknown or too small.
        if (useCustomAmount) {
            useCustomAmount = false;
            // For example, mVipPrice 30 gives a custom amount of 25; with the price still -1, or
            // at most 5, the default amount is kept.
            if (mVipPrice > mDefaultPrice) payParams.setCustomAmount(mVipPrice - mDefaultPrice);
        }
        PayManager.goPay(getActivity(), payParams);
    }

    /**
     * Results of the payment screen go through PayManager: success binds the new order, failure
     * may show the retention dialogs.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PayManager.handlePayResult(requestCode, resultCode, data, new PayResultCallback() {
            @Override
            public void onSuccess(String orderId, String type) {
                String tips = "订单id未：" + orderId;
                bindVipOrder(orderId);
            }

            @Override
            public void onFail() {
                showPayDialog();
            }
        });
    }

    /**
     * 绑定vip订单，绑定后已是会员则打开vip模块并关闭当前页
     *
     * @param orderId 订单id
     */
    public final void bindVipOrder(String orderId) {
        // dealBindVip reports back through this callback; the VIP state is checked again there
        // rather than trusting the bind, so a non-VIP result keeps the page open.
        VipManage.INSTANCE.dealBindVip(this, orderId, true, false, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                if (VipManage.INSTANCE.isVip()) {
                    BaseLingJiApplication.getApp().getPluginService().openModule(MemberIntroduceActivity.this, ModuleActions.ACTION_VIP, "");
                    finish();
                }
                return null;
            }
        });

    }

    /**
     * Limits showVipDialog to one attempt per activity instance, such as a second call within the
     * same page.
     */
    public boolean mEverShowDialog = false;

    /**
     * Shows the promotion dialog at most N times per day, where N is the online parameter
     * dramevex_vip_dialog_count. The preference stores "date&count". For example, with "today&2"
     * and N of 3 the dialog shows and "today&3" is saved, and with N of 2 nothing shows. A stored
     * date other than today, including the default "0&0", counts as a new day: the dialog shows if
     * N is positive and the count restarts at 1.
     */
    public final void showVipDialog() {
        if (mEverShowDialog) {
            return;
        }

        mEverShowDialog = true;

        try {
            // 格式：日期&当天已显示次数
            String value = (String) PrefsUtil.get(this, "SHOW_VIP_DIALOG_COUNT", "0&0");
            String[] split = value.split("&");
            // A malformed stored value skips the dialog instead of repairing the preference.
            if (split.length != 2) {
                return;
            }
            String date = split[0];
            String curDate = DateUtils.getStringDateShort();
            if (date.equals(curDate)) {
                // A non-numeric online or stored count throws NumberFormatException, which the
                // outer catch logs, and the dialog is skipped.
                int remoteDialogCount = Integer.valueOf(OnlineParams.getInstance().getKey(this, "dramevex_vip_dialog_count", "0"));
                int localVipDialogCount = Integer.valueOf(split[1]);
                if (localVipDialogCount >= remoteDialogCount) {
                    return;
                }

                VipPromoteDialog vipDialog = new VipPromoteDialog(this, false);
                // The enter button checks the login state at click time, since it may have changed
                // after the dialog opened.
                vipDialog.setmEnterListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {

                        VdsAgent.onClick(this, view);
                        MobStatWrapper.onEvent(MemberIntroduceActivity.this, "huiyuan_kaitong_click", "会员_马上开通_点击");
                        userInfo = DramevexUser.getMsgHandler().getUserInFo();
                        if (userInfo == null) {
                            showLoginDialog();
                        } else if (!userInfo.isVip()) {
                            startPayment();
                        } else {
                            Toast toast = Toast.makeText(MemberIntroduceActivity.this, "您已是会员", Toast.LENGTH_SHORT);
                            toast.show();
                            VdsAgent.showToast(toast);
                        }
                    }
                });
                vipDialog.show();

                // The count is saved right after show, so a dialog that is shown counts even if
                // the user never taps it.
                PrefsUtil.put(this, "SHOW_VIP_DIALOG_COUNT", curDate + "&" + ++localVipDialogCount);
            } else {
                int showCount = Integer.valueOf(OnlineParams.getInstance().getKey(this, "dramevex_vip_dialog_count", "0"));
                if (showCount <= 0) {
                    return;
                }
                VipPromoteDialog vipDialog = new VipPromoteDialog(this, false);
                vipDialog.setmEnterListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {

                        VdsAgent.onClick(this, view);
                        MobStatWrapper.onEvent(MemberIntroduceActivity.this, "huiyuan_kaitong_click", "会员_马上开通_点击");
                        userInfo = DramevexUser.getMsgHandler().getUserInFo();
                        if (userInfo == null) {
                            showLoginDialog();
                        } else if (!userInfo.isVip()) {
                            startPayment();
                        } else {
                            Toast toast = Toast.makeText(MemberIntroduceActivity.this, "您已是会员", Toast.LENGTH_SHORT);
                            toast.show();
                            VdsAgent.showToast(toast);
                        }
                    }
                });
                vipDialog.show();
                // First showing of a new day; the date is replaced and the count starts at 1.
                PrefsUtil.put(this, "SHOW_VIP_DIALOG_COUNT", curDate + "&" + 1);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showLoginDialog() {

    }

    /**
     * An entry intent whose "data" extra is non-empty asks for immediate purchase: non-VIP users
     * go to payment, VIP users get a toast and the page closes.
     */
    public final void handleIntentData() {
        String oid = getIntent().getStringExtra("data");
        if (TextUtils.isEmpty(oid)) {
            return;
        }

        if (userInfo == null) {
            showLoginDialog();
        } else if (!userInfo.isVip()) {
            startPayment();
        } else {
            Toast toast = Toast.makeText(this, "您已是会员", Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
            finish();
        }
    }

    /**
     * Retention flow after a failed payment, chosen by the online config value
     * dramevex_vip_dialog_pay_wanliu: 1 shows a gift dialog whose finish button leads to the
     * discount dialog, 2 shows the discount dialog directly, and any other value, including the
     * default 0, shows nothing.
     */
    public final void showPayDialog() {
        if (mShowPayDailog) {
            return;
        }
        mShowPayDailog = true;
        int value = OnlineConfigManager.getIntValue("dramevex_vip_dialog_pay_wanliu", 0);
        switch (value) {
            case 1: {
                VipGiftDialog giftDialog = new VipGiftDialog(this);
                giftDialog.setFinishListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {

                        VdsAgent.onClick(this, v);
                        MobStatWrapper.onEvent(BaseLingJiApplication.getApp(), "v1023_vip_gifttc", "click");
                        // The gift dialog is dismissed before the discount dialog opens so only
                        // one is on screen.
                        giftDialog.dismiss();
                        VipDiscountDialog discountDialog = new VipDiscountDialog(MemberIntroduceActivity.this);
                        discountDialog.setGoClickListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {

                                VdsAgent.onClick(this, v);
                                MobStatWrapper.onEvent(BaseLingJiApplication.getApp(), "v1023_vip_5tc", "click");
                                // Set just before startPayment, which reads and clears it to apply
                                // the reduced amount.
                                useCustomAmount = true;
                                startPayment();
                                discountDialog.dismiss();

                            }
                        });
                        discountDialog.show();
                        MobStatWrapper.onEvent(BaseLingJiApplication.getApp(), "v1023_vip_5tc", "show");
                    }
                });
                giftDialog.show();
                MobStatWrapper.onEvent(BaseLingJiApplication.getApp(), "v1023_vip_gifttc", "show");
                break;
            }
            case 2: {
                VipDiscountDialog discountDialog = new VipDiscountDialog(this);
                discountDialog.setGoClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {

                        VdsAgent.onClick(this, v);
                        MobStatWrapper.onEvent(BaseLingJiApplication.getApp(), "v1023_vip_5tc", "click");
                        useCustomAmount = true;
                        startPayment();
                        discountDialog.dismiss();
                    }
                });
                discountDialog.show();
                // The show event is logged after show, matching the gift branch.
                MobStatWrapper.onEvent(BaseLingJiApplication.getApp(), "v1023_vip_5tc", "show");
                break;
            }
            default:
                break;
        }
    }
}
