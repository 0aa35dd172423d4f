/*
 * Wraps the MM purchase SDK. The constructor fetches the Purchase singleton, sets the app
 * credentials and starts initialization, and later order and query calls reuse that instance.
 * Every SDK callback goes through PurchaseListenerAdapter, which relays it to a PayCallback and
 * tags billing results with the product id. Billing counts as success for two specific result
 * codes and as failure for any other code. initApp installs a helper on the Application.
 */
package pay;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import com.secneo.mmb.Helper;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

import oms.mmc.util.CommonUtils;
import oms.mmc.util.LogUtil;

public class MMPayManager {

    public PayCallback callback;
    public Purchase purchase;
    public Context context;

    /**
     * Any exception during setup is only logged. purchase may then be null, which makes later
     * order and query calls throw inside their own try blocks.
     */
    public MMPayManager(Context context, String appId, String appKey, PayCallback callback) {
        this.context = context;
        this.callback = callback;
        try {
            purchase = Purchase.getInstance();
            purchase.setAppInfo(appId, appKey);
            //初始化
            purchase.init(context, new PurchaseListenerAdapter(null, callback));
        } catch (Exception e) {
            LogUtil.w(e.getMessage(), e);
        }
    }

    public void buyAndPay(Context context, String productId, String orderID, PayCallback callback) {
        try {
            // Orders a quantity of 1, with the caller's context and callback attached to this
            // order only.
            purchase.order(context, orderID, 1, productId, false, new PurchaseListenerAdapter(productId, callback));
        } catch (Exception e) {
            LogUtil.w(e.getMessage(), e);
            // On an exception the failure is reported to the callback given to the constructor,
            // not to the callback argument of this call.
            this.callback.onPayFailture(productId, null);
        }
    }

    public void query(Context context, String productId, PayCallback callback) {
        try {
            // Query errors are only logged, so the callback then receives nothing.
            purchase.query(context, productId, new PurchaseListenerAdapter(productId, callback));
        } catch (Exception e) {
            LogUtil.w(e.getMessage(), e);
        }
    }

    /** 请在Application初始化这个接口 */
    public static void initApp(Application application) {
        Helper.install(application);
    }

    /**
     * An inner, non-static class, so each adapter reads the outer purchase and context fields.
     */
    public class PurchaseListenerAdapter implements OnPurchaseListener {
        public String productId;
        public PayCallback callback;

        public PurchaseListenerAdapter(String productId, PayCallback callback) {
            this.productId = productId;
            this.callback = callback;
        }

        @Override
        public void onAfterApply() {
            if (callback != null) {
                callback.onAfterApply();
            }
        }

        @Override
        public void onAfterDownload() {
            if (callback != null) {
                callback.onAfterDownload();
            }
        }

        @Override
        public void onBeforeApply() {
            if (callback != null) {
                callback.onBeforeApply();
            }
        }

        @Override
        public void onBeforeDownload() {
            if (callback != null) {
                callback.onBeforeDownload();
            }
        }

        @Override
        public void onBillingFinish(String code, HashMap<String, Object> info) {
            try {
                // Any failure while looking up or showing the description is logged and does not
                // stop the callback below. The toast uses the constructor's context, not the
                // order's.
                String orderDs = purchase.getDescription(code);
                if (!CommonUtils.isEmpty(orderDs)) {
                    Toast.makeText(context, orderDs, Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                LogUtil.w(e.getMessage(), e);
            }
            if (callback != null) {
                callback.onBillingFinish(code, info);
                // onBillingFinish always comes first, and exactly one of success or failure
                // follows. The comparison ignores case.
                if ("1030000".equalsIgnoreCase(code) || "1020000".equalsIgnoreCase(code)) {
                    callback.onPaySuccessed(productId);
                } else {
                    // The failure message is "订购结果：" followed by the SDK's reason for the code.
                    String orderRet = Purchase.getReason(code);
                    String msg = "订购结果：" + orderRet;
                    callback.onPayFailture(productId, msg);
                }
            }
        }

        @Override
        public void onInitFinish(String code) {
            if (callback != null) {
                callback.onInitFinish(code);
                // Both init callbacks fire, one with the code and one without, and only when a
                // callback is present.
                callback.onInitFinished();
            }
        }

        @Override
        public void onQueryFinish(String code, HashMap<String, Object> info) {
            if (callback != null) {
                callback.onQueryFinish(code, info);
            }
        }

        @Override
        public void onUnsubscribeFinish(String code) {
            if (callback != null) {
                callback.onUnsubscribeFinish(code);
            }
        }
    }

    public Purchase getPurchase() {
        return purchase;
    }
}
