/*
 * Drives an in-app purchase through the HMS IAP client and then confirms it with the app's server.
 * pay stores the request in the shared singleton's fields and calls checkEnvReady. When that
 * succeeds, it consumes items already owned at this price type and looks up the product; the first
 * product found opens the purchase screen under request code 10002. The host activity must pass
 * its results to onActivityResult, which either verifies and consumes a completed purchase or
 * reruns checkEnvReady after a 10001 resolution. Every IAP task reports failure and cancellation
 * to this object's onFailure and onCanceled, which forward them to the stored PayCallback.
 */
package pay.hms;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;

import com.huawei.hmf.tasks.OnCanceledListener;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapApiException;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.InAppPurchaseData;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.ProductInfo;
import com.huawei.hms.iap.entity.ProductInfoReq;
import com.huawei.hms.iap.entity.ProductInfoResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.support.api.client.Status;
import com.talvavan.pay.LoadingDialog;
import com.talvavan.pay.PayEventHandler;
import com.talvavan.pay.PayManager2;
import com.talvavan.pay.R;
import com.talvavan.pay.http.PayRequest;
import com.lzy.okgo.utils.HttpErrorUtil;

import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import analytics2.EventTracker;
import androidx.appcompat.app.AlertDialog;
import app.http.callback.StringCallback;
import app.http3.ApiResponse;

public class HmsPayManager implements OnFailureListener, OnCanceledListener {
    public static final String UMENG_EVENT = "mmc_hms_pay_info";
    public final String sourceTag = "hmsPay";
    /**
     * Set by pay, queryOwnedPurchases and onActivityResult, so it holds the latest activity handed
     * to the singleton; every task, dialog and string lookup uses it.
     */
    public Activity activity;
    public int priceType;
    public String productId;
    /**
     * Sent with both the purchase intent and the verify request, and passed back to the callback's
     * onSuccess.
     */
    public String developerPayload;
    public String sign;
    public String appId;
    /**
     * Assigned only in pay, so pay must run before any other entry point; onActivityResult returns
     * early while it is still null.
     */
    public PayCallback callback;


    /**
     * The static field is built when this holder class is first initialised, on the first
     * getInstance call, and every pay flow then shares that one instance and its fields.
     */
    public static final class InstanceHolder {
        public final static HmsPayManager instance = new HmsPayManager();

        public static HmsPayManager get() {
            return instance;
        }
    }

    public static HmsPayManager getInstance() {
        return InstanceHolder.get();
    }


    /**
     * Overwrites all stored request state, so a second call before the first flow ends sends that
     * flow's later callbacks to the new callback and values.
     */
    public void pay(Activity activity, int priceType, String productId, String developerPayload, String appId, String sign, PayCallback callback) {
        this.activity = activity;
        this.priceType = priceType;
        this.productId = productId;
        this.developerPayload = developerPayload;
        this.sign = sign;
        this.appId = appId;
        this.callback = callback;
        checkEnvReady();

    }


    public final void checkEnvReady() {
        Task<IsEnvReadyResult> task = Iap.getIapClient(activity).isEnvReady();
        task.addOnSuccessListener(activity, new OnSuccessListener<IsEnvReadyResult>() {
            @Override
            public void onSuccess(IsEnvReadyResult result) {
                // Both requests start together and nothing orders them, so old purchases may still
                // be consuming while the purchase screen opens.
                queryOwnedPurchases(activity, priceType);
                queryProductInfo();
            }
        });
        task.addOnFailureListener(activity, this);
        task.addOnCanceledListener(activity, this);
    }


    public final void queryProductInfo() {

        ProductInfoReq req = new ProductInfoReq();
        req.setPriceType(priceType);
        req.setProductIds(Collections.singletonList(productId));

        Task<ProductInfoResult> task = Iap.getIapClient(activity).obtainProductInfo(req);
        task.addOnSuccessListener(activity, new OnSuccessListener<ProductInfoResult>() {
            @Override
            public void onSuccess(ProductInfoResult result) {
                List<ProductInfo> productList = result.getProductInfoList();
                // A missing or empty list ends the flow with the no-goods message; otherwise only
                // the first entry is bought, using the id the store returned.
                if (productList == null || productList.size() <= 0) {
                    callback.onFail(activity.getString(R.string.pay_failed_no_goods_info));
                    return;
                }
                ProductInfo productInfo = productList.get(0);
                startPurchaseIntent(productInfo.getProductId());
            }
        });
        task.addOnFailureListener(activity, this);
        task.addOnCanceledListener(activity, this);
    }


