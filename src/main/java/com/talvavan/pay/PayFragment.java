/*
 * Runs a checkout screen inside a host activity. It reads PayParams from the fragment arguments
 * and loads either an existing order or a pay point, then the pay channels and, if enabled, a
 * coupon. It shows the name, price, discount and countdown. The confirm button goes through
 * submitPayment, which may first reprice or create an order. payWithChannel then hands off to a
 * charge request, a web pay URL or Google Play billing. Results come back through the
 * PayErrorCallback methods or queryOrderStatus, which either finish the activity with a pay_status
 * result or show a fail or cancel dialog. Shared state sits in fields: orderModel and pointModel
 * hold the priced item, channels and selectedIndex the chosen method, pendingCouponId and
 * appliedCouponId the coupon, and pendingRefresh and returnedFromPay decide whether the order is
 * re-checked on resume.
 */
package com.talvavan.pay;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.google.gson.reflect.TypeToken;
import com.talvavan.pay.bean.GmProductDetails;
import com.talvavan.pay.callback.PayInfoCallback;
import com.talvavan.pay.coupon.PayCouponActivity;
import com.talvavan.pay.gm.GmPayCallback;
import com.talvavan.pay.gm.GmPayManager;
import com.talvavan.pay.http.JsonUtils;
import com.talvavan.pay.http.PayRequest;
import com.talvavan.pay.model.CouponModel;
import com.talvavan.pay.model.PayCallbackModel;
import com.talvavan.pay.model.PayChannelModel;
import com.talvavan.pay.model.PayOrderModel;
import com.talvavan.pay.model.PayParams;
import com.talvavan.pay.model.PayPointModel;
import com.talvavan.pay.model.ResultModel;
import com.talvavan.pay.paypal.PayPalPayUrlManager;
import com.lzy.okgo.utils.HttpErrorUtil;

import analytics2.EventTracker;
import analytics2.OnlineParamManager;
import app.http.callback.StringCallback;
import app.http2.MMCHttp;
import app.http3.ApiResponse;
import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2;
import oms.mmc.util.LogUtil;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

import oms.mmc.app.fragment.BaseFragment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements PayErrorCallback so the PayManager2 pay helpers and the Google billing callback can
 * report back through onPaySuccess, onPayFailture, onPayCancel and onPayFailure. As
 * View.OnClickListener, one onClick serves the confirm button, feedback strip, coupon row and VIP
 * image.
 */
public class PayFragment extends BaseFragment implements PayErrorCallback, View.OnClickListener {

    /**
     * Used as the request tag for the PayRequest calls that take one, and cancelled through
     * MMCHttp.cancelTag in onDestroy. Because it is a class-wide constant, that cancel targets
     * every request made under this tag, not only this instance's.
     */
    public static final String TAG = PayFragment.class.getSimpleName();
    public static final String PAGE_TITLE = "支付页";
    public PayParams params;
    public Handler handler;
    public LoadStateView infoLoadState;
    public View infoView, discountLayout, timeLayout, feedLayout, couponLayout;
    public TextView nameText, priceText, timeCountText, discountPriceText, finalPriceText, couponText;
    /**
     * The pattern prints at most two decimals and drops trailing zeros: 12.5f becomes "12.5",
     * 12.0f becomes "12" and 9.999f rounds to "10".
     */
    public DecimalFormat priceFormat = new DecimalFormat("0.##");
    public LoadStateView listLoadState;
    public ListView payListView;
    public List<PayChannelModel> channels;
    public PayChannelAdapter payWayAdapter;
    public Button confirmButton;
    public ImageView vipImage, introducerImage;
    /**
     * Index into channels, written by the adapter's selection callback. It starts at 0, so the
     * first remaining channel is used if the user never picks one.
     */
    public int selectedIndex = 0;

    /**
     * Built by parseProductIds as the product ids joined with "-", and passed to every
     * analysis-event call. It stays null when the product string does not parse into a list.
     */
    public String productIds; // 所有的商品id
    /**
     * Set by showDiscountInfo to the formatted saving. It is sent with order and payment
     * analytics, and together with couponModel it decides whether collectPrize runs after a paid
     * status check.
     */
    public String discountAmount;

    public PayPointModel pointModel;
    public PayOrderModel orderModel;
    public Purchase purchase;
    public CountDownTimer countDownTimer;
    public PaySureDialog failDialog, cancelDialog;

    public GmPayCallback gmCallback;
    public Bundle arguments;

    public String couponName;
    public String couponCode;

    /**
     * Raised by onRestart and by the wechat_app, wechat_h5 and alipay_wap branches of
     * payWithChannel. The next onResume consumes it and re-checks the order status, so a payment
     * finished in another app is noticed on return.
     */
    public boolean pendingRefresh = false;
    /**
     * Set by handleFeedback, handleVipClick and openCouponPicker before leaving the screen, and
     * cleared by the onRestart call it suppresses.
     */
    public boolean returnedFromPay = false; // 为 true 时跳过下一次 onRestart 的刷新

    /**
     * openCouponPicker starts this class with request code 785, which onActivityResult matches;
     * overriding it swaps the picker without touching that flow.
     */
    public Class<?> getCouponActivityClass() {
        return PayCouponActivity.class;
    }
    public PayManager2 payHandler;
    public CouponModel couponModel;
    public PayCallbackModel callbackModel;

    /**
     * queryOrderStatus consults this to decide whether a LoadingDialog covers the status check; it
     * returns true here.
     */
    public boolean shouldShowLoading() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        arguments = getArguments();
        // Without params nothing else can run, so the host activity is finished and payHandler,
        // handler and the callbacks are not set up.
        params = (PayParams) arguments.getSerializable("com_velviria_pay_intent_params");
        if (params == null) {
            getActivity().finish();
            return;
        }
        payHandler = new PayManager2();
        PayAnalytics.collectFragmentStart();

