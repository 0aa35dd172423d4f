/*
 * Runs one payment screen. onCreate unpacks the PayIntentParams from the fragment arguments,
 * checks which payment SDKs are on the classpath, and builds the controller and dialog helper.
 * onViewCreated then binds the views, fetches product info from the server and builds the list of
 * pay modes. The pay button sends the selected mode to a channel method, which records the channel
 * in MMCPayController.mFlow and calls goPay; the controller reports back through the PayListener
 * callbacks. resultCode holds the shared state (1001 success, 1002 failure, 1003 not paid or
 * cancelled, 1004 waiting), and setPayResult hands it and the updated params to the host activity.
 */
package oms.mmc.pay;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.velviria.base.http.HttpRequest;

import java.util.List;

import oms.mmc.R;
import oms.mmc.app.fragment.BaseFragment;
import oms.mmc.pay.prize.MMCPrizeActivity;
import oms.mmc.util.DateUtils;
import oms.mmc.util.MmkvStore;
import oms.mmc.util.RemoteConfigUtils;
import oms.mmc.util.CommonUtils;
import oms.mmc.util.LogUtil;
import oms.mmc.util.AppUtil;
import oms.mmc.widget.NetworkToggleDialog;

import org.json.JSONException;
import org.json.JSONObject;

import app.http.SimpleResponseListener;
import com.velviria.base.http.HttpClient;
import net.sydalor.ApiResult;
import analytics2.OnlineParamManager;
import alipay.AlipayPayer;
import pay.product.ProductInfoLoader;
import app.payment.UnionPayHandler;
import wxpay.WxPay;
import payment.EncodedUrlBuilder;
import payapi.PayChoiceTracker;
import paydialog.DialogHelper;
import app.activity.ActivityCallbacks;
import channel.ChannelConfig;

/**
 * 支付页面
 */