    public final void startPurchaseIntent(String productId) {
        PurchaseIntentReq req = new PurchaseIntentReq();


        req.setPriceType(priceType);

        req.setProductId(productId);

        req.setDeveloperPayload(developerPayload);

        Task<PurchaseIntentResult> task = Iap.getIapClient(activity).createPurchaseIntent(req);
        task.addOnSuccessListener(activity, new OnSuccessListener<PurchaseIntentResult>() {
            @Override
            public void onSuccess(PurchaseIntentResult result) {
                Status status = result.getStatus();
                // Only a status with a resolution can open the purchase screen, whose result
                // returns to onActivityResult under 10002; without one, the status message is
                // reported as a failure.
                if (status.hasResolution()) {
                    try {
                        status.startResolutionForResult(activity, 10002);
                    } catch (IntentSender.SendIntentException exp) {
                        exp.printStackTrace();
                        callback.onFail(exp.getMessage());
                    }
                } else {
                    callback.onFail(status.getStatusMessage());
                }
            }
        });
        task.addOnFailureListener(activity, this);
        task.addOnCanceledListener(activity, this);
    }

    /**
     * Also overwrites activity and priceType from its arguments, which checkEnvReady passes as the
     * stored values.
     */
    public final void queryOwnedPurchases(final Activity activity, final int priceType) {
        this.activity = activity;
        this.priceType = priceType;
        OwnedPurchasesReq req = new OwnedPurchasesReq();

        req.setPriceType(priceType);

        Task<OwnedPurchasesResult> task = Iap.getIapClient(this.activity).obtainOwnedPurchases(req);
        task.addOnSuccessListener(this.activity, new OnSuccessListener<OwnedPurchasesResult>() {
            @Override
            public void onSuccess(OwnedPurchasesResult result) {
                // A null list means there is nothing to consume; each entry that parses is
                // consumed by its token and unparsable entries are skipped.
                List<String> purchaseDataList = result.getInAppPurchaseDataList();
                if (purchaseDataList == null) {
                    return;
                }
                for (String purchaseData : purchaseDataList) {
                    InAppPurchaseData data = parseInAppPurchaseData(purchaseData);
                    if (data != null) {
                        consumePurchase(data.getPurchaseToken());
                    }
                }

            }
        });
        task.addOnFailureListener(this.activity, this);
        task.addOnCanceledListener(this.activity, this);
    }