        handler = new Handler();
        // callbackModel exists only when the caller supplied a PayInfoCallback. Every later update
        // checks callbackModel for null before use. In that case it mirrors the current params,
        // order, point and coupon for that callback.
        PayInfoCallback payInfoCallback = params.getPayInfoCallback();
        if (payInfoCallback != null) {
            callbackModel = new PayCallbackModel();
            callbackModel.setPayParams(params);
            payInfoCallback.onPayViewCreated(callbackModel);
        }
        // productIds must be built before onEnterPayPage below, which reports them.
        parseProductIds();
        // 进入支付页面
        if (PayManager2.getAnalysisEventHandle() != null) {
            PayManager2.getAnalysisEventHandle().onEnterPayPage(productIds);
        }
    }

    public void onRestart() {
        // A pending skip is used up once: the flag is cleared and no refresh is queued, so only
        // the first restart after feedback, VIP or coupon navigation is ignored.
        if (returnedFromPay) {
            returnedFromPay = false;
            return;
        }
        pendingRefresh = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before the check so one restart triggers at most one status query.
        // The query runs only when orderModel is known, because queryOrderStatus reads its order
        // id.
        if (pendingRefresh) {
            pendingRefresh = false;
            if (orderModel != null) queryOrderStatus();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.pay_main_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        infoLoadState = view.findViewById(R.id.pay_info_wait);
        infoView = view.findViewById(R.id.pay_info);
        discountLayout = view.findViewById(R.id.pay_discount_lay);
        timeLayout = view.findViewById(R.id.pay_time_lay);
        // The discount block stays hidden until showDiscountInfo or startDefaultCountdown makes it
        // visible.
        discountLayout.setVisibility(View.GONE);
        timeCountText = view.findViewById(R.id.pay_time_count);
        priceText = view.findViewById(R.id.pay_info_price);
        nameText = view.findViewById(R.id.pay_info_name);
        discountPriceText = view.findViewById(R.id.pay_price_discount);
        finalPriceText = view.findViewById(R.id.pay_price_final);

        listLoadState = view.findViewById(R.id.pay_list_wait);
        listLoadState.useAnotherLayout();

        payListView = view.findViewById(R.id.pay_list_view);
        confirmButton = view.findViewById(R.id.pay_confirm_btn);
        confirmButton.setOnClickListener(this);
        vipImage = view.findViewById(R.id.pay_vip_img);
        // Only a non-empty online value for "mmc_pay_vip_url" replaces the VIP image set in the
        // layout.
        String vipUrl = OnlineParamManager.getInstance().getKey(getActivity(), "mmc_pay_vip_url", "");
        if (!TextUtils.isEmpty(vipUrl)) {
            ImageLoader2.getInstance().loadUrlImage(getActivity(), vipUrl, vipImage, R.drawable.pay_vip_img);
        }
        vipImage.setOnClickListener(this);
        introducerImage = view.findViewById(R.id.pay_introducer_img);
        feedLayout = view.findViewById(R.id.pay_feed_layout);
        feedLayout.setOnClickListener(this);
        couponLayout = view.findViewById(R.id.pay_coupon_lay);
        couponText = view.findViewById(R.id.pay_coupon_text);
        couponLayout.setOnClickListener(this);
        // The coupon row starts hidden; queryPayInfo shows it only when coupons apply to the
        // loaded item.
        couponLayout.setVisibility(View.GONE);
        // The loads start only after every view is bound, because their callbacks write straight
        // into these views.
        queryPayInfo();
        loadFeedUrl();
        updateVipVisibility();
        trackPayPageEnter();
    }

    /**
     * Chooses between two flows. With an order id in params it fetches that order; without one it
     * fetches the pay point. Channels, price text and coupons are driven from that result. State 1
     * is set before the request, 4 after data arrives, and 2 when data is null; the retry listener
     * in setInfoState calls this method again.
     */
    public final void queryPayInfo() {
        setInfoState(1);
        // 开启优惠券且有用户信息时才去查询优惠券
        final boolean hasCoupon = params.isUseCoupon() && !TextUtils.isEmpty(params.getUserId()) && !TextUtils.isEmpty(params.getCouponAppId());
        if (hasOrder()) {
            PayRequest.reqOrderInfo(getActivity(), TAG, params.getOrderId(), params.getUserId(), new PayCallback<PayOrderModel>() {
                @Override
                public void onCallBack(PayOrderModel data) {
                    // The response can arrive after the fragment is detached; returning here keeps
                    // the callback from touching views or a null activity.
                    if (!isAdded()) {
                        return;
                    }
                    boolean finalHasCoupon = hasCoupon;
                    if (data != null) {
                        orderModel = data;
                        if (callbackModel != null) callbackModel.setPayOrderModel(orderModel);
                        // Channels load only after orderModel is set, since setupPayChannelList
                        // compares getPayBaseAmount, which reads orderModel, against the WeChat
                        // price limit.
                        loadPayChannels();
                        updatePayInfo(orderModel);
                        // In order mode coupons are offered only when getOrderPlatformid() returns
                        // 1, on top of the hasCoupon conditions.
                        if (finalHasCoupon && params.getOrderPlatformid() == 1) {
                            loadCoupons();
                            couponLayout.setVisibility(View.VISIBLE);
                        } else couponLayout.setVisibility(View.GONE);
                        setInfoState(4);
                    } else {
                        setInfoState(2);
                    }
                }
            });
        } else {
            PayRequest.reqPoint(getActivity(), TAG, params, new PayCallback<PayPointModel>() {
                @Override
                public void onCallBack(PayPointModel data) {
                    if (!isAdded()) {
                        return;
                    }
                    boolean finalHasCoupon = hasCoupon;
                    if (data != null) {
                        pointModel = data;
                        if (callbackModel != null) callbackModel.setPayPointModel(pointModel);
                        // When the first iap entry has type "google", the price is shown from the
                        // Play product details fetched by querySkuDetail instead of from the pay
                        // point. Only entry 0 is looked at.
                        if (pointModel.getIapList() != null && pointModel.getIapList().size() > 0 && pointModel.getIapList().get(0).getType().equals("google")) {
                            querySkuDetail(pointModel.getIapList().get(0).getIap());
                        } else {
                            updatePayInfo(pointModel);
                        }
                        loadPayChannels();
                        if (finalHasCoupon) {
                            loadCoupons();
                            couponLayout.setVisibility(View.VISIBLE);
                        } else couponLayout.setVisibility(View.GONE);
                        setInfoState(4);
                    } else {
                        setInfoState(2);
                        if (PayManager2.getAnalysisEventHandle() != null) {
                            PayManager2.getAnalysisEventHandle().onGetPayInfoError(productIds, "获取付费点信息错误，data==null");
                        }
                    }
                }
            });
        }
    }

    /**
     * Fetches the pay channels for params.getAppId(). A null or empty list is treated as a failure
     * with a retry. A non-empty list is filtered and bound by setupPayChannelList.
     */
    public final void loadPayChannels() {
        showListState(1);
        PayRequest.reqPayList(getActivity(), TAG, params.getAppId(), new PayCallback<ResultModel<PayChannelModel>>() {
            @Override
            public void onCallBack(ResultModel<PayChannelModel> data) {
                if (!isAdded()) {
                    return;
                }
                if (data == null || data.getList() == null || data.getList().isEmpty()) {
                    showListState(2);
                    if (PayManager2.getAnalysisEventHandle() != null) {
                        PayManager2.getAnalysisEventHandle().onGetPayInfoError(productIds, "获取支付渠道错误");
                    }
                } else {
                    PayFragment.this.setupPayChannelList(data.getList());
                    showListState(4);
                }
            }
        });
    }

    /**
     * Every call rebuilds the retry listener, which reloads the channels when tapped.
     */
    public final void showListState(int state) {
        LoadStateView.setStatus(payListView, listLoadState, state, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadPayChannels();
            }
        });
    }

    /**
     * Order mode is decided purely by a non-empty order id in params, not by whether orderModel
     * has loaded.
     */
    public final boolean hasOrder() {
        return !TextUtils.isEmpty(params.getOrderId());
    }

    public final void updateVipVisibility() {
        boolean hasBannerUrl = params.isShowVipIntro();
        vipImage.setVisibility(hasBannerUrl ? View.VISIBLE : View.GONE);
    }

    /**
     * Null, empty, "CNY" and "JPY" map to "¥"; any other code such as "USD" or "EUR" maps to "$".
     */
    public final String getCurrencySymbol(String currency) {
        if (!TextUtils.isEmpty(currency) && !"CNY".equals(currency) && !"JPY".equals(currency)) {
            return "$";
        }
        return "¥";
    }

    /**
     * Returns the original (pre-adjustment) amount of whichever model matches the mode, or 0 while
     * that model is not loaded yet. For example, in order mode before reqOrderInfo answers it
     * gives 0.
     */
    public final float getPayBaseAmount() {
        if (hasOrder()) {
            if (orderModel != null) {
                return orderModel.getOriginalAmount();
            }
        } else if (pointModel != null) {
            return pointModel.getOriginAmount();
        }
        return 0;
    }

    /**
     * Unlike getPayBaseAmount this reads the model directly, so callers must run it only after the
     * model for the current mode has loaded.
     */
    public final float getOrderOrPointAmount() {
        return hasOrder() ? orderModel.getAmount() : pointModel.getAmount();
    }

    /**
     * The fail dialog is built once and reused; a second call while it is showing does nothing.
     * Its confirm button opens feedback and its cancel button just closes. Any visible cancel
     * dialog is closed first so only one of the two is shown.
     */
    public final void showFailDialog() {
        if (failDialog != null && failDialog.isShowing()) {
            return;
        }
        if (failDialog == null) {
            failDialog = new PaySureDialog(getActivity());
            failDialog.setContent(R.string.pay_fail_tip);
            failDialog.setSureListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    failDialog.dismiss();
                    trackFeedClick(false);
                    handleFeedback();
                }
            });
            failDialog.setCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    failDialog.dismiss();
                }
            });
        }
        if (cancelDialog != null && cancelDialog.isShowing()) {
            cancelDialog.dismiss();
        }
        failDialog.show();
    }

    /**
     * Built once and reused like the fail dialog; both of its buttons only close it.
     */
    private void showCancelDialog() {
        if (cancelDialog != null && cancelDialog.isShowing()) {
            return;
        }
        if (cancelDialog == null) {
            cancelDialog = new PaySureDialog(getActivity());
            cancelDialog.setContent(R.string.pay_cancel_tip);
            cancelDialog.setSureListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancelDialog.dismiss();
                }
            });
            cancelDialog.setCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancelDialog.dismiss();
                }
            });
        }
        cancelDialog.show();
    }

    /**
     * Parses params' product JSON into Products and joins their ids with "-". For example, ids 11,
     * 12 and 13 give "11-12-13", and a single id gives just that id.
     */
    public final void parseProductIds() {
        if (params != null) {
            Type type = new TypeToken<List<PayParams.Products>>() {
            }.getType();
            List<PayParams.Products> data = JsonUtils.fromJson(params.getProductString(), type);
            if (data != null) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < data.size(); i++) {
                    PayParams.Products products = data.get(i);
                    if (i != 0) {
                        sb.append("-");
                    }
                    sb.append(products.getId());
                }
                productIds = sb.toString();
            }
        }
    }

    public final void trackPayPageEnter() {
        EventTracker.onEvent(getActivity(), "v1024_zhifu", "进入支付页面");
        PayAnalytics.click("v1024_zhifu", "进入支付页面");
    }

    /**
     * Only a success logs the chosen channel's mark to "V3_Pay_Way". The full payment record goes
     * to PayAnalytics only when an order exists, carrying the coupon and discountAmount.
     */
    public final void trackPayWayResult(boolean success) {
        if (success) {
            EventTracker.onEvent(getActivity(), "V3_Pay_Way", channels.get(selectedIndex).getMark());
        }
        if (orderModel != null) {
            PayAnalytics.collectPay(orderModel.getOrderId(), orderModel.getSubject(),
                    String.valueOf(orderModel.getAmount()), channels.get(selectedIndex).getMark(), success,
                    orderModel.getPayModule().getTitle(), couponModel, discountAmount);
        }
    }

    /**
     * Asks the server for the order's status through the handler field. orderModel is overwritten
     * with the reply even when it is null. Only a reply marked paid finishes with success;
     * anything else, including null, logs a failure and shows the fail dialog.
     */
    private void queryOrderStatus() {
        LoadingDialog loadingDialog = null;
        if (shouldShowLoading()) {
            loadingDialog = new LoadingDialog(getActivity());
            loadingDialog.show();
        }
        final LoadingDialog pendingDialog = loadingDialog;
        String userId = params != null ? params.getUserId() : "";
        PayRequest.reqOrderStatus(getActivity(), TAG, handler, orderModel.getOrderId(), userId, 0, new PayCallback<PayOrderModel>() {
            @Override
            public void onCallBack(PayOrderModel data) {
                if (!isAdded()) {
                    return;
                }
                if (pendingDialog != null && pendingDialog.isShowing()) {
                    pendingDialog.dismiss();
                }
                PayFragment.this.orderModel = data;
                if (callbackModel != null) callbackModel.setPayOrderModel(orderModel);
                if (data != null && data.isPay()) {
                    trackPayWayResult(true);
                    PayFragment.this.finishWithSuccess();
                    // 如果有优惠券，收集优惠券
                    if (couponModel != null && !TextUtils.isEmpty(discountAmount)) {
                        PayAnalytics.collectPrize(getActivity(), couponModel, discountAmount);
                    }
                } else {
                    trackPayWayResult(false);
                    showFailDialog();
                }
            }
        });
    }

    /**
     * Besides answering, this shows a toast when the loaded order is already paid; updatePayInfo
     * calls it just for that toast.
     */
    public final boolean isAlreadyPaid() {
        if (orderModel != null && orderModel.isPay()) {
            ToastUtil.show(getActivity(), "此订单已经支付过了，请确认");
            return true;
        }
        return false;
    }

    /**
     * Entry point of the confirm button. It stops when no model, no channels or an already-paid
     * order is present. Order mode may reprice the order with a coupon before paying. Point mode
     * creates an order first, or re-creates it when a new coupon was picked, and re-enters this
     * method from addOrder.
     */
    public final void submitPayment() {
        if (orderModel == null && pointModel == null) {
            return;
        }
        if (channels == null || channels.size() <= 0) {
            return;
        }
        if (isAlreadyPaid()) {
            return;
        }
        if (hasOrder()) {
            // 查看优惠券是否应用，如果优惠券被应用，那么重新请求更新价格接口
            if (!TextUtils.isEmpty(pendingCouponId) && !pendingCouponId.equals(appliedCouponId)) {
                trackCouponUse();
                final LoadingDialog loadingDialog = new LoadingDialog(getActivity());
                loadingDialog.show();
                PayRequest.reqChangePrice(getActivity(), TAG, orderModel.getOrderId(), couponCode, new PayCallback<String>() {
                    @Override
                    public void onCallBack(String data) {
                        if (!isAdded()) {
                            return;
                        }
                        loadingDialog.dismiss();
                        boolean success = false;
                        if (!TextUtils.isEmpty(data)) {
                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                int code = jsonObject.getInt("code");
                                // Only a body whose "code" is 200 or 201 counts as applied; a
                                // missing code or bad JSON leaves success false and shows the
                                // network error toast.
                                success = (code == 200 || code == 201);
                                // appliedCouponId moves only on success, so after a failed reprice
                                // the next tap retries the same coupon.
                                if (success) appliedCouponId = pendingCouponId;
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        if (success) {
                            try {
                                // Exceptions from payWithChannel, such as a selectedIndex outside
                                // channels, are swallowed here and in the other two calls, so the
                                // tap simply does nothing.
                                payWithChannel(channels.get(selectedIndex));
                            } catch (Exception e) {
                                // ignore
                            }
                        } else {
                            ToastUtil.show(getActivity(), R.string.pay_net_error);
                        }
                    }
                });
            } else {
                try {
                    payWithChannel(channels.get(selectedIndex));
                } catch (Exception e) {
                    // ignore
                }
            }
        } else {
            if (!TextUtils.isEmpty(pendingCouponId) && !pendingCouponId.equals(appliedCouponId)) {
                // appliedCouponId is updated before addOrder so that, when addOrder's callback
                // re-enters submitPayment with the new order, the ids match and control reaches
                // payWithChannel instead of ordering again. Clearing orderModel drops the order
                // priced without the coupon.
                appliedCouponId = pendingCouponId;
                orderModel = null;
                if (callbackModel != null) callbackModel.setPayOrderModel(orderModel);
                params.setCouponId(pendingCouponId);
                trackCouponUse();
                addOrder(); // 带上优惠券重新下单
            } else if (orderModel == null) { // 还没有订单，先下单
                addOrder();
            } else {
                try {
                    payWithChannel(channels.get(selectedIndex));
                } catch (Exception e) {
                    // ignore
                }
            }
        }
    }

    public final void trackAddOrderResult(boolean success) {
        String content;
        if (success) {
            content = "添加订单成功";
        } else {
            content = "添加订单失败";
        }
        EventTracker.onEvent(getActivity(), "V3_Pay_AddOrder", content);
        PayAnalytics.click("V3_Pay_AddOrder", content);
    }

    public final void trackOrder() {
        if (orderModel != null) {
            PayAnalytics.collectOrder(orderModel.getOrderId(), orderModel.getSubject(),
                    String.valueOf(orderModel.getAmount()), orderModel.getPayModule().getTitle(),
                    couponModel, discountAmount);
        }
    }

    /**
     * Creates an order from params, including any coupon id set by submitPayment. On a null reply
     * it shows the network toast. Otherwise it stores and reports the order, then finishes at once
     * if the server says it is already paid, or calls submitPayment again to go on to payment.
     */
    public final void addOrder() {
        EventTracker.onEvent(getActivity(), "V3_Pay_AddOrder", "添加订单");
        PayAnalytics.click("V3_Pay_AddOrder", "添加订单");
        final LoadingDialog loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();
        PayRequest.reqAddOrder(getActivity(), TAG, params, new PayCallback<PayOrderModel>() {
            @Override
            public void onCallBack(PayOrderModel data) {
                if (!isAdded()) {
                    return;
                }
                loadingDialog.dismiss();
                // 添加订单
                if (PayManager2.getAnalysisEventHandle() != null) {
                    PayManager2.getAnalysisEventHandle().onAddOrder(productIds);
                }
                if (data == null) {
                    // 添加订单失败
                    trackAddOrderResult(false);
                    ToastUtil.show(getActivity(), R.string.pay_net_error);
                } else {
                    trackAddOrderResult(true);
                    PayFragment.this.orderModel = data;
                    if (callbackModel != null) callbackModel.setPayOrderModel(orderModel);
                    trackOrder();
                    if (orderModel.isPay()) {
                        PayFragment.this.finishWithSuccess();
                    } else {
                        PayFragment.this.submitPayment();
                    }
                }
            }
        });
    }

    /**
     * Three marks are routed without a charge request: google_iap, paypal_app and chinatrust.
     * Every other mark first fetches charge data for the current order id and app id, then goes to
     * the matching PayManager2 helper. A mark with no branch only closes the loading dialog.
     */
    public final void payWithChannel(final PayChannelModel channel) {
        notifyPayButtonClick();
        String mark = channel.getMark();

        if ("google_iap".equals(mark)) {
            startGooglePay(channel);
        } else if ("paypal_app".equals(mark)) {
            payWithPayPal();
        } else if ("chinatrust".equals(mark)) {
            payWithChinaTrust();
        } else {
            final LoadingDialog loadingDialog = new LoadingDialog(getActivity());
            loadingDialog.show();
            // getOrderId3 yields an empty string when no order is loaded.
            PayRequest.reqChargeInfo(getActivity(), TAG, getOrderId3(), channel.getId(), params.getAppId(), new PayCallback<String>() {
                @Override
                public void onCallBack(String payInfo) {
                    if (!isAdded()) {
                        return;
                    }
                    String mark = channel.getMark();
                    loadingDialog.dismiss();
                    if (TextUtils.isEmpty(payInfo)) {
                        ToastUtil.show(getActivity(), R.string.pay_net_error);
                    } else {
                        if ("alipay_app".equals(mark)) {
                            // alipay_app does not set pendingRefresh; its result comes back only
                            // through the PayErrorCallback methods. The three branches below also
                            // re-check the order on the next onResume.
                            payHandler.alipay(getActivity(), payInfo, PayFragment.this);
                        } else if ("wechat_app".equals(mark)) {
                            pendingRefresh = true;
                            payHandler.wxpay(getActivity(), payInfo, PayFragment.this);
                        } else if ("wechat_h5".equals(mark)) {
                            pendingRefresh = true;
                            payHandler.wxpayH5(getActivity(), payInfo, PayFragment.this);
                        } else if ("alipay_wap".equals(mark)) {
                            pendingRefresh = true;
                            payHandler.alipayH5(getActivity(), payInfo, PayFragment.this);
                        }
                    }
                }
            });
        }
    }

    /**
     * Uses the order's pay URL for "paypal_app"; nothing happens without an order.
     */
    public final void payWithPayPal() {
        if (orderModel == null) {
            return;
        }
        final String sdkPayData = orderModel.getPayUrlByPayMethod("paypal_app");
        payWithUrl(sdkPayData);
    }

    public final void payWithChinaTrust() {
        if (orderModel == null) {
            return;
        }
        String url = orderModel.getPayUrlByPayMethod("chinatrust");
        payWithUrl(url);
    }

    /**
     * Does nothing when the URL is empty or no PayPal URL callback is registered. Otherwise it
     * opens the web payment and maps the result through getWebGmPayBackPayStatus: 2 finishes with
     * success, any other value shows the cancel dialog.
     */
    public final void payWithUrl(String url) {
        if (!TextUtils.isEmpty(url) && PayPalPayUrlManager.getInstance().getPayPalGetPayUrlCallBack() != null) {
            PayPalPayUrlManager.getInstance().getPayPalGetPayUrlCallBack().goWebPayForResult(getActivity(), url, (r, i) -> {
                if (PayManager2.getWebGmPayBackPayStatus(r, i) == 2) {
                    finishWithSuccess();
                } else {
                    showCancelDialog();
                }
                return null;
            });
        }
    }

    public final void finishWithSuccess() {
        reportPaySuccess();
        finishWithResult(2);
    }

    /**
     * gmCallback is created before the charge request because reportGmError, reached on every
     * failure path here, calls gmCallback.onFail, which leads to onPayFailture.
     */
    public final void startGooglePay(final PayChannelModel channel) {

        gmCallback = new GmPayCallback() {
            @Override
            public void onSuccess(String outTradeNo, Purchase purchase, GmProductDetails productDetails) {
                PayFragment.this.purchase = purchase;
                PayFragment.this.onPaySuccess();
            }

            @Override
            public void onFail(String reason) {
                PayFragment.this.onPayFailture();
            }

            @Override
            public void onCancel() {
                PayFragment.this.onPayCancel();
            }
        };

        final LoadingDialog loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();
        PayRequest.reqOtherCharge(getActivity(), "google", channel.getId(), orderModel.getOrderId(), new StringCallback() {
            @Override
            public void onSuccess(ApiResponse<String> result) {
                try {
                    JSONObject object = new JSONObject(result.body());
                    // getString throws when "iap_product" or "payment_id" is missing, which lands
                    // in the catch branch and reports a charge failure.
                    String iapProduct = object.getString("iap_product");
                    if (!TextUtils.isEmpty(iapProduct)) {
                        // An empty iap_product leaves the previously stored product in place, so
                        // an earlier charge's product can still be used.
                        PayFragment.this.iapProduct = iapProduct;
                    }
                    String paymentId = object.getString("payment_id");
                    //谷歌支付id有可能获取不到,拦截谷歌支付
                    if (!TextUtils.isEmpty(PayFragment.this.iapProduct) && !TextUtils.isEmpty(paymentId)) {
                        loadingDialog.dismiss();
                        // Subscriptions pass the old SKU and purchase token from params to subPay;
                        // one-time products go through pay. Both receive the payment id and the
                        // skip-verify flag.
                        if (params.isGoogleSub()) {
                            GmPayManager.getInstance().subPay(getActivity(), orderModel.getOrderId(), PayFragment.this.iapProduct, params.getOldSubSku(), params.getOldToken(), channel.getId(), paymentId, params.isSkipVerify(), gmCallback);
                        } else {
                            GmPayManager.getInstance().pay(getActivity(), orderModel.getOrderId(), PayFragment.this.iapProduct, channel.getId(), paymentId, params.isSkipVerify(), gmCallback);
                        }
                    } else {
                        reportGmError("sku或paymentid为空");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    loadingDialog.dismiss();
                    reportGmError(getString(R.string.pay_gm_charge_fail));
                }
            }

            @Override
            public void onError(ApiResponse<String> result) {
                loadingDialog.dismiss();
                // HTTP errors are reported with the message extracted by HttpErrorUtil.
                reportGmError(HttpErrorUtil.getErrorInfo(result).getMsg());
            }

        });
    }

    /**
     * Play product id from the latest reqOtherCharge reply, kept across calls.
     */
    public String iapProduct;

    /**
     * Coupon id last applied to an order. submitPayment compares it with pendingCouponId to decide
     * whether to reprice or re-order.
     */
    public String appliedCouponId = "";
    /**
     * Coupon id currently shown as selected, set by loadCoupons or by the coupon picker result.
     */
    public String pendingCouponId = "";

    /**
     * Routes the message through gmCallback, so gmCallback must already be set, and logs it under
     * "mmc_gm_pay_info".
     */
    public final void reportGmError(String message) {
        gmCallback.onFail(message);
        EventTracker.onEvent(getActivity(), "mmc_gm_pay_info", message);
    }

    /**
     * Builds the activity result. Only status 2, the one finishWithSuccess passes, attaches the
     * order JSON and, when present, the Play product, the purchase and the selected channel's
     * mark. The result code is always RESULT_OK, and the outcome travels in "pay_status".
     */
    public final void finishWithResult(int status) {
        Intent intent = new Intent();
        if (status == 2) {
            intent.putExtra("pay_order_data", JsonUtils.toJson(orderModel));
            // Product details are attached only for one-time products, whose one-time offer is
            // non-null.
            if (productDetails != null && productDetails.getOneTimePurchaseOfferDetails() != null) {
                intent.putExtra("pay_sku_data", JsonUtils.toJson(ProductDetailsConverter.parseProductDetailsToGmProductDetails(productDetails)));
            }
            if (purchase != null) {
                intent.putExtra("pay_purchase_data", JsonUtils.toJson(purchase));
            }
            if (channels != null) {
                // The size check keeps a stale selectedIndex from throwing while the result is
                // built.
                if (channels.size() > selectedIndex) {
                    intent.putExtra("pay_web_data", channels.get(selectedIndex).getMark());
                }
            }
        }
        intent.putExtra("pay_status", status);

        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

    public ProductDetails productDetails;

    /**
     * Queries one Play product as a subscription or one-time item, following params.isGoogleSub().
     * The first returned detail is stored for finishWithResult and rendered by updatePayInfo. An
     * empty list leaves the price text unset.
     */
    public final void querySkuDetail(String iap) {
        final String skuType;
        if (params.isGoogleSub()) {
            skuType = BillingClient.ProductType.SUBS;
        } else {
            skuType = BillingClient.ProductType.INAPP;
        }
        List<String> skuList = Collections.singletonList(iap);
        GmPayManager.getInstance().querySkuDetailInfo(getActivity(), skuList, skuType, new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> list) {
                if (list.size() > 0) {
                    ProductDetails productDetails = list.get(0);
                    PayFragment.this.productDetails = productDetails;
                    updatePayInfo(productDetails);
                }
            }
        });
    }

    public final void loadFeedUrl() {
        PayRequest.reqFeedUrl(getActivity(), TAG, new PayCallback<String>() {
            @Override
            public void onCallBack(String data) {
                if (!isAdded()) return;
                if (!TextUtils.isEmpty(data)) {
                    ImageLoader2.getInstance().loadUrlImage(getActivity(), data, introducerImage, 0);
                }
            }
        });
    }

    /**
     * Drops WeChat channels when WeChat is not installed. When the online setting is open, it also
     * drops them once the base amount exceeds the price limit. For example, with no setting the
     * limit is 3000, so a base of 5000 removes both WeChat marks and a base of 50 keeps them. The
     * filtered list becomes channels.
     */
    public final void setupPayChannelList(List<PayChannelModel> data) {
        boolean weixinInstalled = PayManager2.isInstallWeixin(getActivity());
        String settingData = OnlineParamManager.getInstance().getKey(getActivity(), "mmc_pay_weixin_setting", "");
        boolean settingOpen = true;
        int defaultPrice = 3000;
        if (!TextUtils.isEmpty(settingData)) {
            try {
                JSONObject object = new JSONObject(settingData);
                // Once a setting string parses, missing keys fall back to false and 0, turning the
                // limit rule off. A parse error keeps the defaults true and 3000.
                settingOpen = object.optBoolean("isOpen");
                defaultPrice = object.optInt("price");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ListIterator<PayChannelModel> iterator = data.listIterator();

        while (iterator.hasNext()) {
            PayChannelModel item = iterator.next();
            if ("wechat_app".equals(item.getMark()) && !weixinInstalled) {
                iterator.remove();
            } else if ("wechat_h5".equals(item.getMark()) && !weixinInstalled) {
                iterator.remove();
            } else if (settingOpen && getPayBaseAmount() > defaultPrice && ("wechat_app".equals(item.getMark()) || "wechat_h5".equals(item.getMark()))) {
                iterator.remove();
            }
        }

        channels = data;
        payWayAdapter = new PayChannelAdapter(getActivity(), channels);
        // A header row is added above the channels; each call adds another header to the same
        // ListView.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.pay_list_item_header, payListView, false);
        payListView.addHeaderView(headerView);
        payListView.setAdapter(payWayAdapter);
        payListView.setOnItemClickListener(payWayAdapter);
        payWayAdapter.setPosSelectCallback(new PayChannelAdapter.OnPosSelectListener() {
            @Override
            public void onPosSelected(int position) {
                // The position from the adapter is stored as-is and used as the index into
                // channels by every payment path.
                selectedIndex = position;
                PayChannelModel channelModel = channels.get(selectedIndex);
                if (channelModel == null) return;
                String name = channelModel.getName();
                trackPayWaySelected(name);
                if (PayManager2.getAnalysisEventHandle() != null) PayManager2.getAnalysisEventHandle().onClickPayWay(productIds, name);
            }
        });
    }

    /**
     * Renders the name and price for one of three sources. For an order it shows the base or
     * custom amount. For a point it shows either a struck-through base price with discount info,
     * or a plain price with an optional 15-minute countdown. For Play details it shows the store
     * price.
     */
    public final void updatePayInfo(Object data) {
        isAlreadyPaid();

        if (data instanceof PayOrderModel) {
            PayOrderModel orderModel = (PayOrderModel) data;
            nameText.setText(orderModel.getSubject());
            // The order's own amount argument is unused; the price comes from getPayBaseAmount,
            // which reads the orderModel field.
            float basePrice = getPayBaseAmount();
            float amount = basePrice;
            if (isCustomAmount()) { // 判断是否是自定义价格，如果是那么价格为自定义价格
                amount = params.getCustomAmount();
            }

            SpanTextBuilder orderPriceText = buildPriceText(getCurrency(), priceFormat, amount, false);
            priceText.setText(orderPriceText);
        } else if (data instanceof PayPointModel) {
            PayPointModel pointModel = (PayPointModel) data;

            // 未自定义商品名时使用付费点名称
            if (TextUtils.isEmpty(params.getSubject())) {
                nameText.setText(pointModel.getName());
            } else {
                nameText.setText(params.getSubject());
            }
            if (isCustomAmount()) { // 自定义价格时不显示价格调整，直接显示自定义价格
                CharSequence orderPriceText = buildPriceText(getCurrency(), priceFormat, params.getCustomAmount(), false);
                priceText.setText(orderPriceText);
            } else {
                // Adjusted points show the original price struck through and the discount down to
                // getOrderOrPointAmount. That discount block also carries the adjustment end time
                // used for its countdown.
                if (pointModel.isPriceAdjustment()) {
                    CharSequence orderPriceText = buildPriceText(getCurrency(), priceFormat, getPayBaseAmount(), true);
                    priceText.setText(orderPriceText);
                    showDiscountInfo(priceFormat, getCurrency(), getPayBaseAmount(), getOrderOrPointAmount(), getPriceAdjustmentE());
                } else {
                    CharSequence pointPriceText = buildPriceText(getCurrency(), priceFormat, getPayBaseAmount(), false);
                    priceText.setText(pointPriceText);
                    if (params.isDefCountdown()) {
                        // 如果要求显示默认倒计时，才显示
                        startDefaultCountdown();
                    }
                }
            }
        } else if (data instanceof ProductDetails) {
            nameText.setText(((ProductDetails) data).getTitle());
            Pair<String, Long> price = GmPayManager.getProductDetailPriceInfo((ProductDetails) data);
            String currency = price.first;
            // Play prices are in micros: 4990000 becomes 4.99f. It is then shown with exactly two
            // decimals after the currency string, for example "USD4.99" when the currency field is
            // "USD".
            float trackAmount = price.second / 1000000.f;
            NumberFormat numberFormat = NumberFormat.getInstance();
            numberFormat.setMaximumFractionDigits(2);
            numberFormat.setMinimumFractionDigits(2);
            String price_str = currency + numberFormat.format(trackAmount);
            priceText.setText(price_str);
        }
    }

    /**
     * Like getOrderOrPointAmount, this needs the model for the current mode to be loaded.
     */
    public final String getCurrency() {
        return hasOrder() ? orderModel.getCurrency() : pointModel.getCurrency();
    }

    /**
     * Prefixes the currency symbol to the formatted amount and styles it bold at 1.5x size in
     * pay_common_color2. For example, "USD" with 12.5f gives "$12.5". isDiscount adds a
     * strikethrough for showing an original price.
     */
    public final SpanTextBuilder buildPriceText(String currency, DecimalFormat format, float amount, boolean isDiscount) {
        SpanTextBuilder text = new SpanTextBuilder();
        String amountPriceStr = getCurrencySymbol(currency) + format.format(amount);
        ForegroundColorSpan foreSpan = new ForegroundColorSpan(getResources().getColor(R.color.pay_common_color2));
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.5f);
        StrikethroughSpan striSpan = new StrikethroughSpan();
        if (isDiscount) {
            // 原价加删除线
            text.append(amountPriceStr, foreSpan, boldSpan, sizeSpan, striSpan);
        } else {
            text.append(amountPriceStr, foreSpan, boldSpan, sizeSpan);
        }
        return text;
    }

    /**
     * Returns the point's adjustment end time only in point mode with adjustment on; otherwise
     * null, which hides the countdown in showDiscountInfo.
     */
    public final String getPriceAdjustmentE() {
        if (!hasOrder() && pointModel.isPriceAdjustment()) {
            return pointModel.getPriceAdjustmentE();
        }
        return null;
    }

    /**
     * Shows the saving orderAmount minus resultAmount and the final price. For example, 100 and 85
     * show "-15", and discountAmount becomes "15". When an end time is given within 168 hours (one
     * week), it also shows a countdown to it.
     */
    public final void showDiscountInfo(DecimalFormat format, String currency, float orderAmount, float resultAmount, String discountE) {
        discountLayout.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(discountE)) {
            long end = PayManager2.getDate("yyyy-MM-dd HH:mm:ss", discountE);
            long hour = PayManager2.getHour(end);
            if (hour < 168) { // 小于一周
                timeLayout.setVisibility(View.VISIBLE);
                long now = System.currentTimeMillis();
                // The first call creates and starts a one-second timer to the end time. Later
                // calls, such as after a coupon change, only push one immediate tick with the
                // remaining time into the running timer.
                if (countDownTimer == null) {
                    countDownTimer = new CountDownTimer(end - now, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            timeCountText.setText(PayManager2.formatLongToTimeStr(millisUntilFinished));
                        }

                        @Override
                        public void onFinish() {
                            timeCountText.setText("00:00:00");
                        }
                    }.start();
                } else {
                    countDownTimer.onTick(end - now);
                }
            } else {
                timeLayout.setVisibility(View.GONE);
            }
        } else {
            timeLayout.setVisibility(View.GONE);
        }

        // The difference is taken in float, so it can carry rounding noise; priceFormat's
        // two-decimal rounding hides it in both the text and discountAmount.
        float subPrice = orderAmount - resultAmount;
        String discountStrStart = getString(R.string.pay_info_discount);
        SpanTextBuilder discountText = new SpanTextBuilder(discountStrStart);

        ForegroundColorSpan span = new ForegroundColorSpan(0xff111111);
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.2f);
        discountText.append("-" + format.format(subPrice), span, boldSpan, sizeSpan);
        discountPriceText.setText(discountText);

        String finalText = getString(R.string.pay_info__final_price);
        finalPriceText.setText(finalText + buildPriceText(currency, format, resultAmount, false));
        discountAmount = format.format(subPrice);
    }

    /**
     * Shows only the countdown row of the discount block, with the discount and final price texts
     * hidden. It runs a 900000 ms (15 × 60 × 1000) timer that ticks every second.
     */
    public final void startDefaultCountdown() {
        discountLayout.setVisibility(View.VISIBLE);
        discountPriceText.setVisibility(View.GONE);
        finalPriceText.setVisibility(View.GONE);
        long end = 15 * 60 * 1000; // 只有15分钟
        countDownTimer = new CountDownTimer(end, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timeCountText.setText(PayManager2.formatLongToTimeStr2(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                timeCountText.setText("00:00");
            }
        }.start();
    }

    /**
     * Fetches the user's coupons and auto-selects the first one whose minimum amount is not above
     * the current price. It applies that coupon's effect to the price, shows it as selected and
     * stores its id, name, code and model. Coupons that fail the minimum are skipped, and none
     * selected leaves the row unchanged.
     */
    public final void loadCoupons() {
        String userId = "";
        if (!TextUtils.isEmpty(params.getDramevexUserId())) {
            // 如果LingjiUserId有值，则使用LingjiUserId代替UserId
            userId = params.getDramevexUserId();
        } else {
            userId = params.getUserId();
        }
        PayRequest.reqCoupon(getActivity(), TAG, userId,
                params.getCouponAppId(), params.getCouponRule(),
                params.getCouponExtend(), params.getCouponExtend2(), params.getAdhibitionId(), new PayCallback<List<CouponModel>>() {
                    @Override
                    public void onCallBack(List<CouponModel> data) {
                        if (!isAdded()) {
                            return;
                        }
                        if (data == null || data.isEmpty()) {
                            return;
                        }
                        float newPrice = getOrderOrPointAmount();
                        if (isCustomAmount()) { // 如果是自定义价格的话，那么就用自定义价格进行计算
                            newPrice = params.getCustomAmount();
                        }
                        for (CouponModel couponModel : data) {
                            CouponModel.ScopeModel scope = couponModel.getScope();
                            if (scope.getAmount() > newPrice) {
                                continue; // 金额限制
                            }
                            // 处理优惠券对当前订单价格的影响
                            String couponType = couponModel.getType();
                            if ("random".equals(couponType)) {
                                // The smaller of save and maxSave is deducted. For example, price
                                // 100, save 20 and maxSave 15 gives max(80, 85) = 85.
                                newPrice = Math.max(newPrice - couponModel.getSave(), newPrice - couponModel.getMaxSave());
                            } else if ("discount".equals(couponType)) {
                                // A discount of 80 means 80%: price 100 with maxSave 10 gives
                                // max(80, 90) = 90. A discount of 0 gives rate 0, so the price
                                // becomes max(0, 100 - maxSave). Any positive result is held at
                                // 0.01 or above.
                                float discountRate = couponModel.getDiscount() == 0 ? 0 : couponModel.getDiscount() / 100.0f;
                                newPrice = Math.max(newPrice * discountRate, newPrice - couponModel.getMaxSave());
                                if (newPrice > 0) {
                                    newPrice = Math.max(newPrice, 0.01f);
                                }
                            } else if ("save".equals(couponType)) {
                                newPrice = Math.max(newPrice - couponModel.getSave(), newPrice - couponModel.getMaxSave());
                            }
                            String coupon_description = "已选择：" + couponModel.getName();
                            couponText.setText(coupon_description);
                            pendingCouponId = scope.getCouponId();
                            couponName = couponModel.getName();
                            couponCode = couponModel.getCode();
                            // The saving shown is measured from the base price, or the custom
                            // amount when one applies, not from the adjusted amount used as the
                            // coupon's starting price.
                            float basePrice = getPayBaseAmount();
                            float amount = basePrice;
                            if (isCustomAmount()) {
                                amount = params.getCustomAmount(); // 如果自定义了支付价格，最终截至价格以自定义价格为基准
                            }
                            showDiscountInfo(priceFormat, getCurrency(), amount, newPrice, getPriceAdjustmentE());
                            PayFragment.this.couponModel = couponModel;
                            if (callbackModel != null) callbackModel.setCouponModel(couponModel);
                            return;
                        }
                    }
                });
    }

    /**
     * Because && binds before ||, a non-null custom amount counts unless it is exactly 0.01f
     * outside debug. For example, 9.9f gives true, 0.01f gives true only when LogUtil.Debug is on,
     * and null gives false.
     */
    public final boolean isCustomAmount() {
        // 金额限制，并且值不等于1分或者在测试模式下，1分才能支持自定义
        return ((params.getCustomAmount() != null) && (params.getCustomAmount() == 0.01f && LogUtil.Debug || params.getCustomAmount() != 0.01f));
    }

    /**
     * Marks the next onRestart to be skipped, then delegates to the app's PayEventHandler, if any
     * is registered.
     */
    public final void handleFeedback() {
        returnedFromPay = true;
        PayEventHandler payEventHandle = PayManager2.getPayEventHandle();
        if (payEventHandle != null) {
            payEventHandle.onHandleFeedBack(getActivity());
        }
    }

    public final void handleVipClick() {
        returnedFromPay = true;
        PayEventHandler payEventHandle = PayManager2.getPayEventHandle();
        if (payEventHandle != null) {
            payEventHandle.onHandleVipClick(getActivity());
        }
    }

    /**
     * Tells the caller's PayInfoCallback that a payment is starting. It is called at the top of
     * payWithChannel, so it fires once per payment attempt, not once per button tap.
     */
    public final void notifyPayButtonClick() {
        if (params != null) {
            PayInfoCallback payInfoCallback = params.getPayInfoCallback();
            if (payInfoCallback != null && callbackModel != null) {
                payInfoCallback.onPayBtnClick(callbackModel);
            }
        }
    }

    // -- 埋点 --

    public final void reportPaySuccess() {
        // Notifies the caller's PayInfoCallback and the analysis handle; finishWithSuccess runs
        // this just before returning the result.
        if (params != null) {
            PayInfoCallback payInfoCallback = params.getPayInfoCallback();
            if (payInfoCallback != null && callbackModel != null) {
                payInfoCallback.onPaySuccess(callbackModel);
            }
        }
        if (PayManager2.getAnalysisEventHandle() != null) {
            PayManager2.getAnalysisEventHandle().onPaySuccess(productIds);
        }
    }

    public final void trackVipClick() {
        EventTracker.onEvent(getActivity(), "V3_Vip_Img", "点击去Vip介绍页");
        PayAnalytics.click("V3_Vip_Img", "点击去Vip介绍页");
    }

    /**
     * Labels the source: true for the bottom feedback strip, false for the button in the fail
     * dialog.
     */
    public final void trackFeedClick(boolean fromBottom) {
        String ret;
        if (fromBottom) {
            ret = "底部文字点击";
        } else {
            ret = "弹框点击";
        }
        EventTracker.onEvent(getActivity(), "V3_Pay_Feed", ret);
        PayAnalytics.click("V3_Pay_Feed", ret);
    }

    public final void trackCouponClick() {
        EventTracker.onEvent(getActivity(), "V3_Pay_Coupon", "点击去优惠券");
        EventTracker.onEvent(getActivity(), "v1024_pay_youhuiqun", "支付组件-使用优惠券支付");
        PayAnalytics.click("V3_Pay_Coupon", "点击去优惠券");
        PayAnalytics.click("v1024_pay_youhuiqun", "支付组件-使用优惠券支付");
    }

    public final void trackPayNowClick() {
        EventTracker.onEvent(getActivity(), "v1024_pay_pay", "支付组件-立即支付");
        PayAnalytics.click("v1024_pay_pay", "支付组件-立即支付");
    }

    public final void trackCouponUse() {
        String result = "使用" + couponName + "下单";
        EventTracker.onEvent(getActivity(), "V3_Pay_Coupon", result);
        PayAnalytics.click("V3_Pay_Coupon", result);
    }

    /**
     * Logs the selected channel as mark and name, for example "alipay_app_Alipay"; nothing is sent
     * when no channels are loaded.
     */
    public final void trackPayWayClick() {
        if (channels == null || channels.size() <= 0) {
            return;
        }
        PayChannelModel channelModel = channels.get(selectedIndex);
        if (channelModel == null) {
            return;
        }
        String result = channelModel.getMark() + "_" + channelModel.getName();
        EventTracker.onEvent(getActivity(), "V3_Pay_Way", result);
        PayAnalytics.click("V3_Pay_Way", result);
    }

    public final void trackPayWaySelected(String name) {
        String ret = "支付方式：" + name;
        EventTracker.onEvent(getActivity(), "v1024_pay", ret);
        PayAnalytics.click("v1024_pay", ret);
    }

    /**
     * Without an order id in params the order was created on this screen, so its server status is
     * checked before finishing. With a caller-supplied order the reported success finishes at
     * once. Nothing happens while the activity is finishing.
     */
    @Override
    public void onPaySuccess() {
        if (PayManager2.isFinishing(getActivity())) {
            return;
        }
        if (TextUtils.isEmpty(params.getOrderId())) {
            queryOrderStatus();
        } else {
            trackPayWayResult(true);
            finishWithSuccess();
        }
    }

    /**
     * Same split as onPaySuccess. Without a params order id the server status decides between
     * success and the fail dialog; otherwise the fail dialog is shown directly.
     */
    @Override
    public void onPayFailture() {
        if (PayManager2.isFinishing(getActivity())) {
            return;
        }
        if (TextUtils.isEmpty(params.getOrderId())) {
            queryOrderStatus();
        } else {
            trackPayWayResult(false);
            showFailDialog();
        }
    }

    /**
     * A cancel is never re-checked with the server. It is logged as a failed payment and answered
     * with the cancel dialog.
     */
    @Override
    public void onPayCancel() {
        if (PayManager2.isFinishing(getActivity())) {
            return;
        }
        if (PayManager2.getAnalysisEventHandle() != null) {
            PayManager2.getAnalysisEventHandle().onPayCancel(productIds);
        }
        trackPayWayResult(false);
        showCancelDialog();
    }

    /**
     * Only forwards the error text to the analysis handle; it changes no screen state.
     */
    @Override
    public void onPayFailure(String err) {
        if (PayManager2.getAnalysisEventHandle() != null) {
            PayManager2.getAnalysisEventHandle().onPayFailure(productIds, err);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == confirmButton) {
            trackPayWayClick();
            trackPayNowClick();
            // Payment starts before the analysis handle is told which channel was chosen, so that
            // report also fires when submitPayment returned early.
            submitPayment();
            // 点击了支付，通知统计当前选择的支付方式
            if (PayManager2.getAnalysisEventHandle() != null) {
                String content = "";
                if (channels != null && channels.size() > 0) {
                    PayChannelModel channelModel = channels.get(selectedIndex);
                    if (channelModel != null) {
                        content = channelModel.getName();
                    }
                }
                PayManager2.getAnalysisEventHandle().onClickPayWay(productIds, content);
            }
        } else if (v == feedLayout) {
            trackFeedClick(true);
            handleFeedback();
        } else if (v == couponLayout) {
            trackCouponClick();
            openCouponPicker();
        } else if (v == vipImage) {
            trackVipClick();
            handleVipClick();
        }
    }

    /**
     * Passes the price to the picker through the fragment's own arguments bundle, so KEY_PRICE and
     * KEY_CURRENCY stay in those arguments afterwards. Any non-null custom amount is used here,
     * without the 0.01 rule of isCustomAmount.
     */
    public void openCouponPicker() {
        returnedFromPay = true; // 从优惠券页返回时跳过 onRestart 的刷新
        Intent intent = new Intent(getActivity(), getCouponActivityClass());
        float price = getOrderOrPointAmount(); // 兼容点付以及订单付
        if (params.getCustomAmount() != null) { // 如果用户自定义了支付价值，则使用自定义支付价值
            price = params.getCustomAmount();
        }
        arguments.putFloat("KEY_PRICE", price);
        arguments.putString("KEY_CURRENCY", getCurrencySymbol(getCurrency()));
        intent.putExtras(arguments);
        // The activity starts the picker with request code 785, the same code onActivityResult
        // checks.
        getActivity().startActivityForResult(intent, 785);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 785 with data is applied; a cancelled picker leaves
        // the current coupon in place.
        if (requestCode == 785 && resultCode == Activity.RESULT_OK && data != null) {
            String couponId = data.getStringExtra("KEY_COUPON_ID");
            String couponCode = data.getStringExtra("KEY_COUPON_CODE");
            String couponTitle = data.getStringExtra("KEY_COUPON_TITLE");
            // When the picker returns no KEY_PRICE, the amount of the loaded order or point is
            // used, so no discount is shown.
            float amount = data.getFloatExtra("KEY_PRICE",
                    !TextUtils.isEmpty(params.getOrderId()) ? orderModel.getAmount() : pointModel.getAmount());

            String coupon_description = "已选择：" + couponTitle;
            couponText.setText(coupon_description);
            pendingCouponId = couponId;
            couponName = couponTitle;
            this.couponCode = couponCode;

            float basePrice = getPayBaseAmount();
            float orderPrice = basePrice;
            float target_amount = orderPrice;
            if (isCustomAmount()) {
                target_amount = params.getCustomAmount(); // 如果自定义了支付价格，最终截至价格以自定义价格为基准
            }
            // The saving is measured from the base or custom amount down to the picker's price.
            // The picked coupon becomes pending, so the next submitPayment reprices or re-orders
            // with it.
            showDiscountInfo(priceFormat, getCurrency(), target_amount, amount, getPriceAdjustmentE());

            // couponModel is replaced with whatever KEY_MODEL parses to, which later analytics
            // report; unlike loadCoupons, callbackModel is not updated here.
            CouponModel couponModel1 = JsonUtils.fromJson(data.getStringExtra("KEY_MODEL"), CouponModel.class);
            couponModel = couponModel1;
        }
    }

    /**
     * Same state codes as in queryPayInfo; the retry listener reloads the pay info.
     */
    public final void setInfoState(int state) {
        LoadStateView.setStatus(infoView, infoLoadState, state, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                queryPayInfo();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the in-flight requests tagged TAG, releases the pay handler and stops any
        // countdown, so late callbacks and ticks stop once the screen is gone.
        MMCHttp.getInstance().cancelTag(TAG);
        payHandler.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        PayAnalytics.collectFragmentEnd();
        if (params != null) {
            PayInfoCallback payInfoCallback = params.getPayInfoCallback();
            if (payInfoCallback != null) {
                payInfoCallback.onPayViewDestroy(callbackModel);
            }
        }
    }

    /**
     * 当前订单号，没有订单时返回空串
     */
    public final String getOrderId3() {
        // payWithChannel sends this id when fetching charge data.
        if (orderModel == null) return "";
        return orderModel.getOrderId();
    }


}
