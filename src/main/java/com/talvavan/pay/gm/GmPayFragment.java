/*
 * Runs one payment screen: it reads PayParams from the fragment arguments, loads the app's pay
 * channels, drops those switched off by online settings, then either requests a pay point or loads
 * an existing order, and queries the Play product for the resulting sku. Fields such as sku,
 * orderId, channelId, payMark and orderModel carry state between these asynchronous callbacks, so
 * each step relies on earlier ones having filled them. On confirm, the google_iap channel goes
 * through order creation, a server charge and GmPayManager, while other channels open a web pay
 * URL. The outcome is set as the host activity's result before it finishes.
 */
package com.talvavan.pay.gm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.google.gson.reflect.TypeToken;
import com.talvavan.pay.LoadStateView;
import com.talvavan.pay.LoadingDialog;
import com.talvavan.pay.PayAnalytics;
import com.talvavan.pay.PayChannelAdapter;
import com.talvavan.pay.PayManager2;
import com.talvavan.pay.PaySureDialog;
import com.talvavan.pay.ProductDetailsConverter;
import com.talvavan.pay.R;
import com.talvavan.pay.ToastUtil;
import com.talvavan.pay.bean.GmProductDetails;
import com.talvavan.pay.http.JsonUtils;
import com.talvavan.pay.http.PayRequest;
import com.talvavan.pay.model.PayChannelModel;
import com.talvavan.pay.model.PayOrderModel;
import com.talvavan.pay.model.PayParams;
import com.talvavan.pay.model.PayPointModel;
import com.talvavan.pay.model.ResultModel;
import com.talvavan.pay.paypal.PayPalPayHelper;
import com.talvavan.pay.paypal.PayPalPayUrlManager;
import com.lzy.okgo.utils.HttpErrorUtil;

import app.http.callback.StringCallback;
import app.http3.ApiResponse;

import analytics2.EventTracker;
import analytics2.OnlineParamManager;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

import kotlin.Unit;

import oms.mmc.app.fragment.BaseFragment;
import oms.mmc.util.AppUtil;

import org.json.JSONObject;

/**
 * Acts as its own click listener and as the GmPayCallback handed to GmPayManager, so Play purchase
 * outcomes arrive at onSuccess, onFail and onCancel below.
 */
public class GmPayFragment extends BaseFragment implements View.OnClickListener, GmPayCallback {

    public ProductDetails productDetails;
    public TextView productNameView;
    public TextView priceFlagView;
    public TextView priceValueView;
    public View confirmButton;
    public TextView customerServiceView;
    public LoadStateView waitView;
    public LoadingDialog loadingDialog;
    public PayPalPayHelper payPalHelper;
    public PaySureDialog failDialog;

    public LoadStateView waitView2;
    public ListView channelListView;
    public PayChannelAdapter channelAdapter;

    public String sku;
    public String orderId;
    public String channelId;
    /**
     * Mark of the selected channel: "google_iap" routes payment through Play, any other value
     * through a web pay URL for that mark.
     */
    public String payMark = "";
    /**
     * The next three hold the Play product name, currency flag and formatted price, and stay null
     * until updateSkuDetailInfo runs.
     */
    public String iapProductName;
    public String pointName;
    public String iapPriceFlag;
    public String iapPriceValue;
    /**
     * Filled from the pay point's IAP pay bean; while null, non-Play channels leave the price
     * views unchanged.
     */
    public Double amount;
    public String currency;

    public PayParams payParams;
    public Activity activity;
    public String payUrl;
    public PayOrderModel orderModel;
    public List<PayChannelModel> channels;
    /**
     * Index into channels, starting at the first entry; setupChannelList reads the default channel
     * id and mark from it.
     */
    public int selectedIndex = 0;
    /**
     * Dash-joined product ids sent with the analytics events; stays null if the product string
     * does not parse into a list.
     */
    public String productIds;
    public Purchase purchase;
    /**
     * Set while a web payment is launched so a success result carries pay_web_data; cleared in
     * onActivityResult or once that extra is written.
     */
    public boolean webPayPending = false;

    /**
     * Returns false and finishes the host when no PayParams were passed under
     * "com_velviria_pay_intent_params"; callers must stop setup in that case.
     */
    public final boolean initParams() {
        // getArguments may be null when none were set; payParams then stays null and the host is
        // finished.
        if (getArguments() != null) {
            payParams = (PayParams) getArguments().getSerializable("com_velviria_pay_intent_params");
        }
        activity = getActivity();
        if (payParams == null) {
            if (activity != null) {
                activity.finish();
            }
            return false;
        }
        // Must come after the null check, since buildProductIds reads the product string from
        // payParams.
        buildProductIds();
        return true;
    }

