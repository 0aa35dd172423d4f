/*
 * Fetches product details from a server and builds the service content used for payment. The
 * getProductInfo overloads narrow down to one method: PayIntentParams become an OrderInfo, then a
 * JSON body, which PayOrderManager wraps into a request. HttpClient sends it, and the reply is
 * parsed into ProductInfo2 and handed to a ProductInfoCallback on the listener's finish.
 * getServiceContent works apart from that path and turns PayIntentParams straight into a
 * ServiceContent.
 */
package pay.product;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.velviria.base.http.HttpRequest;

import app.http.SimpleResponseListener;
import com.velviria.base.http.HttpClient;

import net.sydalor.ApiResult;

import oms.mmc.pay.MMCPayController;
import oms.mmc.pay.PayIntentParams;
import oms.mmc.pay.PayOrderManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import payment.EncodedUrlBuilder;

public class ProductInfoLoader {


    /**
     * 获取产品信息（使用服务端数据）
     *
     * @param context 上下文
     * @param productid 产品id
     * @param serverid service id
     * @param prizeid 优惠券id
     */
    public static void getProductInfo(Context context, String productid, String serverid, String prizeid, ProductInfoCallback callback) {
        // Uses the URL from EncodedUrlBuilder when the caller gives none.
        getProductInfo(context, EncodedUrlBuilder.getGoodInfoUrl(), productid,serverid,prizeid,callback);
    }

    public static void getProductInfo(Context context, String url,String productid, String serverid, String prizeid, ProductInfoCallback callback) {
        // Only three fields are set and onLineOrderId stays empty, so paramsToInfo always takes
        // its server id branch for calls through here.
        PayIntentParams params = new PayIntentParams();
        params.serverid = serverid;
        params.productid = productid;
        params.prizeid = prizeid;
        getProductInfo(context,url,params,callback);
    }










    /**
     * 获取产品信息（使用服务端数据）
     *
     * @param context 上下文
     */
    public static void getProductInfo(Context context, String url, PayIntentParams params, ProductInfoCallback callback) {
        Context applicationContext = context.getApplicationContext();
        // If infoToJson catches an exception it returns null, and that null becomes the request
        // body.
        HttpRequest httpRequest = PayOrderManager.getRequest(OrderInfo.infoToJson(applicationContext,OrderInfo.paramsToInfo(params)), url, 7000, 0);
        HttpClient.getInstance(applicationContext).request(httpRequest, new SimpleResponseListener<String>() {

            // Set by onSuccess or onError and read in onFinish, so onFinish depends on one of them
            // having run first.
            public PayOrderManager.BaseData response;

            @Override
            public void onSuccess(String s) {
                response = PayOrderManager.getBaseData(s);
            }

            @Override
            public void onError(ApiResult apiResult) {
                response = PayOrderManager.getErrorData();
            }

            @Override
            public void onFinish() {
                // Without a callback the response is never parsed.
                if (callback == null) return;

                // 解析产品信息
                if (response.isSuccess()) {
                    ProductInfo2 productInfo = ProductInfo2.jsonToInfo(response.getContent());
                    if (productInfo != null) {
                        callback.onSuccess(productInfo);
                        return;
                    }
                }
                // Every failure reports this one fixed message, so callers cannot tell network
                // errors from bad content.
                callback.onError("网络错误，请重试");
            }
        });
    }


    /**
     * Request body model with two modes: a fresh purchase uses serverids, and an existing online
     * order uses onlineOrderId with onlineServerId.
     */
    public static class OrderInfo {

        public String appid;           // 支付的productid
        public String onlineOrderId;   // 线上订单的订单id
        public String onlineServerId;  // 支付的serverid
        public String prizeid;         // 优惠券prizeid

        public String[] serverids;       // 支付的serverid
        public String terminalType;   // 终端类型
        public String language;        // 语言信息，示例：zh-CN

        public OrderInfo() {
        }

