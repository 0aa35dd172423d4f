/*
 * Fetches and caches a product price list, reads prices back from that cache, launches the payment
 * screen and turns its result into listener callbacks. getPrice(Context) stores the server's JSON
 * body in key-value storage, and the two lookups by product id later scan that cached array, so
 * they return an empty string until that request has succeeded once. goPay starts the pay activity
 * with PAY_REQ_CODE. The caller must forward its onActivityResult arguments to handlePayResult or
 * handlePayResultForGm, which react only to that code.
 */
package app.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.talvavan.pay.PayActivity;
import com.talvavan.pay.http.JsonUtils;
import com.talvavan.pay.http.PayRequest;
import com.talvavan.pay.model.PayParams;

import app.core.AppConfig;
import app.http.callback.StringCallback;
import app.http3.ApiResponse;

import oms.mmc.util.MmkvStore;

import org.json.JSONArray;
import org.json.JSONObject;

public class PayHelper {
    /**
     * Used both to start the pay activity in goPay and to match results in the two handlers;
     * results carrying any other request code are ignored there.
     */
    public static final int PAY_REQ_CODE = 2345;
    public static final String MODULE_NAME_CBG = "callerel";
    public static final String[] PRODUCTID = new String[]{"callerel_30", "callerel_90", "callerel_365"};
    public static final String[] PRIZE = new String[]{"0714001", "0714002", "0714003"};

    /**
     * 获取原价
     *
     * @param context   上下文
     * @param productId productid
     * @return 价格
     */
    public static String getPrice(Context context, String productId) {
        // Same key that getPrice(Context) writes, holding a JSON array of objects with product_id,
        // original_price and vip fields.
        String result = (String) MmkvStore.get(context, "dramevex_callerel_price_key_sp", "");
        if (!TextUtils.isEmpty(result)) {
            try {
                JSONArray array = new JSONArray(result);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.getJSONObject(i);
                    // The first element whose product_id matches wins; a missing field, bad JSON
                    // or a null productId throws and falls through to the catch, giving "".
                    if (productId.equals(obj.getString("product_id"))) {
                        // Every ".00" is removed, so "68.00" becomes "68", while "9.50" stays
                        // unchanged.
                        return obj.getString("original_price").replace(".00", "");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * 获取VIP价格
     *
     * @param context   上下文
     * @param productId productid
     * @return 价格
     */
    public static String getVipPrice(Context context, String productId) {
        String result = (String) MmkvStore.get(context, "dramevex_callerel_price_key_sp", "");
        if (!TextUtils.isEmpty(result)) {
            try {
                JSONArray array = new JSONArray(result);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.getJSONObject(i);
                    if (productId.equals(obj.getString("product_id"))) {
                        // Same scan as getPrice, but reads the vip field instead of
                        // original_price, with the same ".00" trimming.
                        return obj.getString("vip").replace(".00", "");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * 获取价格
     *
     * @param context 上下文
     */
    public static void getPrice(final Context context) {
        PayRequest.getPriceReq(context, "price", new StringCallback() {
            @Override
            public void onSuccess(ApiResponse<String> response) {
                // Stores the raw response body unparsed; only a success writes the cache, so a
                // failed request leaves any earlier list in place.
                MmkvStore.put(context, "dramevex_callerel_price_key_sp", response.body());
            }
        });
    }

    /**
     * 跳转支付界面
     *
     * @param activity  上下文
     * @param payParams 支付参数
     */
    public static void goPay(Activity activity, PayParams payParams) {
        if (payParams == null) {
            throw new IllegalArgumentException("payParams 不能为null");
        }
        Bundle bundle = new Bundle();
        // User ids are copied only when a user id is present; otherwise the params keep whatever
        // the caller set.
        if (!TextUtils.isEmpty(AppConfig.getInstance(activity).getUserId())) {
            payParams.setUserId(AppConfig.getInstance(activity).getUserId());
            payParams.setDramevexUserId(AppConfig.getInstance(activity).getDramevexUserId());
        }


        //用户是否已经购买VIP
        if (AppConfig.getInstance(activity).isVip()) {
            payParams.setPriceType("vip");
            payParams.setShowVipIntro(false);
        } else {
            payParams.setShowVipIntro(true);
        }

        //是否隐藏VIP介绍
        if (AppConfig.getInstance(activity).isHideVip()) {
            // Runs after the VIP check, so the hide setting overrides it: a non-VIP user whose
            // config hides VIP still gets no intro.
            payParams.setShowVipIntro(false);
        }


        //转换类型
        payParams.setProductString(JsonUtils.toJson(payParams.getProducts()));
        // The product list goes into the bundle only as its JSON string; payParams is changed in
        // place, so the caller's object has no products after this call.
        payParams.setProducts(null);


        bundle.putSerializable("com_velviria_pay_intent_params", payParams);
        Intent intent = new Intent(activity, PayActivity.class);
        intent.putExtras(bundle);
        try {
            // A launch failure is only logged; no listener exists here, so the caller gets no
            // callback.
            activity.startActivityForResult(intent, PAY_REQ_CODE);
        } catch (Exception e) {
            Log.e("PayParams", "开启支付Activity失败", e);
        }
    }

    /**
     * 处理支付结果
     *
     * @param requestCode       请求码
     * @param resultCode        结果码
     * @param data              data
     * @param payResultListener 结果回调
     */
    public static void handlePayResult(int requestCode, int resultCode, Intent data, PayResultListener payResultListener) {


        // Non-OK results, other request codes and a null data intent end here without calling
        // either callback.
        if (requestCode == PAY_REQ_CODE &&
                resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // Status 2 counts as paid; any other value, including the default 0 when the extra
                // is missing, is reported through onFail.
                if (data.getIntExtra("pay_status", 0) == 2) {
                    String orderData = data.getStringExtra("pay_order_data");
                    try {
                        JSONObject obj = new JSONObject(orderData);
                        if (payResultListener != null) {
                            // Hands over the order's id (the pay screen's order, "order_id"); a null
                            // or unparsable order string is caught and reported through onFail.
                            payResultListener.onSuccess(obj.getString("order_id"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (payResultListener != null) {
                            payResultListener.onFail();
                        }
                    }
                } else {
                    if (payResultListener != null) {
                        payResultListener.onFail();
                    }
                }
            }
        }

    }

    /**
     * Same routing as handlePayResult, but passes the raw pay_order_data string to onSuccess
     * unparsed, so it may be null and never triggers onFail for bad JSON.
     */
    public static void handlePayResultForGm(int requestCode, int resultCode, Intent data, PayResultListener payResultListener) {


        if (requestCode == PAY_REQ_CODE &&
                resultCode == Activity.RESULT_OK) {
            if (data != null) {
                if (data.getIntExtra("pay_status", 0) == 2) {
                    String orderData = data.getStringExtra("pay_order_data");
                    if (payResultListener != null) {
                        payResultListener.onSuccess(orderData);
                    }
                } else {
                    if (payResultListener != null) {
                        payResultListener.onFail();
                    }
                }
            }
        }

    }

}