    private void buildProductIds() {
        if (payParams != null) {
            Type type = new TypeToken<List<PayParams.Products>>() {
            }.getType();
            // The product string is JSON for a list of products; ids are joined with dashes, e.g.
            // ids 12, 34, 56 give "12-34-56", one id gives "12", an empty list gives an empty
            // string.
            List<PayParams.Products> products = (List<PayParams.Products>) JsonUtils.fromJson(payParams.getProductString(), type);
            if (products != null) {
                StringBuilder ids = new StringBuilder();
                for (int i = 0; i < products.size(); i++) {
                    PayParams.Products product = products.get(i);
                    if (i != 0) {
                        ids.append("-");
                    }
                    ids.append(product.getId());
                }
                productIds = ids.toString();
            }
        }
    }


    public final void initViews() {
        productNameView = findViewById(R.id.GmPay_tvProductName);
        priceFlagView = findViewById(R.id.GmPay_tvPriceFlag);
        priceValueView = findViewById(R.id.GmPay_tvPriceValue);
        confirmButton = findViewById(R.id.GmPay_btnConfirm);
        customerServiceView = findViewById(R.id.GmPay_tvGoKeFu);
        waitView = findViewById(R.id.pay_list_wait);
        waitView2 = findViewById(R.id.pay_list_wait2);
        waitView2.useAnotherLayout();
        channelListView = findViewById(R.id.Gm_pay_list_view);
        confirmButton.setOnClickListener(this);
        customerServiceView.setOnClickListener(this);
        // Colours only the last three characters of the customer-service label with the confirm
        // colour; the label needs at least three characters for that span range.
        String encode = customerServiceView.getText().toString();
        SpannableString spannableString = new SpannableString(encode);
        int length = encode.length();
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.pay_gm_pay_confirm_color)), length - 3, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        customerServiceView.setText(spannableString);
    }

    public final void requestPayList() {
        // Both load views are set to status 1 before the request; the channel list response moves
        // them on.
        setMainLoadStatus(1);
        setChannelListStatus(1);
        PayRequest.reqPayList(activity, "GmPayFragment", payParams.getAppId(), this::onChannelListLoaded);
    }

    public final void onChannelListLoaded(ResultModel<PayChannelModel> result) {
        // Responses that arrive after the host activity starts finishing are dropped, so no views
        // are touched then.
        if (AppUtil.isFinishing(activity)) return;
        if (result != null && result.getList() != null && !result.getList().isEmpty()) {
            // Pay info is requested only once the channel list is set up with a non-empty channel
            // id.
            if (setupChannelList(result.getList())) {
                requestPayInfo();
            } else {
                showPayInfoError(activity.getString(R.string.pay_gm_pay_channel_fail));
            }
        } else {
            setChannelListStatus(2);
            showPayInfoError(activity.getString(R.string.pay_gm_pay_channel_fail));
        }
    }

    public final boolean setupChannelList(List<PayChannelModel> list) {
        // Online settings may switch off the PayPal app and chinatrust channels; each is read as
        // JSON by isChannelOpen.
        String webPlay = OnlineParamManager.getInstance().getKey("mmc_pay_paypal_setting", "");
        String chinatrust = OnlineParamManager.getInstance().getKey("mmc_pay_chinatrust_setting", "");
        boolean isOpenPlay = isChannelOpen(webPlay);
        boolean isOpenTrust = isChannelOpen(chinatrust);
        ListIterator<PayChannelModel> listIterator = list.listIterator();
        while (listIterator.hasNext()) {
            PayChannelModel payChannelModel = listIterator.next();
            // Removal works in place on the server's list, which then becomes the channels field.
            if ("paypal_app".equals(payChannelModel.getMark()) && !isOpenPlay) {
                listIterator.remove();
            }
            if ("chinatrust".equals(payChannelModel.getMark()) && !isOpenTrust) {
                listIterator.remove();
            }
        }
        channels = list;
        // The adapter both renders rows and handles item clicks, reporting the chosen position to
        // onChannelSelected.
        channelAdapter = new PayChannelAdapter(getActivity(), channels);
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.pay_list_item_header, channelListView, false);
        channelListView.addHeaderView(header);
        channelListView.setAdapter(channelAdapter);
        channelListView.setOnItemClickListener(channelAdapter);
        channelAdapter.setPosSelectCallback(this::onChannelSelected);
        // The default channel is the one at selectedIndex, 0 on first load, so its id and mark
        // drive the first price display and payment.
        payMark = channels.get(selectedIndex).getMark();
        channelId = channels.get(selectedIndex).getId();
        // A blank id for that channel makes the caller report a channel failure instead of loading
        // pay info.
        if (!TextUtils.isEmpty(channelId)) {
            updatePriceDisplay();
            return true;
        }
        return false;
    }

    // An empty setting leaves the channel open; unparsable settings close it.
    public final boolean isChannelOpen(String webPlay) {
        if (!TextUtils.isEmpty(webPlay)) {
            try {
                JSONObject object = new JSONObject(webPlay);
                // optBoolean yields false when "isOpen" is absent, so a setting such as {} closes
                // the channel.
                return object.optBoolean("isOpen");
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }

    public final void updatePriceDisplay() {
        // With no channel mark yet, the main view goes to status 2 and no prices are shown.
        if (TextUtils.isEmpty(payMark)) {
            setMainLoadStatus(2);
            return;
        }
        // google_iap shows the Play product's name and price; before updateSkuDetailInfo has run
        // those are null and setPriceViews falls back to status 2. Other channels show the pay
        // point name, currency and amount.
        if (payMark.equals("google_iap")) {
            setPriceViews(iapProductName, iapPriceFlag, iapPriceValue);
        } else {
            // A null amount means the pay point had no IAP pay bean, so the views keep what they
            // had.
            if (amount != null) {
                setPriceViews(pointName, currency, amount.toString());
            }
        }
    }

    public final void onChannelSelected(int i) {
        // Reselecting the current row does nothing, so no duplicate analytics are sent.
        if (i == selectedIndex) return;
        selectedIndex = i;
        PayChannelModel channel = channels.get(i);
        if (channel == null) return;
        // Channel id and mark are updated before the price refresh, which reads payMark.
        channelId = channels.get(selectedIndex).getId();
        payMark = channels.get(selectedIndex).getMark();
        updatePriceDisplay();
        reportPayMethod(channel.getName());
        if (PayManager2.getAnalysisEventHandle() != null) {
            PayManager2.getAnalysisEventHandle().onClickPayWay(productIds, channel.getName());
        }
    }

    private void reportPayMethod(String selectedPayName) {
        // The same detail string, a pay-method label followed by the channel name, goes to both
        // trackers.
        String detail = "支付方式：" + selectedPayName;
        EventTracker.onEvent(getActivity(), "v1024_pay", detail);
        PayAnalytics.click("v1024_pay", detail);
    }

    private void requestPayInfo() {
        // Without both an order id and a sku from the caller, the sku is looked up from the pay
        // point; with both, the existing order is loaded and its sku reused.
        if (TextUtils.isEmpty(payParams.getOrderId()) || TextUtils.isEmpty(payParams.getSku())) {
            PayRequest.reqPoint(activity, "GmPayFragment", payParams, this::onPayPointLoaded);
        } else {
            PayRequest.reqOrderInfo(activity, "GmPayFragment", payParams.getOrderId(), payParams.getUserId(), this::onOrderInfoLoaded);
        }
    }

    public final void onPayPointLoaded(PayPointModel point) {
        // Reads the point name and, when present, the IAP amount and currency used by non-Play
        // channels.
        if (point != null && point.getIapList() != null) {
            List<PayPointModel.IapBean> iapList = point.getIapList();
            PayPointModel.IapPayBean iapPayBean = point.getIapPayBean();
            pointName = point.getName();
            if (iapPayBean != null) {
                amount = iapPayBean.getAmount();
                currency = iapPayBean.getCurrency();
            }
            for (PayPointModel.IapBean iap : iapList) {
                // The first IAP entry whose type is "google" gives the Play sku; later google
                // entries are ignored.
                if ("google".equals(iap.getType())) {
                    sku = iap.getIap();
                    break;
                }
            }
        }
        // A missing sku, whether the point or its IAP list was null or no google entry existed,
        // ends loading with a pay point error.
        if (!TextUtils.isEmpty(sku)) {
            querySkuDetails();
        } else {
            setMainLoadStatus(2);
            showPayInfoError(activity.getString(R.string.pay_gm_pay_pay_point_fail));
        }
    }

    public final void onOrderInfoLoaded(PayOrderModel orderInfo) {
        if (AppUtil.isFinishing(activity)) return;
        if (orderInfo != null) {
            // Order id and sku come from PayParams; the loaded order only has to be non-null and
            // is not stored.
            orderId = payParams.getOrderId();
            sku = payParams.getSku();
            querySkuDetails();
        } else {
            setMainLoadStatus(2);
            showPayInfoError(activity.getString(R.string.pay_gm_get_order_fail));
        }
    }

    @Override
    public void onClick(View view) {
        if (view == confirmButton) {
            startPay();
        } else if (view == customerServiceView) {
            PayManager2.getPayEventHandle().onHandleFeedBack(activity);
        }
    }

    public final void startPay() {
        // Both checks stop a confirm before setupChannelList has produced a channel id and mark.
        if (TextUtils.isEmpty(channelId)) {
            ToastUtil.show(activity, "支付渠道获取失败");
            return;
        }
        if (TextUtils.isEmpty(payMark)) {
            ToastUtil.show(activity, "请选择支付方式");
            return;
        }
        if (PayManager2.getAnalysisEventHandle() != null) {
            PayManager2.getAnalysisEventHandle().onClickPayWay(productIds, "Google");
        }
        // The loading dialog stays up until the charge response, the web launch or an error path
        // dismisses it.
        showLoading();
        // The mark google_iap maps to pay type "google"; any other mark is passed on unchanged as
        // the web pay method.
        if (payMark.equals("google_iap")) {
            payByChannel("google");
        } else {
            payByChannel(payMark);
        }
    }

    public final void payByChannel(String payType) {
        if ("google".equals(payType)) {
            // An order is created first when none exists yet; otherwise the Play flow asks the
            // server for a charge on the known order.
            if (TextUtils.isEmpty(orderId)) {
                requestAddOrder();
            } else {
                requestOtherCharge();
            }
        } else if (TextUtils.isEmpty(orderId)) {
            requestAddOrder();
        } else {
            // orderModel is set only by onOrderCreated; when it is null, payUrl keeps its current
            // value, which launchPayPalWeb clears after each launch.
            if (orderModel != null) {
                payUrl = orderModel.getPayUrlByPayMethod(payType);
            }
            launchPayPalWeb();
        }
    }

    public final void requestAddOrder() {
        PayRequest.reqAddOrder(activity, "GmPayFragment", payParams, this::onOrderCreated);
    }

    public final void requestOtherCharge() {
        // Requests a charge for the order on the selected channel; the JSON response must carry
        // payment_id, which GmPayManager needs along with the sku.
        PayRequest.reqOtherCharge(activity, "google", channelId, orderId, new StringCallback() {

            @Override
            public void onSuccess(ApiResponse<String> apiResponse) {
                try {
                    // Loading is dismissed before parsing, so every later branch runs without the
                    // dialog.
                    dismissLoading();
                    JSONObject object = new JSONObject(apiResponse.body());
                    // getString throws when payment_id is missing, which lands in the catch and
                    // reports a charge failure.
                    String paymentId = object.getString("payment_id");
                    if (TextUtils.isEmpty(sku) || TextUtils.isEmpty(paymentId)) {
                        showPayInfoError("sku或paymentid为空");
                    } else if (payParams.isGoogleSub()) {
                        GmPayManager.getInstance().subPay(activity, orderId, sku, payParams.getOldSubSku(), payParams.getOldToken(), channelId, paymentId, payParams.isSkipVerify(), GmPayFragment.this);
                    } else {
                        GmPayManager.getInstance().pay(activity, orderId, sku, channelId, paymentId, payParams.isSkipVerify(), GmPayFragment.this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showPayInfoError(activity.getString(R.string.pay_gm_charge_fail));
                }
            }

            @Override
            public void onError(ApiResponse<String> apiResponse) {
                dismissLoading();
                showPayInfoError(HttpErrorUtil.getErrorInfo(apiResponse).getMsg());
            }
        });
    }

    public final void onOrderCreated(PayOrderModel orderModel) {
        if (AppUtil.isFinishing(activity)) return;
        if (orderModel == null) {
            showPayInfoError(activity.getString(R.string.pay_gm_request_order_fail));
            return;
        }
        // Stored so finishWithResult can return the order as JSON and later web payments can look
        // up their URL.
        this.orderModel = orderModel;
        orderId = orderModel.getOrderId();
        if (TextUtils.isEmpty(orderId)) {
            showPayInfoError(activity.getString(R.string.pay_gm_request_order_fail));
        } else {
            // The mark chosen at confirm time decides the route: a Play charge, or the web URL for
            // that mark.
            if (payMark.equals("google_iap")) {
                requestOtherCharge();
            } else {
                payUrl = orderModel.getPayUrlByPayMethod(payMark);
                launchPayPalWeb();
            }
            if (PayManager2.getAnalysisEventHandle() != null) {
                PayManager2.getAnalysisEventHandle().onAddOrder(productIds);
            }
        }
    }

    public final void launchPayPalWeb() {
        // An empty URL, e.g. none found for the mark, returns at once.
        if (TextUtils.isEmpty(payUrl)) return;
        if (PayPalPayUrlManager.getInstance().getPayPalGetPayUrlCallBack() != null) {
            // Marked before launch so a success result includes pay_web_data; the launch happens
            // only when a URL callback is registered.
            webPayPending = true;
            PayPalPayUrlManager.getInstance().getPayPalGetPayUrlCallBack().goWebPayForResult(getActivity(), payUrl, this::onWebPayResult);
        }
        // The URL is cleared so each one is used for a single launch.
        payUrl = "";
        dismissLoading();
    }

    public final Unit onWebPayResult(Integer resultCode, Intent intent) {
        // PayManager2 maps the web result code and intent to a pay status, which is returned to
        // the host.
        finishWithResult(PayManager2.getWebGmPayBackPayStatus(resultCode, intent));
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            // -1 is the default when the extra is missing, and such results are ignored; status 2
            // finishes with success, any other status shows the fail dialog.
            int status = data.getIntExtra("pay_status", -1);
            if (status != -1) {
                if (status == 2) {
                    finishWithSuccess();
                } else {
                    onFail("h5支付失败");
                }
            }
        }
        // Cleared only after handling, so finishWithSuccess above still sees it and adds
        // pay_web_data.
        webPayPending = false;
    }

    @Override
    public void onSuccess(String str, Purchase purchase, GmProductDetails productDetails) {
        // Kept before finishing so the result intent carries the purchase.
        this.purchase = purchase;
        finishWithSuccess();
        if (PayManager2.getAnalysisEventHandle() != null) {
            PayManager2.getAnalysisEventHandle().onPaySuccess(productIds);
            PayManager2.getAnalysisEventHandle().onPaySuccessGMSpecial(productIds, str, purchase, productDetails);
        }
    }

    @Override
    public void onFail(String str) {
        // The message reaches analytics; the dialog itself shows the fixed pay_fail_tip text.
        showFailDialog(str);
        if (PayManager2.getAnalysisEventHandle() != null) {
            PayManager2.getAnalysisEventHandle().onPayFailure(productIds, str);
        }
    }

    /**
     * 取消支付
     */
    @Override
    public void onCancel() {
        resetPayState();
        if (PayManager2.getAnalysisEventHandle() != null) {
            PayManager2.getAnalysisEventHandle().onPayCancel(productIds);
        }
    }

    public final void resetPayState() {

    }

    public final void querySkuDetails() {
        // Subscriptions query SUBS products, others INAPP; only the one sku from the pay point or
        // PayParams is queried, and GmSkuDetailsListener gets the reply.
        String bilingType = payParams.isGoogleSub() ? BillingClient.ProductType.SUBS : BillingClient.ProductType.INAPP;
        GmPayManager.getInstance().querySkuDetailInfo(activity, Collections.singletonList(sku), bilingType, new GmSkuDetailsListener(this));
    }

    private void showPayInfoError(String msg) {
        // Only dismisses loading and reports to analytics; load-state changes are left to the
        // callers.
        dismissLoading();
        if (PayManager2.getAnalysisEventHandle() != null) {
            PayManager2.getAnalysisEventHandle().onGetPayInfoError(productIds, msg);
        }
    }

    public final void showLoading() {
        if (activity != null && !activity.isFinishing()) {
            // A new dialog replaces the reference on each call, so dismissLoading reaches only the
            // latest one; back press cannot cancel it.
            loadingDialog = new LoadingDialog(activity);
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        }
    }


    public final void showFailDialog(String msg) {
        // At most one fail dialog shows at a time; it is built once and reused, with confirm
        // opening feedback and cancel just closing it.
        if (failDialog != null && failDialog.isShowing()) {
            return;
        }
        if (failDialog == null) {
            failDialog = new PaySureDialog(getActivity());
            failDialog.setContent(R.string.pay_fail_tip);
            failDialog.setSureListener(this::onFailConfirm);
            failDialog.setCancelListener(this::onFailCancel);
        }
        if (activity != null && !activity.isFinishing()) {
            failDialog.show();
        }
    }

    public final void retryPayList(View view) {
        // Retry action for the channel list's wait view.
        requestPayList();
    }

    public final void retryPayInfo(View view) {
        // Retry for the main wait view re-requests the pay point or order, not the channel list.
        requestPayInfo();
    }

    public final void onFailCancel(View view) {
        failDialog.dismiss();
    }

    public final void onFailConfirm(View view) {
        failDialog.dismiss();
        PayManager2.getPayEventHandle().onHandleFeedBack(activity);
    }

    /**
     * 设置支付渠道列表状态
     *
     * @param type 状态
     */
    private void setChannelListStatus(int type) {
        // Both status setters drive the same channel list view, but through different wait views
        // and retry actions.
        LoadStateView.setStatus(channelListView, waitView2, type, this::retryPayList);
    }

    /**
     * 设置主加载状态
     *
     * @param type 状态
     */
    private void setMainLoadStatus(int type) {
        LoadStateView.setStatus(channelListView, waitView, type, this::retryPayInfo);
    }

    /** The Play product found for the sku: kept for the purchase, and its name and price shown. */
    public final void updateSkuDetailInfo(ProductDetails details) {
        // finishWithResult reads this to add one-time product details to the result.
        productDetails = details;
        android.util.Pair<String, Long> price = GmPayManager.getProductDetailPriceInfo(details);
        iapProductName = details.getName();
        iapPriceFlag = price.first;
        // Divides the price by 1,000,000 and keeps at most two decimals: 4990000 gives 4.99,
        // 1000000 gives 1.
        iapPriceValue = new java.text.DecimalFormat("0.##").format(price.second / 1000000d);
        updatePriceDisplay();
    }

    public final void setPriceViews(String productName, String priceFlag, String priceValue) {
        // Any empty part sets the main view to status 2 instead of showing a partial price; with
        // all three filled it goes to status 4.
        if (TextUtils.isEmpty(productName) || TextUtils.isEmpty(priceFlag) || TextUtils.isEmpty(priceValue)) {
            setMainLoadStatus(2);
        } else {
            productNameView.setText(productName);
            priceFlagView.setText(priceFlag);
            priceValueView.setText(priceValue);
            setMainLoadStatus(4);
        }
    }

    /**
     * 支付成功
     */
    public final void finishWithSuccess() {
        finishWithResult(2);
    }


    private void finishWithResult(int status) {
        Intent intent = new Intent();
        // Only status 2, as sent by finishWithSuccess, attaches order, product, purchase and web
        // data; other statuses carry just pay_status.
        if (status == 2) {
            intent.putExtra("pay_order_data", JsonUtils.toJson(orderModel));
            // Product details are added only when the product has a one-time offer, so
            // subscription products are left out.
            if (productDetails.getOneTimePurchaseOfferDetails() != null) {
                intent.putExtra("pay_sku_data", JsonUtils.toJson(ProductDetailsConverter.parseProductDetailsToGmProductDetails(productDetails)));
            }
            if (purchase != null) {
                intent.putExtra("pay_purchase_data", JsonUtils.toJson(purchase));
            }
            if (webPayPending) {
                intent.putExtra("pay_web_data", payMark);
                webPayPending = false;
            }
        }
        intent.putExtra("pay_status", status);
        if (getActivity() != null) {
            // RESULT_OK is used for every status; the host tells outcomes apart by pay_status.
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }


    public final void dismissLoading() {
        // Does nothing when the host is finishing or no dialog is showing, so repeated calls have
        // no effect.
        if (activity != null && !activity.isFinishing() && loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.pay_fragment_gm_pay, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Setup stops when PayParams are missing, since the host is already finishing.
        if (!initParams()) return;
        // Views must exist before requestPayList sets their load status.
        initViews();
        requestPayList();
        payPalHelper = new PayPalPayHelper(activity, 2000L, 15);
        // The PayPal helper follows the fragment lifecycle as an observer.
        getLifecycle().addObserver(payPalHelper);
        if (PayManager2.getAnalysisEventHandle() != null) {
            // Page-entry analytics carry the product ids built in initParams.
            PayManager2.getAnalysisEventHandle().onEnterPayPage(productIds);
        }
    }
}