    /**
     * Returns null instead of throwing when the string is not valid purchase JSON, so every caller
     * checks for null.
     */
    public final InAppPurchaseData parseInAppPurchaseData(String InAppPurchaseDataStr) {
        try {
            return new InAppPurchaseData(InAppPurchaseDataStr);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * A null or empty token is only logged through EventTracker and no request is sent. A nonzero
     * store return code is also only logged, while a task failure reaches onFailure and so the
     * callback.
     */
    public final void consumePurchase(final String purchaseToken) {
        //消耗商品
        if (purchaseToken == null || "".equals(purchaseToken)) {
            EventTracker.onEvent(activity, UMENG_EVENT, "消耗商品失败，支付凭证为空");
            return;
        }
        ConsumeOwnedPurchaseReq req = new ConsumeOwnedPurchaseReq();

        req.setPurchaseToken(purchaseToken);

        Task<ConsumeOwnedPurchaseResult> task = Iap.getIapClient(activity).consumeOwnedPurchase(req);
        task.addOnSuccessListener(activity, new OnSuccessListener<ConsumeOwnedPurchaseResult>() {
            @Override
            public void onSuccess(ConsumeOwnedPurchaseResult result) {
                String consumeLog = "---消耗：" + result.getReturnCode() + "----" + purchaseToken;
                if (result.getReturnCode() != 0) {
                    EventTracker.onEvent(activity, UMENG_EVENT, "消耗商品失败" + result.getErrMsg());
                }
            }
        });
        task.addOnFailureListener(activity, this);
        task.addOnCanceledListener(activity, this);

    }

    /**
     * Code 60050 with a resolution opens the store's screen under 10001, which brings
     * onActivityResult back to checkEnvReady; without a resolution it falls through to the generic
     * message. Code 60054 reports the area string, and any other exception reports its own
     * message.
     */
    @Override
    public void onFailure(Exception e) {

        if (e instanceof IapApiException) {
            IapApiException apiException = (IapApiException) e;
            Status status = apiException.getStatus();
            int returnCode = status.getStatusCode();
            if (returnCode == 60050) {
                if (status.hasResolution()) {
                    try {
                        status.startResolutionForResult(activity, 10001);
                    } catch (IntentSender.SendIntentException exp) {
                        exp.printStackTrace();
                        callback.onFail(exp.getMessage());
                    }
                    return;
                }
            } else if (returnCode == 60054) {
                callback.onFail(activity.getString(R.string.account_area_not_supported));
                return;
            }
        }
        callback.onFail(e.getMessage());
    }

    /**
     * Shared by every task, so a cancelled lookup, consumption or purchase intent all reach the
     * callback the same way.
     */
    @Override
    public void onCanceled() {
        callback.onCancel();
    }


    /**
     * Must be called from the host activity's result handler. A null intent is a failure. With
     * return code 0, request 10001 restarts at checkEnvReady, 10002 verifies and then consumes,
     * and any other request code does nothing. Nonzero codes send 60000 to onCancel and the rest
     * to onFail.
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        this.activity = activity;
        if(callback == null){
            return;
        }
        if (data == null) {
            callback.onFail(activity.getString(R.string.start_hms_pay_failed));
            return;
        }
        PurchaseResultInfo purchaseResultInfo = Iap.getIapClient(activity).parsePurchaseResultInfoFromIntent(data);
        if (purchaseResultInfo.getReturnCode() == 0) {
            if (requestCode == 10001) {
                checkEnvReady();
            } else if (requestCode == 10002) {
                InAppPurchaseData inAppPurchaseData = parseInAppPurchaseData(purchaseResultInfo.getInAppPurchaseData());
                if (inAppPurchaseData != null) {
                    String payInfoLog = "---支付信息：" + purchaseResultInfo.getReturnCode();
                    String purchaseToken = inAppPurchaseData.getPurchaseToken();
                    // Consumption starts without waiting for the server's answer; onSuccess comes
                    // only from verifyOrderWithServer.
                    verifyOrderWithServer(purchaseToken, inAppPurchaseData.getOrderID());
                    //消耗商品
                    consumePurchase(purchaseToken);
                } else {
                    callback.onFail(activity.getString(R.string.pay_failed_purchase_data_error));
                }
            }
        } else {
            if (purchaseResultInfo.getReturnCode() == 60000) {
                callback.onCancel();
            } else {
                callback.onFail(purchaseResultInfo.getErrMsg());
            }
        }

    }


    /**
     * Holds a non-cancellable loading dialog during the request. Only a body whose result field
     * equals success calls onSuccess with the payload; an HTTP error, any other result or an
     * unparsable body opens the retry dialog.
     */
    public final void verifyOrderWithServer(final String purchaseToken, final String orderId) {
        final LoadingDialog loadingDialog = new LoadingDialog(activity);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        EventTracker.onEvent(activity, UMENG_EVENT, "请求校验订单");
        PayRequest.reqHmsVerifyOrder(activity, purchaseToken, appId, developerPayload, sign, orderId, productId, new StringCallback() {

            @Override
            public void onError(ApiResponse<String> response) {
                loadingDialog.dismiss();
                showRetryDialog(purchaseToken, orderId);
                EventTracker.onEvent(activity, UMENG_EVENT, "校验订单失败：" + HttpErrorUtil.getErrorInfo(response).getMsg());
            }

            @Override
            public void onSuccess(ApiResponse<String> response) {
                loadingDialog.dismiss();
                try {
                    JSONObject json = new JSONObject(response.body());
                    if ("success".equals(json.getString("result"))) {
                        callback.onSuccess(developerPayload);
                        EventTracker.onEvent(activity, UMENG_EVENT, "校验订单成功");
                    } else {
                        showRetryDialog(purchaseToken, orderId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showRetryDialog(purchaseToken, orderId);
                }
            }
        });
    }

    /**
     * The dialog is non-cancellable, so the user must press a button. Retry reruns verification
     * with the same token and order id, and cancel ends with onFail. The neutral button passes the
     * activity to PayManager2's PayEventHandler when one is set.
     */
    public final void showRetryDialog(final String purchaseToken, final String orderId) {
        EventTracker.onEvent(activity, UMENG_EVENT, "重试弹框");
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.pay_gm_retry_dialog_title));
        builder.setMessage(activity.getString(R.string.pay_gm_retry_dialog_msg));
        builder.setPositiveButton(activity.getString(R.string.pay_gm_retry_dialog_ok), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                verifyOrderWithServer(purchaseToken, orderId);
                EventTracker.onEvent(activity, UMENG_EVENT, "重试弹框--点击重试");
            }
        });
        builder.setNegativeButton(activity.getString(R.string.pay_gm_retry_dialog_cancel), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                callback.onFail(activity.getString(R.string.pay_gm_verify_order_fail));
                EventTracker.onEvent(activity, UMENG_EVENT, "重试弹框--点击取消");
            }
        });
        builder.setNeutralButton(activity.getString(R.string.pay_gm_retry_dialog_kefu), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                PayEventHandler eventHandle = PayManager2.getPayEventHandle();
                if (eventHandle != null) {
                    eventHandle.onHandleFeedBack(activity);
                }
                EventTracker.onEvent(activity, UMENG_EVENT, "重试弹框--点击联系客服");
            }
        });
        builder.setCancelable(false);
        builder.show();
    }
}
