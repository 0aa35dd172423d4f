/*
 * Builds the order JSON for an Alipay purchase and, given the server's signed reply, checks it,
 * decodes it and starts the payment. getAlipayOrderContent fills PayOrderManager's order JSON and
 * then adds two Alipay fields. alipay verifies the reply, passes the order id to the order
 * callbacks and then calls AlipayPayer.buyAndPay, whose result arrives later through
 * AlipayHandler.
 */
package alipay;

import android.app.Activity;
import android.text.TextUtils;

import java.io.IOException;
import java.util.List;

import channel.ChannelConfig;

import oms.mmc.pay.MMCPayController;
import oms.mmc.pay.PayHelper;
import oms.mmc.pay.PayOrderManager;
import oms.mmc.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

import payment.EncodedUrlBuilder;
import payment.PayCodec;

public class AlipayUtils {
    public static final String TAG = "c";

    public static String getAlipayOrderContent(
            Activity activity, String userName, String orderPrice, String orderDescription, MMCPayController.ServiceContent contentService, String alipayProductName, String alipayProductContent,
            String otherbuyid, String orderName,
            int payType) {
        // Order type and pay type are fixed at "1" and the country at "CN". orderPrice is passed
        // in the product id slot and orderDescription as the product name.
        String ordertype = "1";
        String productid = orderPrice;
        String productName = orderDescription;
        String productContent = contentService.getContentString();
        String otherproductid = otherbuyid;
        String spayType = "1";

        String uniqueid = ChannelConfig.getUniqueId(activity);
        String userid = userName;
        String platformid = ChannelConfig.getChannel(activity);
        String countryid = "CN";
        String extid = orderName;
        JSONObject contentJsonObject =
                PayOrderManager.getOrderContentJsonObject(
                        ordertype, productid, productName, productContent, platformid, spayType, userid, uniqueid, countryid, otherproductid, extid, payType);
        try {
            // If adding either Alipay field fails, the error is only logged and the JSON is
            // returned without that field.
            contentJsonObject.put("alipay_productname", alipayProductName);
            contentJsonObject.put("alipay_productcontent", alipayProductContent);
        } catch (JSONException e) {
            LogUtil.e(TAG, "[AliPay] getAlipayOrderContent\u65b9\u6cd5\u6267\u884c\u51fa\u9519", e);
        }
        return contentJsonObject.toString();
    }

    public static void alipay(Activity activity, AlipayPayer alipay, String respContent, int payType, List<MMCPayController.OrderCallback> callbacks) throws JSONException,
            IOException {
        // The reply must hold "content" and "sign"; malformed JSON or a missing key throws
        // JSONException to the caller.
        JSONObject respJson = new JSONObject(respContent);

        String content = respJson.getString("content");
        String sign = respJson.getString("sign");

        // When the signature check fails, the method logs and returns without calling any callback
        // and without starting a payment.
        if (!EncodedUrlBuilder.verify(content, sign)) {
            LogUtil.e(TAG, "[AliPay] verify error!" + respContent);
            return;
        }

        // PayCodec decodes content into UTF-8 JSON that must hold "orderid" and "alipaycontent";
        // the latter is the payInfo string handed to PayTask.
        String RespContentOriginal = new String(PayCodec.decode(content), "UTF-8");
        JSONObject respJsonOriginal = new JSONObject(RespContentOriginal);
        String orderId = respJsonOriginal.getString("orderid");
        String alipayContent = respJsonOriginal.getString("alipaycontent");
        // An empty order id stops the method here without a word, again with no callback and no
        // payment.
        if (TextUtils.isEmpty(orderId)) {
            return;
        }

        // Pay callback
        PayHelper.orderCallBackHelper(callbacks, orderId, payType);

        // The callbacks learn the order id before the payment starts. buyAndPay returns at once.
        alipay.buyAndPay(activity, orderId, alipayContent);
    }
}