public class MMCPayFragment extends BaseFragment implements
        MMCPayController.PayListener, ActivityCallbacks {
    /**
     * Class names that initPayChannels passes to Class.forName to detect whether each payment SDK
     * is bundled.
     */
    public static final String ALI_PAY_CLASS = "com.alipay.sdk.app.PayTask";
    public static final String WX_PAY_CLASS = "com.tencent.mm.opensdk.openapi.IWXAPI";
    public static final String TAG = MMCPayFragment.class.getSimpleName();

    public static final String UNION_PAY_CLASS = "com.unionpay.UPPayAssistEx";

    /**
     * Request code for the READ_PHONE_STATE permission request; the prize screen is also launched
     * with it.
     */
    public static int REQ_READ_PHONE_STATUS_CODE = 10000;

    /**
     * 支付下面的头部布局
     */
    public View productMoneyLayout;

    /**
     * 支付顶部头部布局
     */
    public View productMoneyLayout2, prizeLayout;

    /**
     * 稍等片刻的布局
     */
    public View loadLayout;
    /**
     * 支付成功布局
     */
    public View successLayout;
    /**
     * 商品信息布局
     */
    public View proDetailLayout;

    /**
     * 支付方式列表
     */
    public ListView choiceListView;

    /**
     * 支付方式列表适配器
     */
    public PayModeAdapter choiceAdapter;

    /**
     * 需传入的数据
     */
    public PayIntentParams intentParams;

    /**
     * 支付方式数据
     */
    public List<MMCPayOnLineParams> payParamsList;

    /**
     * 调试信息
     */
    public TextView debugInfoText;
    /**
     * 商品名称
     */
    public TextView productNameText;
    /**
     * 商品数量
     */
    public TextView productNumberText;
    /**
     * 商品的总价
     */
    public TextView productMoneyText;

    /**
     * 抽奖按钮
     */
    public TextView prizeButton;

    /**
     * 支付看到的商品名称
     */
    public TextView successProName;

    /**
     * 支付按钮
     */
    public Button payButton;

    /**
     * 选择的支付方式的
     */
    public int selectedIndex = 0;

    /**
     * 支付控制器
     */
    public MMCPayController payController;

    /**
     * 支付宝支付
     */
    public AlipayPayer aliPay;
    /**
     * 微信支付
     */
    public WxPay wxPay;

    /**
     * Stays null when UnionPay is disabled or its SDK class is absent.
     */
    public UnionPayHandler unionPay;

    /**
     * Set in onCreate to true for any nonzero country code.
     */
    public boolean inChina = false;

    /**
     * Only payByGoogle assigns this; the pay result callbacks dismiss it.
     */
    public ProgressDialog payingDialog;

    /**
     * 支付的结果码
     * 1001 支付成功
     * 1002 支付失败
     * 1003 未支付或取消支付
     * 1004 去支付，等待回调
     */
    public int resultCode = 1003;

    public DialogHelper dialogHelper;

    public TextView timeTipText, countTimeText;

    public CountDownTimer countDownTimer;

    /**
     * Set once the countdown is created, so later renders of product info do not start another
     * timer.
     */
    public boolean countdownStarted = false;

    /**
     * Result code the prize screen returns when a prize was chosen; onActivityResult matches on
     * it.
     */
    public static final int RES_CHOOSE_PRIZE_CODE = 10001;

    /**
     * The caller's Intent itself, not the params, goes into the arguments; onCreate later reads
     * the PayIntentParams out of that Intent under the same key. With null data no arguments are
     * set, so onCreate finishes the activity.
     */
    public static MMCPayFragment newInstance(Intent data) {
        MMCPayFragment fragment = new MMCPayFragment();
        Bundle b = new Bundle();
        if (data != null) {
            b.putParcelable("com_velviria_pay_intent_params", data);
            fragment.setArguments(b);
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.com_velviria_pay_activity_main, null);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // payController is created only at the end of onCreate, after every argument check passes.
        // When it is null the activity is already finishing, so the views are left unbound.
        if (payController == null) {
            return;
        }
        // Order matters: initView binds the views that loadProductInfo writes to, and initData
        // must fill payParamsList before initListeners hands it to the adapter.
        initView(view);
        initData();
        initListeners();
    }

    /**
     * Binds every view field and sets the starting state: only the product detail section shows,
     * while both price headers, the success section and the loading section are hidden.
     * renderProductInfo later reveals one of the two price headers.
     */
    private void initView(View contentView) {
        choiceListView = contentView.findViewById(R.id.com_velviria_pay_choice_listview);
        proDetailLayout = contentView.findViewById(R.id.com_velviria_pay_pro_detail);
        loadLayout = contentView.findViewById(R.id.com_velviria_pay_load_layout);
        successLayout = contentView.findViewById(R.id.com_velviria_pay_suc_layout);
        successProName = contentView.findViewById(R.id.com_velviria_pay_suc_pro_name);
        payButton = contentView.findViewById(R.id.com_velviria_pay_button);
        debugInfoText = contentView.findViewById(R.id.com_velviria_pay_duct_debug_info);
        // Hidden by default; loadProductInfo shows it only when logging is on or the test endpoint
        // is active.
        debugInfoText.setVisibility(View.GONE);
        productNameText = contentView.findViewById(R.id.com_velviria_pay_duct_name);
        productMoneyLayout = contentView.findViewById(R.id.com_velviria_pay_duct_money_layout);
        productNumberText = contentView.findViewById(R.id.com_velviria_pay_duct_number);
        productMoneyText = contentView.findViewById(R.id.com_velviria_pay_duct_money);
        prizeButton = contentView.findViewById(R.id.com_velviria_prize_button);
        productMoneyLayout2 = contentView.findViewById(R.id.com_velviria_pay_duct_money_layout2);
        timeTipText = contentView.findViewById(R.id.com_velviria_pay_tv_time_tip);
        countTimeText = contentView.findViewById(R.id.com_velviria_pay_tv_count_time);
        originalPriceText = contentView.findViewById(R.id.com_velviria_pay_tv_original_price);
        timeLimitPriceText = contentView.findViewById(R.id.com_velviria_pay_tv_time_limit_price);
        prizeLayout = contentView.findViewById(R.id.com_velviria_pay_prize_layout);
        couponPriceText = contentView.findViewById(R.id.com_velviria_pay_tv_coupon_price);
        finalPriceText = contentView.findViewById(R.id.com_velviria_pay_tv_final_price);
        //是否显示领取奖励按钮
        if (intentParams.enablePrize &&
                intentParams.userid != null &&
                intentParams.channel != null &&
                intentParams.productid != null) {
            // The prize button appears only when prizes are enabled and the user, channel and
            // product ids are all present, since the prize screen receives these params.
            prizeButton.setVisibility(View.VISIBLE);
        }
        proDetailLayout.setVisibility(View.VISIBLE);
        productMoneyLayout.setVisibility(View.GONE);
        productMoneyLayout2.setVisibility(View.GONE);
        successLayout.setVisibility(View.GONE);
        loadLayout.setVisibility(View.GONE);
    }

    /**
     * Views of the two-price header, filled by renderProductInfo when the caller supplied an
     * original price.
     */
    public TextView originalPriceText, timeLimitPriceText/*限时*/, couponPriceText/*优惠*/, finalPriceText/*最终*/;

    public void initData() {
        // Starts the product-info request, then builds payParamsList. getFinalParams receives the
        // handlers from initPayChannels, and any of them may be null when its channel is disabled
        // or its SDK is missing.
        loadProductInfo();
        payParamsList = MMCPayOnLineParams.getDefaultParams(getActivity(), intentParams.enabGmPay);
        //根据我需要的排序 组合实体列表
        payParamsList = MMCPayOnLineParams.getFinalParams(payParamsList, aliPay, wxPay, unionPay);
    }

    /**
     * Display name of the chosen prize, taken from the prize screen result and shown on the prize
     * button once a discount applies.
     */
    public String prizeName;

    /**
     * 设置监听事件
     */
    public void initListeners() {
        // The adapter reports the tapped row through onPosSelected. selectedIndex keeps that
        // position and payByChosenMode reads payParamsList at it, so before any tap the first
        // entry is used.
        choiceAdapter = new PayModeAdapter(getActivity(), payParamsList);
        choiceAdapter.setListener(new PayModeAdapter.OnPosSelectedListener() {
            @Override
            public void onPosSelected(int pos) {
                selectedIndex = pos;
            }
        });

        choiceListView.setOnItemClickListener(choiceAdapter);
        choiceListView.setAdapter(choiceAdapter);

        // One listener serves both buttons and tells them apart by view identity.
        ButtonClickListener buttonListener = new ButtonClickListener();
        payButton.setOnClickListener(buttonListener);
        prizeButton.setOnClickListener(buttonListener);


    }


    /**
     * 初始化支付渠道
     */
    public void initPayChannels() {
        //支付宝支付
        if (intentParams.enableAliPay) {
            // Class.forName only checks that the SDK class can be loaded; if it cannot, the
            // handler stays null and that mode is never invoked.
            try {
                Class.forName(ALI_PAY_CLASS);
                aliPay = payController.getAliPay(getActivity());
            } catch (ClassNotFoundException e) {
                aliPay = null;
                LogUtil.e(TAG, "没有引入支付宝支付的SDK\n"
                        + "compile 'com.alipay:msp:15.1.3:sdk'\n"
                        + "compile 'com.taobao:utdid:1.0.0'");
            }
        }

        //微信支付
        if (intentParams.enabWxPay) {
            try {
                Class.forName(WX_PAY_CLASS);
                wxPay = payController.getWXPay(getActivity());
            } catch (ClassNotFoundException e) {
                wxPay = null;
                LogUtil.e(TAG, "没有引入微信支付的SDK\n"
                        + "compile 'com.tencent:mmsdk:1.8'");

            }
        }

        if (intentParams.enabUnionPay) {
            try {
                Class.forName(UNION_PAY_CLASS);
                unionPay = payController.getUnionPay(getActivity());
            } catch (ClassNotFoundException e) {
                LogUtil.e(TAG, "没有引入银联支付的SDK\n"
                        + "compile 'com.union:biiiling:3.3.5'");
                unionPay = null;
            }
        }

        // The order callback is registered only when at least one channel exists; it fills
        // intentParams.orderId, which checkOrder needs.
        if (aliPay != null || wxPay != null || unionPay != null) {
            payController.addOnOrderCallBack(new LastOrderCallback());
        }
    }

    /**
     * 下过单的订单号
     */
    public class LastOrderCallback implements MMCPayController.OrderCallback {

        /**
         * Stores the latest order number under "last_order_id" and in intentParams, so
         * setPayResult returns it to the caller and checkOrder can query it. The errno argument is
         * not used.
         */
        @Override
        public void callback(String orderSn, int errno) {
            MmkvStore.put(getActivity(), "last_order_id", orderSn);
            intentParams.orderId = orderSn;
        }
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // Supplies no extras to view-model factories.
        return CreationExtras.Empty.INSTANCE;
    }

    private void finishActivity() {
        // The fragment may already be detached when a callback arrives, so the activity is checked
        // first.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * 调用支付
     */
    public void payByChosenMode() {
        // Dispatches on the selected entry's paymodeId: "2" goes to WeChat, "3" to UnionPay, "4"
        // to Google, and any other id to Alipay. Except for Google, each branch runs only if
        // initPayChannels created its handler.
        MMCPayOnLineParams defaultData = payParamsList.get(selectedIndex);
        if (LogUtil.Debug) {
            Toast.makeText(getActivity(), defaultData.paymodeName, Toast.LENGTH_SHORT).show();
        }

        if (defaultData.paymodeId.equals("2")) {
            if (wxPay != null) {
                payByWechat();
            }
        } else if (defaultData.paymodeId.equals("3")) {
            if (unionPay != null) {
                try {
                    // On Android M and later, when the caller enabled useAndroidM, UnionPay needs
                    // READ_PHONE_STATE. If it is missing, the permission is requested and the
                    // method returns before the loading layout is shown;
                    // handlePhoneStatusPermission resumes with payByUnion once it is granted. Any
                    // exception from the check is swallowed and payment goes ahead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                            && intentParams.useAndroidM) {
                        int checkStatus = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE);
                        if (checkStatus != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_PHONE_STATE}, REQ_READ_PHONE_STATUS_CODE);
                            return;
                        }
                    }
                } catch (Exception e) {
                }

                payByUnion();
            }
        } else if (defaultData.paymodeId.equals("4")) {
            payByGoogle();
        } else {
            if (aliPay != null) {
                payByAliPay();
            }
        }
        // Swaps the detail section for the waiting section while the channel runs; the PayListener
        // callbacks later restore the detail section or finish.
        showLoadingLayout();
    }

    /**
     * 请求，显示等待
     */
    public void showLoadingLayout() {
        proDetailLayout.setVisibility(View.GONE);
        successLayout.setVisibility(View.GONE);
        loadLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPayFailture(String orderId, String message, MMCPayController.ServiceContent serviceContent) {
        // Failure and cancel share handlePayFailure and differ only in the result code they
        // report.
        resultCode = 1002;
        dialogHelper.dismissWaitingDialog(payingDialog);
        handlePayFailure();
    }

    /**
     * 支付失败
     */
    public void handlePayFailure() {
        // When the order already exists online (onLineOrderId is set), there is no retry on this
        // screen and the failure result goes straight back to the caller. Otherwise the detail
        // view returns so the user can pick another mode.
        if (!TextUtils.isEmpty(intentParams.onLineOrderId)) {
            setPayResult();
            finishActivity();
            return;
        }
        proDetailLayout.setVisibility(View.VISIBLE);
        successLayout.setVisibility(View.GONE);
        loadLayout.setVisibility(View.GONE);
        dialogHelper.showFailureDialog();
    }

    @Override
    public void onPaySuccessed(final String orderId, String message, final MMCPayController.ServiceContent serviceContent) {
        // Success is recorded before finishing so setPayResult reports 1001. A selected prize
        // coupon is consumed first, but nothing waits for that request.
        resultCode = 1001;
        dialogHelper.dismissFailureDialog();
        dialogHelper.dismissWaitingDialog(payingDialog);
        if (!TextUtils.isEmpty(intentParams.prizeid)) {
            consumePrizeCoupon();
        }
        finishWithResult();

    }

    public void finishWithResult() {
        setPayResult();
        finishActivity();
    }

    @Override
    public void onPayCancel(String orderId, String message, MMCPayController.ServiceContent serviceContent) {
        resultCode = 1003;
        dialogHelper.dismissWaitingDialog(payingDialog);
        handlePayFailure();
    }

    /**
     * 调用微信支付
     */
    public void payByWechat() {
        // 1004 means the payment was handed to an external app; recheckOrderAfterRestart relies on
        // this state to query a pending WeChat order when the user comes back.
        resultCode = 1004;

        PayChoiceTracker.chooseWechat(getActivity());
        // mFlow is static controller state, so the chosen channel is set before goPay runs.
        MMCPayController.mFlow = MMCPayController.MMCPayFlow.WECHAT;

        payController.goPay(getActivity(), intentParams);
    }

    /**
     * 调用支付宝支付
     */
    public void payByAliPay() {
        resultCode = 1004;

        PayChoiceTracker.chooseAliPay(getActivity());
        MMCPayController.mFlow = MMCPayController.MMCPayFlow.ALIPAY;

        payController.goPay(getActivity(), intentParams);
    }

    public void payByGoogle() {
        resultCode = 1004;

        PayChoiceTracker.chooseGoogle(getActivity());
        // Only Google payment shows a waiting dialog here; it is kept in payingDialog so the
        // result callbacks can dismiss it.
        payingDialog = dialogHelper.showWaitingDialog(R.string.com_velviria_pay_order_paying);
        MMCPayController.mFlow = MMCPayController.MMCPayFlow.GMPAY;

        payController.goPay(getActivity(), intentParams);
    }

    /**
     * 银联支付
     */
    public void payByUnion() {
        resultCode = 1004;

        PayChoiceTracker.chooseUnion(getActivity());
        MMCPayController.mFlow = MMCPayController.MMCPayFlow.UNIONPAY;

        payController.goPay(getActivity(), intentParams);
    }

    /**
     * 加载商品信息
     */
    public void loadProductInfo() {
        // Shows a debug banner when logging is on or the test endpoint is active and prints the
        // caller's product name at once. It then fetches product info behind a waiting dialog,
        // using a separate info URL for online products.
        final boolean isDebug = LogUtil.Debug;
        final boolean isTestUrl = EncodedUrlBuilder.isTestUrl();
        final String urlInfo = "当前支付接口:" + (isTestUrl ? "测试接口" : "正式接口");
        final String logInfo = "当前应用Log状态L.debug:" + (isDebug ? "true" : "false");
        if (isDebug || isTestUrl) {
            debugInfoText.setVisibility(View.VISIBLE);
            String message = "此调试信息在正式环境会自动隐藏\n" + urlInfo + "\n" + logInfo;
            debugInfoText.setText(message);
        }

        if (!TextUtils.isEmpty(intentParams.productContent)) {
            String productNameText = getString(R.string.com_velviria_pay_act_product_name) + intentParams.productContent;
            this.productNameText.setText(productNameText);
        }
        final ProgressDialog loadingDialog = dialogHelper.showWaitingDialog(R.string.com_velviria_pay_order_info_request);
        String baseUrl = EncodedUrlBuilder.getGoodInfoUrl();
        if (PayIntentParams.isUrlOnline(intentParams)) {
            baseUrl = EncodedUrlBuilder.getOnlineGoodInfoUrl();
        }
        ProductInfoLoader.getProductInfo(getActivity(), baseUrl, intentParams, new ProductInfoLoader.ProductInfoCallback() {
            @Override
            public void onSuccess(ProductInfoLoader.ProductInfo2 info) {
                // The request can complete after the activity starts closing; returning early
                // keeps the callback from touching the dialog or views.
                if (AppUtil.isFinishing(getActivity())) {
                    return;
                }
                dialogHelper.dismissWaitingDialog(loadingDialog);
                renderProductInfo(info);
            }

            @Override
            public void onError(String message) {
                if (AppUtil.isFinishing(getActivity())) {
                    return;
                }
                dialogHelper.dismissWaitingDialog(loadingDialog);
                //服务端下单失败了  弹出提示，是否重试
                showRetryAddOrderDialog();
                Toast.makeText(getActivity(), R.string.com_velviria_pay_retry_message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public final void renderProductInfo(ProductInfoLoader.ProductInfo2 info) {

        // For online products the server response fills the payment params before anything is
        // shown; the pay button proceeds only when intentParams.serverid is non-empty.
        if (PayIntentParams.isUrlOnline(intentParams)) {
            fillServiceContent(info);
        }
        // No original price from the caller selects layout 1, a single price line. Any original
        // price selects layout 2: a struck original price, a time-limited price, an optional
        // coupon line, and a final price with a countdown.
        int payAction = TextUtils.isEmpty(intentParams.productOriginPrice) ? 1 : 2;
        String productText = getString(R.string.com_velviria_pay_act_product_name);
        String numberText = getString(R.string.com_velviria_pay_act_product_num);
        String moneyText = getString(R.string.com_velviria_pay_act_product_money);

        if (payAction == 2) {
            productMoneyLayout2.setVisibility(View.VISIBLE);
            String productNameText = "";
            if (intentParams.useCustomerProName) {
                productNameText = productText + intentParams.productContent;
            } else {
                productNameText = productText + info.productContent;
            }
            this.productNameText.setText(productNameText);

            //是否显示优惠布局   优惠券为空  隐藏布局
            if (TextUtils.isEmpty(intentParams.couponTitle)) {
                prizeLayout.setVisibility(View.GONE);
            } else {
                prizeLayout.setVisibility(View.VISIBLE);
                couponPriceText.setText(intentParams.couponTitle);
            }

            //原价,划掉
            String originalPrice = getString(R.string.com_velviria_pay_act_original_price, intentParams.productOriginPrice);
            originalPriceText.setText(originalPrice);
            originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            // An original price of "0" is hidden with INVISIBLE, which keeps its space in the
            // layout.
            if ("0".equals(intentParams.productOriginPrice)) {
                originalPriceText.setVisibility(View.INVISIBLE);
            }
            //限时的金额
            String timeLimitPrice = getString(R.string.com_velviria_pay_act_time_limit_price, info.priceOriginal);
            timeLimitPriceText.setText(Html.fromHtml(timeLimitPrice));
            //最终金额。  用户选择了优惠券
            String finalPrice = info.priceOriginal;
            // The discount applies only when the server returned a discounted price and a prize is
            // selected. For example, with original "30" and discount "25", the final price shows
            // "25" with a prize and "30" without.
            if (!TextUtils.isEmpty(info.priceDiscount) && !TextUtils.isEmpty(intentParams.prizeid)) {
                finalPrice = info.priceDiscount;
            }
            String finalPriceText = getString(R.string.com_velviria_pay_act_final_price, finalPrice);
            this.finalPriceText.setText(Html.fromHtml(finalPriceText));

            //是否显示限时大字
            OnlineParamManager opm = OnlineParamManager.getInstance();
            // Boolean.parseBoolean returns true only for "true" in any letter case, so any other
            // online value hides the countdown texts; the timer itself still runs.
            String showTimeStr = opm.getKey("show_mmc_pay_count_time", "true");
            boolean showTime = Boolean.parseBoolean(showTimeStr);
            if (!showTime) {
                timeTipText.setVisibility(View.INVISIBLE);
                countTimeText.setVisibility(View.INVISIBLE);
            }
            // This guard keeps a reload, such as the one after choosing a prize, from starting a
            // second timer.
            if (!countdownStarted) {
                countdownStarted = true;
                String timeStr = opm.getKey("mmc_pay_count_time", "15");
                int time = Integer.parseInt(timeStr.trim());
                // The duration is in minutes from the online param, default 15, so 15 * 60 * 1000
                // = 900000 ms, ticking every second. Each tick shows the remaining whole seconds;
                // for example, 61999 ms gives 61.
                countDownTimer = new CountDownTimer(time * 60 * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        countTimeText.setText(DateUtils.secToTime((int) (millisUntilFinished / 1000)));
                    }

                    @Override
                    public void onFinish() {
                        countTimeText.setText("00:00");
                    }
                };
                countDownTimer.start();
            }
        } else {
            this.productMoneyLayout.setVisibility(View.VISIBLE);
            String productNameText = "";
            if (intentParams.useCustomerProName) {
                productNameText = productText + intentParams.productContent;
            } else {
                productNameText = productText + info.productContent;
            }
            this.productNameText.setText(productNameText);
            productNumberText.setText(numberText + info.productNum);
            // hiddenPrice removes the money line entirely.
            if (intentParams.hiddenPrice) {
                productMoneyText.setVisibility(View.GONE);
            } else {
                SpannableStringBuilder moneyTextSsb = new SpannableStringBuilder(moneyText);
                // With a discount and a selected prize, the original price is struck through,
                // followed by four spaces and the discounted price, coloured and sized 25dp.
                // Otherwise only the original price is shown in that style.
                if (!TextUtils.isEmpty(info.priceDiscount) && !TextUtils.isEmpty(intentParams.prizeid)) {
                    AppUtil.appendSsb(moneyTextSsb, info.priceOriginal, new StrikethroughSpan());
                    moneyTextSsb.append("    ");
                    AppUtil.appendSsb(moneyTextSsb, info.priceDiscount, new ForegroundColorSpan(0xFFFF6900), new AbsoluteSizeSpan(25, true));

                    if (!TextUtils.isEmpty(prizeName)) {
                        prizeButton.setText("已选择：" + prizeName);
                        prizeButton.setTextColor(0xFFFF6900);
                    }
                } else {
                    AppUtil.appendSsb(moneyTextSsb, info.priceOriginal, new ForegroundColorSpan(0xFFFF6900), new AbsoluteSizeSpan(25, true));
                }
                productMoneyText.setText(moneyTextSsb);
            }

        }
    }

    /**
     * 在线商品：用返回的商品信息补全支付参数和服务内容
     */
    public final void fillServiceContent(ProductInfoLoader.ProductInfo2 info) {
        // Overwrites the server id, product name and content with the server's values. A
        // serviceContent supplied by the caller is kept; otherwise one is built as JSON from the
        // product, server and online ids.
        intentParams.serverid = info.serverid;
        intentParams.productName = info.productName;
        intentParams.productContent = info.productContent;
        if (intentParams.serviceContent == null) {
            JSONObject obj = new JSONObject();
            try {
                // For a null value, org.json's put removes the key rather than failing, so missing
                // ids are simply absent from the JSON.
                obj.put("product_id", intentParams.productid);
                obj.put("server_id", intentParams.serverid);
                obj.put("online_server_id", intentParams.onLineServerId);
                obj.put("online_order_id", intentParams.onLineOrderId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            intentParams.serviceContent = new MMCPayController.ServiceContent(1, obj.toString());
        }
    }

    public final void showRetryAddOrderDialog() {
        dialogHelper.showRetryAddOrderDialog(new DialogHelper.RetryCallback() {
            @Override
            public void onClick() {
                // Retrying repeats the whole product-info load.
                loadProductInfo();
            }
        });
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results go to handlePhoneStatusPermission, which reacts only to
        // REQ_READ_PHONE_STATUS_CODE.
        handlePhoneStatusPermission(requestCode, grantResults);
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public boolean shouldShowRequestPermissionRationale(String permission) {
        return super.shouldShowRequestPermissionRationale(permission);
    }

    public final void handlePhoneStatusPermission(int requestCode, int[] grantResults) {
        if (requestCode == REQ_READ_PHONE_STATUS_CODE) {
            // An empty grantResults array, as when the request is interrupted, counts as denied
            // and opens the permission dialog.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                payByUnion();
            } else {
                dialogHelper.reqPermissionDialog();
            }
        }
    }

    public void setPayResult() {
        // Returns the current intentParams under the same key used for input, with resultCode as
        // the activity result; the orderId set by LastOrderCallback and any prize id travel back
        // this way.
        Intent data = new Intent();
        Bundle b = new Bundle();
        b.putParcelable("com_velviria_pay_intent_params", intentParams);
        data.putExtras(b);
        if (getActivity() != null) {
            getActivity().setResult(resultCode, data);
        }
    }

    public class ButtonClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The pay button acts only in the not-paid or failed states; while a payment is
            // waiting (1004), taps are ignored, and after success a tap returns the result and
            // closes. Without a network connection, a toggle dialog is shown instead of paying.
            if (v == payButton) {
                if (resultCode == 1003 || resultCode == 1002 || resultCode == 1003) {
                    if (!ChannelConfig.hasNetWork(getActivity())) {
                        new NetworkToggleDialog(getActivity(), R.style.OMSMMCDialog).show();
                        return;
                    }
                    if (!TextUtils.isEmpty(intentParams.serverid)) {
                        payByChosenMode();
                    }
                } else if (resultCode == 1001) {
                    setPayResult();
                    finishFragmentActivity(MMCPayFragment.this);
                }
            } else if (v == prizeButton) {
                Intent intent = new Intent(getActivity(), MMCPrizeActivity.class);
                intent.putExtra("com_velviria_pay_intent_params", intentParams);
                // onActivityResult recognises the prize screen's answer by its result code
                // RES_CHOOSE_PRIZE_CODE, not by this request code.
                startActivityForResult(intent, REQ_READ_PHONE_STATUS_CODE);
            }
        }
    }

    /**
     * 调用中的Activity中 finish()
     *
     * @param fragment
     */
    public static void finishFragmentActivity(MMCPayFragment fragment) {
        fragment.finishActivity();
    }

    public final void consumePrizeCoupon() {
        // Tells the server that the selected prize coupon was used. The response is not handled
        // and the screen finishes without waiting for it.
        String url = EncodedUrlBuilder.getPrizeOverUrl();
        HttpRequest request = new HttpRequest.Builder(url)
                .setRetryPolicy(7000, 2, 1f)
                .setMethod(1)
                .addParam("prizeid", intentParams.prizeid)
                .addParam("userid", intentParams.userid)
                .addParam("devicesn", CommonUtils.getUUID(getActivity()))
                .addParam("type", 0)
                .build();

        HttpClient.getInstance(getActivity()).request(request, new SimpleResponseListener<String>() {
            @Override
            public void onSuccess(String data) {
                // 优惠券消耗结果不做处理
            }

            @Override
            public void onError(ApiResult result) {
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // onRestart sets restarted and recheckOrderAfterRestart clears it, so the check runs once
        // per return to the app.
        if (restarted) {
            recheckOrderAfterRestart();
        }
    }

    public boolean restarted = false;

    @Override
    public void onRestart() {
        restarted = true;
    }

    /**
     * 可能用户在一个支付步骤中，由于某些原因退出支付
     * 返回app之后，通知服务器查询此时的支付状态
     */
    public void recheckOrderAfterRestart() {
        restarted = false;
        // Only a WeChat payment still waiting (1004) is rechecked; the size check guards the get
        // on an empty list.
        if (payParamsList != null && payParamsList.size() > 0 && "2".equals(payParamsList.get(selectedIndex).paymodeId) && resultCode == 1004) {
            checkOrder();
        }
    }

    /**
     * 获取微信支付订单结果
     */
    public void checkOrder() {
        // Without an order number from LastOrderCallback there is nothing to query.
        if (TextUtils.isEmpty(intentParams.orderId)) {
            return;
        }
        final ProgressDialog waitingDialog = dialogHelper.showWaitingDialog(R.string.com_velviria_pay_order_check);
        String checkOrderUrl = EncodedUrlBuilder.getCheckOrderUrl(intentParams.isWxPayV3);
        HttpRequest request = new HttpRequest.Builder(checkOrderUrl)
                .setRetryPolicy(7000, 2, 1f)
                .setMethod(1)
                .addParam("appkey", EncodedUrlBuilder.getAppKey())
                .addParam("ordersn", intentParams.orderId)
                .addParam("product_id", intentParams.productid)
                .addParam("service_id", intentParams.serverid)
                .build();

        HttpClient.getInstance(getActivity()).request(request, new SimpleResponseListener<String>() {
            // Set by onSuccess or onError and read in onFinish, which dismisses the waiting dialog
            // and, for a successful order, reuses the normal success path through onPaySuccessed.
            PayOrderManager.BaseData baseData;
            @Override
            public void onSuccess(String data) {
                baseData = PayOrderManager.getBaseData(data);
            }

            @Override
            public void onError(ApiResult result) {
                baseData = PayOrderManager.getErrorData();
            }

            @Override
            public void onFinish() {
                dialogHelper.dismissWaitingDialog(waitingDialog);
                if (baseData.isSuccess()) {
                    onPaySuccessed(intentParams.productid,
                            intentParams.serverid,
                            intentParams.serviceContent);
                }
            }
        }, MMCPayFragment.this);
    }

    @Override
    public void reloadUrl() {

    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    public boolean onBackPressed() {
        // Records the current result before back navigation, so the caller receives it even when
        // the user leaves mid-payment; returning false reports the event as not consumed.
        setPayResult();
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A prize chosen on the prize screen sets prizeid and its name, then reloads product info
        // so the discounted price is shown. Every other result is forwarded to the controller.
        if (resultCode == RES_CHOOSE_PRIZE_CODE) {
            intentParams.prizeid = data.getStringExtra("prize");
            prizeName = data.getStringExtra("prize_name");
            loadProductInfo();
        } else {

            payController.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checks the arguments, the wrapped Intent, the params and the product id in turn. If any
        // is missing, the activity finishes and payController stays null, which onViewCreated
        // checks.
        Bundle arguments = getArguments();
        if (arguments == null) {
            finishActivity();
            return;
        }
        Intent data = (Intent) arguments.getParcelable("com_velviria_pay_intent_params");
        if (data == null) {
            finishActivity();
            return;
        }
        intentParams = data.getParcelableExtra("com_velviria_pay_intent_params");
        if (intentParams == null) {
            finishActivity();
            return;
        }
        if (TextUtils.isEmpty(intentParams.productid)) {
            finishActivity();
            return;
        }

        RemoteConfigUtils.update(getActivity());

        if (AppUtil.getCountryCode(getActivity()) != 0) {
            inChina = true;
        } else {
            inChina = false;
        }

        // The fragment is the controller's PayListener; initPayChannels needs the controller, so
        // it runs last.
        payController = new MMCPayController(getActivity(), this);
        dialogHelper = new DialogHelper(getActivity());
        initPayChannels();
    }

    @Override
    public void onRestoreInstanceState(Bundle rebinderState) {
        // Restores the params that onSaveInstanceState stored under the same key.
        intentParams = rebinderState.getParcelable("com_velviria_pay_intent_params");
    }

    @Override
    public void onSaveInstanceState(Bundle out) {
        out.putParcelable("com_velviria_pay_intent_params", intentParams);
        super.onSaveInstanceState(out);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops onTick from writing to the view after destruction, and
        // cancelRequest is given the same fragment object that checkOrder passes with its request.
        if (payController != null) {
            payController.onDestroy();
        }

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        if (getActivity() != null) {
            HttpClient.getInstance(getActivity()).cancelRequest(this);
        }
    }



}
