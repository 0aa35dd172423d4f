/*
 * Helpers around a WeChat payment: building the order request JSON, creating IWXAPI objects, and
 * turning the server's signed order reply into a buyAndPay call. wxpay verifies the reply's
 * content against its sign and decodes the content into UTF-8 JSON. It then reports the order id
 * to the registered order callbacks, and only after that starts the payment. A bad signature or an
 * empty order id ends the flow silently, with no toast and no WxPay callback.
 */
package wxpay;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.util.List;

import oms.mmc.R;
import oms.mmc.pay.MMCPayController;
import oms.mmc.pay.PayHelper;
import oms.mmc.pay.PayOrderManager;
import oms.mmc.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

import payment.EncodedUrlBuilder;
import payment.PayCodec;

import channel.ChannelConfig;

public class WxPayHelper {

	public static final String TAG = "f";

	public static String getWXOrderContent(Activity act, String config_id, String productId, String serviceid,
			MMCPayController.ServiceContent serviceContent, String productname, String productcontent, boolean isSubscription, String name, String descrip, int inputmoney) {
		String gatepayContent = serviceContent.getContentString();
		String uuid = ChannelConfig.getUniqueId(act);
		// isSubscription selects "8" instead of "6"; the other arguments pass through unchanged.
		JSONObject json = PayOrderManager.getOrderContentJsonObject("1", productId, serviceid, gatepayContent,
				ChannelConfig.getChannel(act), isSubscription ? "8" : "6", config_id, uuid, "CN", name, descrip,
				inputmoney);
		// If adding a product field fails, the error is logged and the JSON is returned without
		// that field.
		try {
			json.put("wx_productname", productname);
			json.put("wx_productcontent", productcontent);
		} catch (JSONException e) {
			LogUtil.e(TAG, "[WXPay] getWXOrderContent方法执行出错", e);
		}
		return json.toString();
	}

	public static IWXAPI getWxApi(Context context, String wxAppId) {
		// Defaults: no signature check, and the app id is registered with the SDK.
		return getWxApi(context, wxAppId, false, true);
	}
	
	/**
	 * 微信专用支付
	 * 
	 * @param activity 
	 * @param wxpay ==> 发起支付的WxPay对象
	 * @param gateservicedata ==> 服务端返回的订单数据
	 * @param channel
	 * @param signLocally ==> 是否在客户端自行进行签名
	 * @param callbackHelper
	 * @throws JSONException
	 * @throws IOException
	 */
	public static void wxpay(final Activity activity, final WxPay wxpay, String gateservicedata, final int channel, final boolean signLocally, final List<MMCPayController.OrderCallback> callbackHelper)
			throws JSONException, IOException {
		/*
		 * 检查服务端 数据
		 */
		JSONObject jsonWX = new JSONObject(gateservicedata);
		// Both keys are required; a missing one throws JSONException to the caller instead of
		// reporting a payment failure.
		String content = jsonWX.getString("content");
		String sign = jsonWX.getString("sign");
		
		if (!EncodedUrlBuilder.verify(content, sign)) { // 验证签名
			LogUtil.e(TAG, "[WXPay] verify error!" + gateservicedata);
			return;
		}

		/*
		 * 获取订单 内容,显示界面信息
		 */
		content = new String(PayCodec.decode(content), "UTF-8");

		// A decode or parse failure on the inner content propagates to the caller.
		JSONObject json = new JSONObject(content);
		final String wxorderid = json.getString("orderid");
		String wxcontent = json.getString("wxcontent");
		
		// An empty order id ends the flow before the success toast.
		if (TextUtils.isEmpty(wxorderid)) {
			return;
		}
		
		Toast.makeText(activity, R.string.com_velviria_pay_order_get_successed, Toast.LENGTH_SHORT).show();

		// Order callbacks receive the order id before the payment starts, so they get it even if
		// buyAndPay then fails.
		PayHelper.orderCallBackHelper(callbackHelper, wxorderid, channel);
		
		/**
		 * 调用微信支付
		 */
		wxpay.buyAndPay(activity, wxorderid, wxcontent, signLocally);
	}
	
	public static IWXAPI getWxApi(Context context, String wxAppId, boolean checkSignature, boolean isRegisterApp) {
		// IWXAPI这个api是和微信通讯的接口
		final IWXAPI api = WXAPIFactory.createWXAPI(context, wxAppId, checkSignature);
		if (isRegisterApp) {
			// Registration uses the same id the API object was created with.
			api.registerApp(wxAppId);
		}
		
		return api;
	}
	
}
