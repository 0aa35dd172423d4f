// Stand-in for the China Mobile MM purchase SDK (not served): the operator's billing service is absent here, so init reports failure and every order or query ends unpaid, on the main thread.
package mm.purchasesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Purchase {

    public static final int INIT_FAILED = 101;
    public static final int BILL_FAILED = 104;
    public static final int QUERY_FAILED = 105;
    public static final String INIT_FAILED_CODE = "1010000";
    public static final String BILL_FAILED_CODE = "1040000";
    public static final String QUERY_FAILED_CODE = "1050000";

    private static Purchase instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String appId;
    private String appKey;

    public static synchronized Purchase getInstance() {
        if (instance == null) {
            instance = new Purchase();
        }
        return instance;
    }

    public void setAppInfo(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }

    public static String getDescription(int code) {
        return describe(code);
    }

    public static String getDescription(String code) {
        return describe(parse(code));
    }

    public static String getReason(int code) {
        return describe(code);
    }

    public static String getReason(String code) {
        return describe(parse(code));
    }

    private static int parse(String code) {
        try {
            return Integer.parseInt(code) / 10000;
        } catch (Exception e) {
            return -1;
        }
    }

    private static String describe(int code) {
        switch (code) {
            case INIT_FAILED:
                return "MM billing is not available on this device";
            case BILL_FAILED:
                return "order failed: MM billing is not available";
            case QUERY_FAILED:
                return "no purchase found";
            default:
                return "unknown result " + code;
        }
    }

    public void init(Context context, final OnPurchaseListener listener) {
        if (listener == null) return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onInitFinish(INIT_FAILED);
                listener.onInitFinish(INIT_FAILED_CODE);
            }
        });
    }

    public String order(Context context, String paycode, OnPurchaseListener listener) throws Exception {
        return order(context, paycode, 1, listener);
    }

    public String order(Context context, String paycode, int count, OnPurchaseListener listener) throws Exception {
        return order(context, paycode, count, false, listener);
    }

    public String order(Context context, String paycode, int count, boolean isHighConsume, OnPurchaseListener listener) throws Exception {
        check(paycode, count, listener);
        billFailed(listener);
        return null;
    }

    public String order(Context context, String orderId, int count, String paycode, boolean isHighConsume, OnPurchaseListener listener) throws Exception {
        check(paycode, count, listener);
        billFailed(listener);
        return orderId;
    }

    public void query(Context context, String paycode, final OnPurchaseListener listener) throws Exception {
        if (listener == null) throw new Exception("OnPurchaseListener Object is null");
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onQueryFinish(QUERY_FAILED, new HashMap());
                listener.onQueryFinish(QUERY_FAILED_CODE, new HashMap<String, Object>());
            }
        });
    }

    private static void check(String paycode, int count, OnPurchaseListener listener) throws Exception {
        if (listener == null) throw new Exception("OnPurchaseListener Object is null");
        if (paycode == null || paycode.trim().length() == 0) throw new Exception("Paycode is null");
        if (count <= 0) throw new Exception("orderCout must be greater than 0 ");
    }

    private void billFailed(final OnPurchaseListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onBillingFinish(BILL_FAILED, new HashMap());
                listener.onBillingFinish(BILL_FAILED_CODE, new HashMap<String, Object>());
            }
        });
    }
}
