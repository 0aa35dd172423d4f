/*
 * Fetches product prices, stores the raw JSON response in MmkvStore under PRICE_KEY, and reads
 * original or VIP prices back out of that stored body by product id. getPrice(Context, String) and
 * getVipPrice return an empty string until getPriceInfo has succeeded at least once.
 * handlePayResult reads the Intent returned from the payment screen and reports either a resolved
 * order id or a failure to a PayResultListener. The product-id arrays list single-lamp ids and 2-,
 * 3- and 5-lamp pack ids, each with the suffixes 30, 90, 365 and 1095 in the same order.
 */
package oms.mmc.liba_md.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.talvavan.pay.http.PayRequest;
import com.talvavan.pay.model.PayOrderModel;

import app.http.callback.StringCallback;
import app.http3.ApiResponse;
import oms.mmc.centerservice.util.JsonUtilsKt;
import oms.mmc.util.MmkvStore;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MDPayManager {
    /**
     * The same index in each of the four arrays holds the same suffix, so picking by index gives
     * matching entries across them.
     */
    public static final String[] MING_DENG_PRODUCT_ID = {"mingdeng_30", "mingdeng_90", "mingdeng_365", "mingdeng_1095"};
    public static final String[] MING_DENG_GROUP_2_PRODUCT_ID = {"mingdengtaocan_2_30", "mingdengtaocan_2_90", "mingdengtaocan_2_365", "mingdengtaocan_2_1095"};
    public static final String[] MING_DENG_GROUP_3_PRODUCT_ID = {"mingdengtaocan_3_30", "mingdengtaocan_3_90", "mingdengtaocan_3_365", "mingdengtaocan_3_1095"};
    public static final String[] MING_DENG_GROUP_5_PRODUCT_ID = {"mingdengtaocan_5_30", "mingdengtaocan_5_90", "mingdengtaocan_5_365", "mingdengtaocan_5_1095"};

    /**
     * Key under which the whole price response body is stored; each successful fetch overwrites
     * it.
     */
    public final static String PRICE_KEY = "dramevex_price_key_sp";

    /**
     * Refreshes the stored prices without asking for a callback.
     */
    public static void getPrice(Context context) {
        getPriceInfo(context, null);
    }

    public static void getPriceInfo(Context context, final PayCallback callback) {
        // No failure handling is added here, so the callback runs and the stored body is replaced
        // only when the request succeeds.
        PayRequest.getPriceReq(context, "price", new StringCallback() {
            @Override
            public void onSuccess(ApiResponse<String> response) {
                String body = response.body();
                // Stored as-is without validation; a body that is not a JSON array makes both
                // price readers return "".
                MmkvStore.put(context, PRICE_KEY, body);
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    public static String getVipPrice(Context context, String productId) {
        String body = (String) MmkvStore.get(context, PRICE_KEY, "");
        String vip = "";
        if (!TextUtils.isEmpty(body)) {
            try {
                // The body must be a JSON array of objects with product_id and vip fields; the
                // first object whose product_id matches wins.
                JSONArray jsonArray = new JSONArray(body);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject o = jsonArray.getJSONObject(i);
                    if (productId.equals(o.getString("product_id"))) {
                        // Every ".00" occurrence is removed, e.g. "100.00" becomes "100" while
                        // "68.50" stays unchanged.
                        vip = o.getString("vip").replace(".00", "");
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return vip;
    }

    /**
     * Same lookup as getVipPrice, but it returns the original_price field with ".00" removed.
     */
    public static String getPrice(Context context, String productId) {
        String body = (String) MmkvStore.get(context, PRICE_KEY, "");
        String price = "";
        if (!TextUtils.isEmpty(body)) {
            try {
                JSONArray jsonArray = new JSONArray(body);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject o = jsonArray.getJSONObject(i);
                    if (productId.equals(o.getString("product_id"))) {
                        price = o.getString("original_price").replace(".00", "");
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return price;
    }

    public static void handlePayResult(int requestCode, int resultCode, Intent data, PayResultListener listener) {
        // Results with another request code, a non-OK result code or null data are ignored, and
        // the listener is not called.
        if (requestCode == 567 && resultCode == Activity.RESULT_OK && data != null) {
            // A missing pay_status extra defaults to 0, which takes the failure branch.
            int pay_status = data.getIntExtra("pay_status", 0);
            // 2 表示支付成功
            if (pay_status == 2) {
                String payOrderData = data.getStringExtra("pay_order_data");
                PayOrderModel payOrderModel = JsonUtilsKt.jsonToBean(payOrderData, new TypeToken<PayOrderModel>() {
                });
                // Stays "" when the order data does not parse; the empty string then fails both
                // prefix checks and new JSONObject("") throws, so onFail is called.
                String orderId = "";
                if (payOrderModel != null) {
                    orderId = payOrderModel.getOrderId();
                }
                if (listener != null) {
                    try {
                        // Ids starting with LAPP or FREE are reported unchanged. Any other id is
                        // parsed as a JSON object string and its id field is reported instead,
                        // e.g. {"id":"123"} yields "123".
                        if (orderId.startsWith("LAPP") || orderId.startsWith("FREE")) {
                            listener.onSuccess(orderId, payOrderData);
                            return;
                        }
                        JSONObject jsonObject = new JSONObject(orderId);
                        // A JSON object without an id field throws JSONException here, which also
                        // routes to onFail.
                        String lampOrderId = jsonObject.getString("id");
                        listener.onSuccess(lampOrderId, payOrderData);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        listener.onFail();
                    }
                }
            } else {
                if (listener != null) {
                    listener.onFail();
                }
            }
        }
    }


    /**
     * Signals only that the stored prices were refreshed; no data is passed.
     */
    public interface PayCallback {
        void onSuccess();
    }

    /**
     * onSuccess receives the resolved order id first and the raw pay_order_data JSON second.
     */
    public interface PayResultListener {
        void onSuccess(String surHouseId, String orderData);

        void onFail();
    }
}
