/*
 * Static helpers for the pay flow that unpack signed server replies and act on them. A reply is
 * JSON holding content and sign; the pair is checked with EncodedUrlBuilder.verify, then content
 * is decoded by PayCodec into UTF-8 text, and that text is parsed for orderid.
 * getOrderIdFromResult returns that id, while payFree passes it to the order callbacks and then to
 * the controller's success path. The retry dialog hands control back to PayOrderManager to place
 * the order again, or to the controller to cancel.
 */
package oms.mmc.pay;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;

import java.util.List;

import oms.mmc.R;
import oms.mmc.util.LogUtil;
import payment.EncodedUrlBuilder;
import payment.PayCodec;

import org.json.JSONObject;

/**
 * 支付帮助类
 */
public class PayHelper {
	
	public static final String TAG = "PayHelper";
	
	/**
	 * 获取返回的订单ID
	 */
	public static String getOrderIdFromResult(String result) {
		// Any failure, such as bad JSON, a missing field or a decode error, lands in the catch, so
		// callers get either an id or null.
		try {
			JSONObject json = new JSONObject(result);
			String cont = json.getString("content");
			String sign = json.getString("sign");

			// 验证
			boolean checkSign = EncodedUrlBuilder.verify(cont, sign);
			// A failed check returns before decoding, so unverified content is never parsed.
			if (!checkSign) {
				LogUtil.e(TAG, "[Pay] verify error!" + result);
				return null;
			}
			String orderContent = new String(PayCodec.decode(cont), "UTF-8");
			new StringBuilder().append("[Pay] 订单内容 ===> ").append(orderContent);
			json = new JSONObject(orderContent);
			String orderId = json.getString("orderid");
			return orderId;
		} catch (Exception e) {
			LogUtil.e(TAG, "[Pay] getOrderIdFromResult方法执行出错", e);
		}
		return null;
	}
	
	public static void orderCallBackHelper(List<MMCPayController.OrderCallback> orderCallbacks,String orderId,int result){
		// Each callback gets the same id and result code, in list order; the list must be
		// non-null.
		if(orderCallbacks.size() > 0){
			for(MMCPayController.OrderCallback callback : orderCallbacks){
				callback.callback(orderId, result);
			}
		}
	}
	
	/** 如果是0元购，走免费支付逻辑 */
	public static void payFree(String result, int resultSuccess, String productId, String serviceId, 
			MMCPayController.ServiceContent sc,List<MMCPayController.OrderCallback> orderCallbacks, MMCPayController payController){
		try {
			JSONObject json = new JSONObject(result);
			String cont = json.getString("content");
			String sign = json.getString("sign");

			// 验证
			boolean checkSign = EncodedUrlBuilder.verify(cont, sign);
			if (!checkSign) {
				LogUtil.e(TAG, "[Pay][Free] verify error!" + result);
				return;
			}
			String orderContent = new String(PayCodec.decode(cont), "UTF-8");
			new StringBuilder().append("[Pay][Free] 订单内容 ===> ").append(orderContent);

			json = new JSONObject(orderContent);
			String orderId = json.getString("orderid");
			// With an empty id the method returns with no callbacks and no controller call.
			if (TextUtils.isEmpty(orderId)) {
				//返回订单号为空
				return;
			}
			orderCallBackHelper(orderCallbacks, orderId, resultSuccess);
			payController.onPaySuccessed(orderId, productId, serviceId, sc);

		} catch (Exception e) {
			LogUtil.e(TAG, "[Pay][Free] payFree方法执行出错", e);
			// Only exceptions reach this line, and the order id is not known here, so null is
			// passed.
			payController.onPayFailture(null, productId, serviceId, sc, null);
		}
	}
	
	public static void showRetryAddOrderDialog(final Activity activity, final String content,final MMCPayController.OrderCallback callback,
			final PayOrderManager pom, final MMCPayController payController) {
		final AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
		dialog.setMessage(R.string.com_velviria_pay_retry_message);
		dialog.setPositiveButton(R.string.com_velviria_pay_confirm, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// Reuses the original content and callback, so the retry places the same order.
				pom.asyncRequestOrderId(activity, content, callback);
			}
		});
		dialog.setNegativeButton(R.string.com_velviria_pay_cancel, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				payController.onPayCancel(null, null, null, null);
			}
		});
		dialog.setCancelable(false);
		dialog.create().show();
	}
}
