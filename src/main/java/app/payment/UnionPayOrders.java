/*
 * Builds the order description sent to the server for UnionPay and starts the payment from the
 * server's signed reply. unipay checks the reply's signature and decodes its content into JSON. It
 * then registers the pending order callbacks under the reply's order id and passes the transaction
 * number and mode to UnionPayHandler.buyAndPay.
 */
package app.payment;

import android.app.Activity;
import android.text.TextUtils;

import java.io.IOException;
import java.util.List;

import oms.mmc.pay.MMCPayController;
import oms.mmc.pay.PayHelper;
import oms.mmc.pay.PayOrderManager;
import oms.mmc.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

import payment.EncodedUrlBuilder;
import payment.PayCodec;
import channel.ChannelConfig;

public class UnionPayOrders
{

	public static final String	TAG	= "b";

	/**
	 * 获取中国银联订单真实有效的首尾字符串
	 */
	public static String getUnionOrderContent(Activity context, String orderNumber, String gateway/* 支付网关 */,
	        String price /* 订单价格 */, MMCPayController.ServiceContent serviceContent, String default_call /* 通发短信通道号 */,
	        String uid /* 用户Id */, int currencyInt/* 货币单位 */) {
		// The service content string is joined with the app's unique id and channel into a JSON
		// object built by PayOrderManager, with the version and other fixed fields passed as
		// constants.
		String contect_mid = serviceContent.getContentString();

		String uniqueID = ChannelConfig.getUniqueId(context);
		String channel = ChannelConfig.getChannel(context);
		final String version = "1";
		JSONObject remarkObj = PayOrderManager.getOrderContentJsonObject(version, gateway, price, contect_mid,
		        channel, "7", orderNumber, uniqueID, "CN", default_call, uid, currencyInt);
		return remarkObj.toString();
	}

	/**
	 * 中国银联真实的支付请求
	 */
	public static void unipay(Activity context, UnionPayHandler call, String javaResultString, int type,
            List<MMCPayController.OrderCallback> uniOrders) throws JSONException, IOException {

		JSONObject jsonObj = new JSONObject(javaResultString);
		// getString throws JSONException when content or sign is missing, so a malformed reply
		// surfaces to the caller, not through the handler.
		String contentString = jsonObj.getString("content");
		String signString = jsonObj.getString("sign");
		// On a bad signature this only logs and returns, so no handler callback fires for this
		// reply.
		if (!EncodedUrlBuilder.verify(contentString, signString)) {
			LogUtil.e(TAG, "[UnionPay] verify error!" + javaResultString);
			return;
		}

		byte[] source = PayCodec.decode(contentString);
		// The decoded bytes are read as UTF-8 text and parsed as JSON.
		String content = new String(source, "UTF-8");

		JSONObject contentObj = new JSONObject(content);
		// optString gives an empty string for an absent key, so tn and mode may be passed on
		// empty.
		String tn = contentObj.optString("tn");
		String tn_mode = contentObj.optString("mode");
		String orderId = contentObj.optString("orderId");
		// Without an order id nothing is registered or started, and no callback fires.
		if (TextUtils.isEmpty(orderId)) {
			return;
		}

		// Registers the pending order callbacks under this order id and payment type before the
		// payment screen is launched.
		PayHelper.orderCallBackHelper(uniOrders, orderId, type);

		call.buyAndPay(context, tn, tn_mode, orderId);
	}
}
