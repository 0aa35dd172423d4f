/*
 * Drives one purchase flow for a FragmentActivity: as a lifecycle observer it builds the pay
 * parameters in onCreate through the subclass's setupPayParams, then fetches the pay point, the
 * pay channel list and, when enabled, the user's coupons, reporting each result to PayCallback.
 * clickPay creates or reprices an order as needed, requests charge data for the selected channel
 * and hands it to PayManager2, which reports back through the PayResultListener methods. All
 * progress lives in mutable fields (payParams, payOrder, payPoint, selectedChannel,
 * selectedCoupon, couponApplied) that the request handlers and the public setters read and
 * overwrite in turn.
 */
package com.talvavan.pay;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import analytics2.EventTracker;
import analytics2.OnlineParamManager;
import app.http2.MMCHttp;
import oms.mmc.util.LogUtil;

import com.talvavan.pay.http.PayRequest;
import com.talvavan.pay.model.CouponModel;
import com.talvavan.pay.model.PayChannelModel;
import com.talvavan.pay.model.PayOrderModel;
import com.talvavan.pay.model.PayParams;
import com.talvavan.pay.model.PayPointModel;
import com.talvavan.pay.model.ResultModel;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class TalvavanPayHandler implements DefaultLifecycleObserver, PayResultListener {
    // 网络请求的标签
    public final String tag = "TalvavanPayHandler";

    /**
     * Built in onCreate and replaced whole by chooseNewPayProduct; many methods dereference it
     * without a null check, so they assume onCreate has already run.
     */
    public PayParams payParams;
    /**
     * Parameters for a second, recommended product; when non-null, getPayPointInfo sends a
     * separate pay point request for it.
     */
    public PayParams extraPayParams;

    // 获取到的订单数据
    public PayOrderModel payOrder;

    // 获取到的付费点数据
    public PayPointModel payPoint;

    // 支付方式列表
    public List<PayChannelModel> payChannels;

    // 当前选中的支付方式
    public PayChannelModel selectedChannel;

    // 当前订单可用的卡券列表
    public List<CouponModel> coupons;

    // 当前订单选中的卡券
    public CouponModel selectedCoupon;

    /**
     * True once the selected coupon has been committed to an order, either through reqChangePrice
     * or through the add-order params; isUserHasSelectedCoupon returns false while it is set, so
     * the same coupon is not applied twice. Cleared by changeCoupon, resetParams and failed price
     * changes.
     */
    public boolean couponApplied;

    // 是否跳转到了外部支付，返回时需查询订单状态
    public boolean isGoWechatPay = false;

    // 主线程Handler，用于查询订单状态
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    // 发起请求的Activity
    public final androidx.fragment.app.FragmentActivity activity;

    // 当前回调
    public final PayCallback callback;

    // UI提示框回调
    public PayUiCallback uiCallback;

    /**
     * Created in initPayParams; handleChargeInfo uses it to launch the channel-specific payment
     * with this handler as the result listener.
     */
    public PayManager2 payLauncher;

    public interface PayUiCallback {
        // 等待框
        void showWaitDialog();

        void dismissWaitDialog();

        // 支付取消提示框
        void showPayCancelDialog();

        // 支付失败提示框
        void showPayFailureDialog();
    }

    /**
     * Receives the results of the flow; the handlers check it for null before use, so with a null
     * callback results are dropped and payChannels is never stored.
     */
    public interface PayCallback {
        // 根据商品获取商品金额
        void onGetPayPointInfo(PayPointModel payPointData);

        // 封装好支付方式列表
        void onGetPayChannelInfo(List<PayChannelModel> payChannels);

        // 封装好卡券列表
        void onGetCouponInfo(List<CouponModel> couponList, CouponModel selectedCoupon, float price);

        // 返回sdk内部生成的订单
        void onCreateOrder(PayOrderModel payOrder);

        // 支付凭证回来
        void onGetChargeInfo(String chargeInfo);

        // 支付成功的回调
        void onPaySuccess(PayOrderModel orderData);

        // 支付取消的回调
        void onPayCancel(PayOrderModel orderData);

        // 支付失败的回调
        void onPayFail(PayOrderModel orderData);

        // 获取推荐的商品和金额
        void onGetRecommendProductPayPointInfo(PayPointModel recommendOrderData);

        // 获取订单状态结果
        void onGetOrderStatusSuccess(PayOrderModel orderModel);

        // 一些错误信息的回调
        void onError(String msg);
    }

    public TalvavanPayHandler(androidx.fragment.app.FragmentActivity activity, PayCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * Hook for the subclass to fill in product, user and coupon settings; it may return the given
     * object or a new one, but returning null makes initPayParams throw.
     */
    public abstract PayParams setupPayParams(PayParams payParams);

    @Override
    public void onCreate(LifecycleOwner owner) {
        // payParams must exist before getPayPointInfo reads it, hence this order.
        initPayParams();
        getPayPointInfo();
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        // isGoWechatPay is set when handleChargeInfo launches a channel marked wechat_app,
        // wechat_h5 or alipay_wap; on returning to the activity the order status is queried from
        // the server, and the flag is cleared so later resumes do not query again.
        if (isGoWechatPay) {
            checkOrderStatus();
            isGoWechatPay = false;
        }
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // Cancels every request still pending under this handler's tag.
        MMCHttp.getInstance().cancelTag(tag);
    }

    // 支付回调
    @Override
    public void onPaySuccess() {
        // Without a caller-supplied orderId the order came from addOrder, so the result is
        // confirmed by a server status query; with one, the reported result is used directly.
        if (TextUtils.isEmpty(payParams.getOrderId())) {
            checkOrderStatus();
        } else {
            trackPayResult(true);
            notifyPaySuccess();
        }
    }

    @Override
    public void onPayFailture() {
        if (TextUtils.isEmpty(payParams.getOrderId())) {
            checkOrderStatus();
        } else {
            trackPayResult(false);
            notifyPayFail();
        }
    }

    @Override
    public void onPayCancel() {
        // A cancel is reported at once, with no status query.
        trackPayResult(false);
        notifyPayCancel();
    }

    // 设置UI回调
    public void setPayUiCallback(PayUiCallback callback) {
        uiCallback = callback;
    }

    // 初始化支付参数
    private void initPayParams() {
        payParams = new PayParams();
        // The subclass may return a different instance, so its return value replaces the fresh
        // object.
        payParams = setupPayParams(payParams);
        if (payParams == null) {
            throw new NullPointerException("PayParams 不能为空");
        }
        payLauncher = new PayManager2();
    }

    // 设置推荐商品的支付参数
    public void setExtraRecommendPayParams(PayParams params) {
        this.extraPayParams = params;
    }

    // 获取商品信息定点详情
    public void getPayPointInfo() {
        // Each request sends its result to its own handler; the recommended product only affects
        // onGetRecommendProductPayPointInfo and onError.
        PayRequest.reqPoint(activity, tag, payParams, pointModel -> handlePointInfo(pointModel));
        if (this.extraPayParams != null) {
            PayRequest.reqPoint(activity, tag, this.extraPayParams, pointModel -> handleRecommendPointResult(pointModel));
        }
    }

    // 自选点位
    public void chooseNewPayProduct(PayParams params) {
        chooseNewPayProduct(params, null);
    }

    // 自选点位
    public void chooseNewPayProduct(PayParams params, PayParams extraParams) {
        // resetParams clears extraPayParams, so passing null for extraParams drops the recommended
        // product request rather than keeping the earlier one.
        resetParams();
        this.payParams = params;
        if (extraParams != null) {
            this.extraPayParams = extraParams;
        }
        getPayPointInfo();
    }

    // 自选支付方式
    public void changePayChannel(PayChannelModel payChannel) {
        this.selectedChannel = payChannel;
    }

    // 自选卡券
    public void changeCoupon(CouponModel coupon) {
        selectedCoupon = coupon;
        // Clearing the flag lets the next startPay commit this coupon; applyCouponPrice recomputes
        // the price, or refetches coupons when this one is not in the current list.
        couponApplied = false;
        applyCouponPrice(coupon);
    }

    // 主动查询订单状态
    public void checkOrderStatus() {
        showWait();
        String userId = payParams != null ? payParams.getUserId() : "";
        // The result goes to handleOrderStatus, which closes the wait dialog shown here.
        PayRequest.reqOrderStatus(activity, tag, mainHandler, payOrder.getOrderId(), userId, 0, payOrderModel -> handleOrderStatus(payOrderModel));
    }

    // 点击直接支付
    public void clickPay() {
        startPay();
    }

    // 统计反馈
    public void uploadEventFeedbackClick(boolean isDialog) {
        String content = isDialog ? "弹框点击" : "底部文字点击";
        EventTracker.onEvent(activity, "V3_Pay_Feed", content);
        PayAnalytics.click("V3_Pay_Feed", content);
    }

    private void notifyPayCancel() {
        if (callback != null) {
            callback.onPayCancel(payOrder);
        }
        if (uiCallback != null) {
            uiCallback.showPayCancelDialog();
        }
    }

    public final void notifyPayFail() {
        if (callback != null) {
            callback.onPayFail(payOrder);
        }
        if (uiCallback != null) {
            uiCallback.showPayFailureDialog();
        }
    }

    private void notifyPaySuccess() {
        if (callback != null) {
            callback.onPaySuccess(payOrder);
        }
    }

    /**
     * 开始支付
     */
    private void startPay() {
        // Needs an existing order or a loaded pay point, plus at least one pay channel; otherwise
        // the click is ignored without any message.
        if (payOrder == null && payPoint == null) {
            return;
        }
        if (payChannels == null || payChannels.size() <= 0) {
            return;
        }
        // 判断订单是否已经支付过
        if (checkAlreadyPaid()) {
            return;
        }
        // 是否是在线订单
        if (isOnlineOrder()) {
            // 是否是用户手动更改了卡券
            if (isUserHasSelectedCoupon()) {
                // Set before the request, so a second click while it is pending skips straight to
                // requestCharge instead of sending another price change.
                couponApplied = true;
                trackCouponUse();
                showWait();
                // Reprices the caller-supplied order; handleChangePriceResult goes on to
                // requestCharge only on code 200 or 201.
                PayRequest.reqChangePrice(activity, tag, payParams.getOrderId(), selectedCoupon.getScope().getCouponId(), changePriceData -> handleChangePriceResult(changePriceData));
            } else {
                requestCharge();
            }
        } else {
            if (isUserHasSelectedCoupon()) {
                // Dropping payOrder and putting the coupon id into payParams forces addOrder to
                // create a fresh order with the coupon; handleOrderCreated then calls startPay
                // again, which now finds payOrder set and couponApplied true and goes on to
                // requestCharge.
                payOrder = null;
                payParams.setCouponId(selectedCoupon.getScope().getCouponId());
                couponApplied = true;
                trackCouponUse();
            }
            if (payOrder == null) {
                addOrder();
            } else {
                requestCharge();
            }
        }
    }

    // 点击支付请求charge准备支付
    public final void requestCharge() {
        if (selectedChannel == null) {
            return;
        }
        // Cleared here and set again by handleChargeInfo only for channels that leave through an
        // external flow, so an earlier launch does not cause a status query on resume.
        isGoWechatPay = false;
        showWait();
        // Prefers the order this handler created or last queried, falling back to the
        // caller-supplied orderId for online orders.
        String orderId = payOrder != null ? payOrder.getOrderId() : payParams.getOrderId();
        PayRequest.reqChargeInfo(activity, tag, orderId, selectedChannel.getId(), payParams.getAppId(), chargeData -> handleChargeInfo(chargeData));
    }

    private void addOrder() {
        EventTracker.onEvent(activity, "V3_Pay_AddOrder", "添加订单");
        PayAnalytics.click("V3_Pay_AddOrder", "添加订单");
        showWait();
        // The new order arrives in handleOrderCreated, which closes the wait dialog.
        PayRequest.reqAddOrder(activity, tag, payParams, addOrderData -> handleOrderCreated(addOrderData));
    }

    //判断是否使用卡券
    public boolean isUseCoupon() {
        // Coupons are fetched only when the params enable them and both a user id and a coupon app
        // id are present.
        return payParams != null && payParams.isUseCoupon() && !TextUtils.isEmpty(payParams.getUserId()) && !TextUtils.isEmpty(payParams.getCouponAppId());
    }

    // 请求支付方式
    public final void requestPayList() {
        PayRequest.reqPayList(activity, tag, payParams.getAppId(), payChannelData -> handlePayChannelResult(payChannelData));
    }

    /**
     * 订单是否已经创建完成，是否可以支付
     */
    public boolean isOnlineOrder() {
        // Depends only on payParams: a caller-supplied order id counts as online even before
        // payOrder is loaded, while an order created through addOrder stays offline because its id
        // lives in payOrder.
        return payParams != null && !TextUtils.isEmpty(payParams.getOrderId());
    }

    /**
     * 用户是否选中了尚未使用的卡券
     */
    public boolean isUserHasSelectedCoupon() {
        // Example: a coupon with a scope and couponId "c1" counts only while couponApplied is
        // false; after startPay commits it, this returns false until changeCoupon or a failed
        // price change clears the flag.
        return selectedCoupon != null && selectedCoupon.getScope() != null && !TextUtils.isEmpty(selectedCoupon.getScope().getCouponId()) && !couponApplied;
    }

    public boolean isUseCustomPrice() {
        if (payParams.getCustomAmount() != null) {
            // A custom amount of exactly 0.01 is used only when LogUtil.Debug is set; any other
            // non-null amount is used. Example: 0.01 with Debug off returns false, so pricing
            // falls back to getNormalPrice, while 9.9 returns true.
            if (payParams.getCustomAmount().floatValue() == (float) 0.01) {
                if (LogUtil.Debug) {
                    return true;
                }
                return false;
            }
            return payParams.getCustomAmount().floatValue() != (float) 0.01;
        }
        return false;
    }

    // 选择可用卡券后金额
    public final void applyCouponPrice(CouponModel couponModel) {
        // 检查卡券是否可用
        if (isCouponValid(couponModel)) {
            // Starts from the order or pay point amount, replaced by the custom amount when
            // isUseCustomPrice allows it.
            float originPrice = getNormalPrice();
            if (isUseCustomPrice()) {
                originPrice = payParams.getCustomAmount().floatValue();
            }
            String couponType = couponModel.getType();
            if ("random".equals(couponType)) {  //随机立减
                // maxSave caps the saving because the larger remaining price wins. Example: price
                // 100, save 30, maxSave 20 gives max(70, 80) = 80.
                originPrice = Math.max(originPrice - couponModel.getSave().floatValue(), originPrice - couponModel.getMaxSave().floatValue());
            } else if ("discount".equals(couponType)) { //折扣
                float afterDiscountPrice = 0;
                if(couponModel.getDiscount().floatValue() != 0.0F) {
                    // discount is a percentage of the price; with a discount of 0 this step is
                    // skipped and the result comes only from maxSave below. Example: price 100,
                    // discount 85 gives 85.
                    afterDiscountPrice = (originPrice * (couponModel.getDiscount().floatValue() / 100));
                }
                // maxSave limits the saving again: price 100, discount 50, maxSave 30 gives
                // max(50, 70) = 70. A positive result below 0.01 is raised to 0.01.
                afterDiscountPrice = Math.max(afterDiscountPrice, originPrice - couponModel.getMaxSave().floatValue());
                if (afterDiscountPrice > 0) {
                    if (afterDiscountPrice < (float) 0.01) {
                        afterDiscountPrice = (float) 0.01;
                    }
                }
                originPrice = afterDiscountPrice;
            } else if ("save".equals(couponType)) { //立减
                originPrice = Math.max(originPrice - couponModel.getSave().floatValue(), originPrice - couponModel.getMaxSave().floatValue());
            }
            // Coupon types other than random, discount and save leave the price unchanged. The
            // price is only reported to the callback; payParams and payOrder are not changed here.
            if (callback != null) {
                callback.onGetCouponInfo(coupons, selectedCoupon, originPrice);
            }
        } else {
            // 当前卡券不可用后，获取新列表，获取完成后按照最优先重新刷新界面
            requestCoupons();
        }
    }

    // 检查订单是否已经支付过了
    public final boolean checkAlreadyPaid() {
        // A paid payOrder shows a toast and makes startPay stop before any request.
        if (payOrder != null && payOrder.isPay()) {
            ToastUtil.show(activity, "此订单已经支付过了，请确认");
            return true;
        }
        return false;
    }

    // 获取原始金额
    public float getOriginPrice() {
        float price = 0F;
        // Online orders read the original amount from payOrder and others read it from payPoint;
        // if the needed model is missing the result is 0.
        if (isOnlineOrder()) {
            if (payOrder != null) {
                price = payOrder.getOriginalAmount().floatValue();
            }
        } else {
            if (payPoint != null) {
                price = payPoint.getOriginAmount().floatValue();
            }
        }
        return price;
    }

    private void resetParams() {
        // Clears product, order and coupon state but keeps payChannels, coupons and
        // selectedChannel.
        payParams = null;
        extraPayParams = null;
        payOrder = null;
        payPoint = null;
        selectedCoupon = null;
        couponApplied = false;
    }

    // 普通金额
    public float getNormalPrice() {
        float price = 0F;
        // Same source choice as getOriginPrice but with the current amount; the difference between
        // the two is what the order and status handlers report as the coupon saving.
        if (isOnlineOrder()) {
            price = payOrder != null ? payOrder.getAmount().floatValue() : price;
        } else {
            price = payPoint != null ? payPoint.getAmount().floatValue() : price;
        }
        return price;
    }

    // 展示等待中
    private void showWait() {
        if (uiCallback != null) {
            uiCallback.showWaitDialog();
        }
    }

    public final void dismissWait() {
        if (uiCallback != null) {
            uiCallback.dismissWaitDialog();
        }
    }

    public final void handleRecommendPointResult(PayPointModel pointModel) {
        if (pointModel != null) {
            if (callback != null) {
                callback.onGetRecommendProductPayPointInfo(pointModel);
            }
        } else {
            if (callback != null) {
                callback.onError("获取推荐商品付费点信息失败");
            }
        }
    }

    public final void handlePayChannelResult(ResultModel payChannelData) {
        // A null or empty response reports an error and leaves payChannels as it was.
        if (payChannelData == null || payChannelData.getList() == null || payChannelData.getList().isEmpty()) {
            if (callback != null) {
                callback.onError("获取支付方式列表失败");
            }
            return;
        }
        if (callback != null) {
            // Stored and filtered only when a callback exists; with a null callback payChannels is
            // not updated.
            this.payChannels = payChannelData.getList();
            filterPayChannels();
            callback.onGetPayChannelInfo(payChannels);
        }
    }

    public final void filterPayChannels() {
        boolean isInstallWeixin = PayManager2.isInstallWeixin(activity);
        // Reads an online parameter holding JSON with isOpen and price; with no value, filtering
        // is on with a limit of 3000. If the JSON parses but lacks a key, optBoolean gives false
        // and optInt gives 0; a malformed value keeps the defaults.
        String value = OnlineParamManager.getInstance().getKey("mmc_pay_weixin_setting", "");
        boolean filterWx = true;
        int filterNum = 3000;
        if (!TextUtils.isEmpty(value)) {
            try {
                JSONObject json = new JSONObject(value);
                filterWx = json.optBoolean("isOpen");
                filterNum = json.optInt("price");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // ListIterator.remove deletes entries in place, so the list stored from the response is
        // itself shortened.
        ListIterator<PayChannelModel> iterator = payChannels.listIterator();    //创建一个ListIterator迭代器来遍历  payChannels集合
        while (iterator.hasNext()) {
            PayChannelModel channel = iterator.next();
            // Channels marked wechat_app or wechat_h5 are removed whenever
            // PayManager2.isInstallWeixin reports false.
            if ("wechat_app".equals(channel.getMark()) && !isInstallWeixin) {
                iterator.remove();
                continue;
            }
            if ("wechat_h5".equals(channel.getMark()) && !isInstallWeixin) {
                iterator.remove();
                continue;
            }
            // Example: with filtering on and a limit of 3000, an original price of 3500 removes
            // both wechat marks, while 3000 keeps them because the comparison is strict.
            if (filterWx && getOriginPrice() > filterNum) {
                if ("wechat_app".equals(channel.getMark())) {
                    iterator.remove(); //金额超过filterNum时屏蔽微信支付方式
                    continue;
                }
                if ("wechat_h5".equals(channel.getMark())) {
                    iterator.remove(); //金额超过filterNum时屏蔽微信支付方式
                }
            }
        }
    }

    public final void handleChargeInfo(String chargeInfo) {
        dismissWait();
        String mark = selectedChannel.getMark();
        if (TextUtils.isEmpty(chargeInfo)) {
            ToastUtil.show(activity, R.string.pay_net_error);
            return;
        }
        if (callback != null) {
            callback.onGetChargeInfo(chargeInfo);
        }
        // alipay_app reports only through this listener; the other three marks also set
        // isGoWechatPay so onResume confirms the result with a status query. Any other mark still
        // gets onGetChargeInfo but no payment is launched.
        if ("alipay_app".equals(mark)) {
            payLauncher.alipay(activity, chargeInfo, this);
        } else if ("wechat_app".equals(mark)) {
            isGoWechatPay = true;
            payLauncher.wxpay(activity, chargeInfo, this);
        } else if ("wechat_h5".equals(mark)) {
            isGoWechatPay = true;
            payLauncher.wxpayH5(activity, chargeInfo, this);
        } else if ("alipay_wap".equals(mark)) {
            isGoWechatPay = true;
            payLauncher.alipayH5(activity, chargeInfo, this);
        }
    }

    public final void handleChangePriceResult(String data) {
        dismissWait();
        // A blank body, a code other than 200 or 201, or unparsable JSON all clear couponApplied
        // and show the network error, so the next clickPay tries the price change again.
        if (TextUtils.isEmpty(data)) {
            couponApplied = false;
            ToastUtil.show(activity, R.string.pay_net_error);
            return;
        }
        try {
            JSONObject json = new JSONObject(data);
            int code = json.getInt("code");
            if (code == 200 || code == 201) {
                requestCharge();
            } else {
                couponApplied = false;
                ToastUtil.show(activity, R.string.pay_net_error);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            couponApplied = false;
            ToastUtil.show(activity, R.string.pay_net_error);
        }
    }

    public final void trackPayResult(boolean isSuccess) {
        // The channel event is recorded only for successes; the detailed record below needs both
        // an order and a channel.
        if (isSuccess && selectedChannel != null) {
            EventTracker.onEvent(activity, "V3_Pay_Way", selectedChannel.getMark());
        }
        if (payOrder != null && selectedChannel != null) {
            String orderId = payOrder.getOrderId();
            String subject = payOrder.getSubject();
            String amount = String.valueOf(payOrder.getAmount());
            String payType = selectedChannel.getMark();
            // searchId is always sent as an empty string.
            String searchId = "";
            PayAnalytics.collectPay(orderId, subject, amount, payType, isSuccess, payOrder.getPayModule().getTitle(), selectedCoupon, searchId);
        }
    }

    public final void trackAddOrderResult(boolean isSuccess) {
        String result = isSuccess ? "添加订单成功" : "添加订单失败";
        EventTracker.onEvent(activity, "V3_Pay_AddOrder", result);
        PayAnalytics.click("V3_Pay_AddOrder", result);
    }

    public final void trackCouponUse() {
        if (selectedCoupon != null) {
            String result = "使用" + selectedCoupon.getName() + "下单";
            EventTracker.onEvent(activity, "V3_Pay_Coupon", result);
            PayAnalytics.click("V3_Pay_Coupon", result);
        }
    }

    public final void handleOrderCreated(PayOrderModel addOrderData) {
        dismissWait();
        if (addOrderData == null) {
            trackAddOrderResult(false);
            ToastUtil.show(activity, R.string.pay_net_error);
            return;
        }
        trackAddOrderResult(true);
        payOrder = addOrderData;
        if (callback != null) {
            callback.onCreateOrder(payOrder);
        }
        // addOrder runs only when payParams has no orderId, so getOriginPrice reads payPoint here;
        // example: point 100 and order 80 report a saving of 20.
        PayAnalytics.collectOrder(payOrder.getOrderId(), payOrder.getSubject(), String.valueOf(payOrder.getAmount()), payOrder.getPayModule().getTitle(), selectedCoupon, String.valueOf(getOriginPrice() - payOrder.getAmount().floatValue()));
        // An order that comes back already paid ends the flow with success; otherwise startPay
        // runs again and, with payOrder now set, goes on to requestCharge.
        if (payOrder.isPay()) {
            notifyPaySuccess();
        } else {
            startPay();
        }
    }

    public final void handleOrderStatus(PayOrderModel model) {
        dismissWait();
        // The result replaces payOrder even when it is null, and the callback receives it as is; a
        // null or unpaid order is reported as a failure.
        payOrder = model;
        if (callback != null) {
            callback.onGetOrderStatusSuccess(payOrder);
        }
        if (payOrder != null && payOrder.isPay()) {
            trackPayResult(true);
            notifyPaySuccess();

            if (selectedCoupon != null) {
                String getCouponPrice = String.valueOf(getOriginPrice() - payOrder.getAmount().floatValue());
                PayAnalytics.collectPrize(activity, selectedCoupon, getCouponPrice);
            }
        } else {
            trackPayResult(false);
            notifyPayFail();
        }
    }

    // 当前可用卡券是否是可用的
    public final boolean isCouponValid(CouponModel couponModel) {
        // A coupon is valid only if it still appears, matched by id, in the last fetched coupons
        // list; a missing scope or an empty list makes it invalid.
        if (couponModel.getScope() == null) {
            return false;
        }
        if (coupons == null || coupons.size() <= 0) {
            return false;
        }
        for (CouponModel coupon : coupons) {
            if (couponModel.getId().equals(coupon.getId())) {
                return true;
            }
        }
        return false;
    }

    public final void handlePointInfo(PayPointModel pointModel) {
        if (pointModel != null) {
            // The pay point is stored before channels and coupons are requested, since
            // filterPayChannels and handleCouponList read its amounts.
            payPoint = pointModel;
            if (callback != null) {
                callback.onGetPayPointInfo(payPoint);
            }
            requestPayList();
            if (isUseCoupon()) {
                requestCoupons();
            }
        } else {
            if (callback != null) {
                callback.onError("获取付费点信息失败");
            }
        }
    }

    public final void requestCoupons() {
        String userId = payParams.getUserId();
        // The Dramevex user id, when set, takes precedence over the normal user id for coupon
        // lookup.
        if(!TextUtils.isEmpty(payParams.getDramevexUserId())){
            userId = payParams.getDramevexUserId();
        }
        // handleCouponList picks the best coupon again and overwrites selectedCoupon, which is how
        // an invalid manual choice gets replaced.
        PayRequest.reqCoupon(activity, tag, userId, payParams.getCouponAppId(), payParams.getCouponRule(), payParams.getCouponExtend(), payParams.getCouponExtend2(), couponList -> handleCouponList(couponList));

    }

    public final void handleCouponList(List couponList) {
        if (couponList == null || couponList.isEmpty()) {
            // 暂无可用卡券
            if (callback != null) {
                callback.onGetCouponInfo(new ArrayList<>(), null, 0);
            }
            return;
        }

        // Stored before the threshold check, so isCouponValid also accepts coupons that the loop
        // below skips.
        this.coupons = couponList;

        float originPrice = getNormalPrice();
        if (isUseCustomPrice()) {
            originPrice = payParams.getCustomAmount();
        }

        float resultPrice = originPrice;
        int bestCouponIndex = -1;

        for (int i = 0; i < couponList.size(); i++) {
            CouponModel couponModel = (CouponModel) couponList.get(i);
            // A coupon whose scope amount is above the base price does not qualify; for example, a
            // scope amount of 50 with a price of 30 is skipped.
            if (couponModel.getScope().getAmount() > originPrice) {
                continue;
            }
            String couponType = couponModel.getType();
            float calculatedPrice = originPrice;

            if ("random".equals(couponType)) {
                calculatedPrice = Math.max(originPrice - couponModel.getSave().floatValue(), originPrice - couponModel.getMaxSave().floatValue());
            } else if ("discount".equals(couponType)) {
                float afterDiscountPrice = 0;
                if(couponModel.getDiscount().floatValue() != 0.0F) {
                    afterDiscountPrice = (originPrice * (couponModel.getDiscount().floatValue() / 100));
                }
                afterDiscountPrice = Math.max(afterDiscountPrice, originPrice - couponModel.getMaxSave().floatValue());
                if (afterDiscountPrice > 0) {
                    if (afterDiscountPrice < (float) 0.01) {
                        afterDiscountPrice = (float) 0.01;
                    }
                }
                calculatedPrice = afterDiscountPrice;
            } else if ("save".equals(couponType)) {
                calculatedPrice = Math.max(originPrice - couponModel.getSave().floatValue(), originPrice - couponModel.getMaxSave().floatValue());
            }

            // The strict comparison keeps the earliest coupon among equal prices and ignores
            // coupons that save nothing; for example, price 100 with coupons giving 80 and 70
            // selects the second at 70.
            if (calculatedPrice < resultPrice) {
                resultPrice = calculatedPrice;
                bestCouponIndex = i;
            }
        }

        // Only a coupon that lowers the price becomes selectedCoupon; couponApplied is left as it
        // is.
        if (bestCouponIndex != -1) {
            CouponModel bestCoupon = (CouponModel) couponList.get(bestCouponIndex);
            selectedCoupon = bestCoupon;
            if (callback != null) {
                callback.onGetCouponInfo(couponList, bestCoupon, resultPrice);
            }
        } else {
            if (callback != null) {
                // No qualifying coupon is reported like an empty response, with an empty list, no
                // coupon and price 0, while selectedCoupon keeps its earlier value.
                callback.onGetCouponInfo(new ArrayList<>(), null, 0);
            }
        }
    }
}