        /**
         * Example: appid "p1", empty onlineOrderId, serverids {"s1"}, empty prizeid and locale
         * zh_CN give app_id "p1", server_ids ["s1"], terminal_type "1" and language "zh-CN". Any
         * exception, such as null serverids in the first mode, is printed and null is returned.
         */
        public static String infoToJson(Context context, OrderInfo orderInfo) {
            JSONObject jsonObject = new JSONObject();
            try {

                jsonObject.put("app_id", orderInfo.appid);
                // An empty or null onlineOrderId selects the server_ids form; otherwise the order
                // id goes with a one-element pay_point array.
                if (TextUtils.isEmpty(orderInfo.onlineOrderId))
                {
                    // 支付serverid
                    JSONArray serverids = new JSONArray();
                    for (int i = 0;i < orderInfo.serverids.length;i ++)
                        serverids.put(orderInfo.serverids[i]);
                    jsonObject.put("server_ids", serverids);
                }
                else
                {
                    jsonObject.put("order_id", orderInfo.onlineOrderId);

                    // 支付point
                    JSONArray pointServerId = new JSONArray();
                    pointServerId.put(orderInfo.onlineServerId);
                    jsonObject.put("pay_point", pointServerId);
                }

                // prize_id is left out entirely when empty or null.
                if (!TextUtils.isEmpty(orderInfo.prizeid))
                    jsonObject.put("prize_id", orderInfo.prizeid);
                jsonObject.put("terminal_type", "1");


                Configuration conf = context.getResources().getConfiguration(); // 获取设置的配置信息
                String local = conf.locale.getLanguage(); //  获取 语言编码
                String country = conf.locale.getCountry(); // 获取国家编码
                // Joins language and country with a dash; a locale with no country gives a
                // trailing dash, such as "en-".
                jsonObject.put("language", local + "-" + country);

                return jsonObject.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }


        /**
         * In the online order mode a prizeid is copied only when non-empty and serverids stays
         * null; infoToJson does not read serverids in that mode. Otherwise serverid becomes a
         * one-element array and prizeid is copied as is.
         */
        public static OrderInfo paramsToInfo(PayIntentParams payParams) {
            OrderInfo orderInfo = new OrderInfo();
            orderInfo.appid = payParams.productid;
            if (!TextUtils.isEmpty(payParams.onLineOrderId))
            {
                orderInfo.onlineOrderId = payParams.onLineOrderId;
                orderInfo.onlineServerId = payParams.onLineServerId;

                if (!TextUtils.isEmpty(payParams.prizeid))
                    orderInfo.prizeid = payParams.prizeid;
            }
            else
            {
                orderInfo.serverids = new String[]{payParams.serverid};
                orderInfo.prizeid = payParams.prizeid;
            }
            return orderInfo;
        }
    }

    public static class ProductInfo2 {
        public String productName;         // 产品名称
        public String productContent;      // 产品描叙
        public String productNum;                 // 产品编号
        public String priceOriginal;       // 原价
        public String priceDiscount;       // 折扣价
        public String discountContent;     // 优惠信息
        public String serverid;         // 支付的serverid


        /**
         * product_name, product_content and price_original are required through getString, so if
         * any is missing, or the JSON is malformed, the result is null. The other keys use
         * optString and become an empty string when absent.
         */
        public static ProductInfo2 jsonToInfo(String json) {
            try {
                JSONObject object = new JSONObject(json);
                ProductInfo2 productInfo = new ProductInfo2();
                productInfo.productName = object.getString("product_name");
                productInfo.productContent = object.getString("product_content");
                productInfo.productNum = object.optString("product_num");
                productInfo.priceOriginal = object.getString("price_original");
                productInfo.priceDiscount = object.optString("price_discount");
                productInfo.discountContent = object.optString("discount_content");
                productInfo.serverid = object.optString("server_id");

                return productInfo;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    /**
     * 产品信息返回接口
     */
    public interface ProductInfoCallback {
        /**
         * 获取成功
         *
         * @param productInfo 产品信息
         */
        void onSuccess(ProductInfo2 productInfo);

        /**
         * 获取失败
         *
         * @param error 错误错息
         */
        void onError(String error);
    }




    /**
     * 获取商品内容
     *
     * @param payParams 支付参数
     * @return 商品内容，其实就是JsonObject
     */
    public static MMCPayController.ServiceContent getServiceContent(PayIntentParams payParams) {
        // The keys here are camelCase, unlike the snake_case request body; the online order keys
        // are added only when onLineOrderId is non-empty.
        JSONObject serviceContent = new JSONObject();
        try {
            serviceContent.put("serverid", payParams.serverid);
            serviceContent.put("productid", payParams.productid);
            serviceContent.put("productName", payParams.productName);
            serviceContent.put("productContent", payParams.productContent);

            // 线上使用
            if (!TextUtils.isEmpty(payParams.onLineOrderId))
            {
                serviceContent.put("onLineOrderId", payParams.onLineOrderId);
                serviceContent.put("onLineServerId", payParams.onLineServerId);
            }
        } catch (JSONException e) {
            // On a JSONException the object is returned with only the keys put before the failure.
            e.printStackTrace();
        }
        return new MMCPayController.ServiceContent(1, serviceContent.toString());
    }

}
