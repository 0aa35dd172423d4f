/*
 * Drives a WeChat app payment from a server order reply. The constructor builds and registers an
 * IWXAPI, then hands the adapter a relay so payment results come back through this object.
 * buyAndPay parses the reply and fills a PayReq. It signs the request either locally with
 * signParams or with the server's sign, sends it, and sets the shared-preferences flag
 * isNeedRecover to true. Results flow from the relay through onPayCancel, onPayFailture and
 * onPaySuccessed to the caller's PayCallback2, and a success also clears isNeedRecover. onDestroy
 * calls setupWXPayFinish on the same adapter.
 */
package wxpay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.LinkedHashMap;
import java.util.Map;

import oms.mmc.R;
import oms.mmc.util.LogUtil;

import org.json.JSONObject;

import pay.PayCallback2;

/** 微信支付 */
public class WxPay {
	
	public static final String PRODUCT_ID = "product_id";
	public static final String ORDER_ID = "ordersn"; // 订单号Key
	public static final String SERVICE_ID = "service_id";
	public static final String APP_KEY = "appkey";
	
	public Activity activity;
	public PayCallback2 callback;
	public IWXAPI api;
	
	/**
	 * Set by each buyAndPay call; chooses between signParams and the server-supplied sign.
	 */
	public boolean signLocally; // 支付是否需要自行签名
	
	public WxPay(Activity activity , PayCallback2 callback) {
		this.activity = activity;
		this.callback = callback;
		// The app id comes from WxPayConfig, so a runtime override set there wins over the app
		// properties.
		api = WxPayHelper.getWxApi(activity, WxPayConfig.getWXAppId(activity));
		registerCallback(activity);
	}
	
	/**
	 * The given appId is used only to create the API object; buyAndPay still reads the app and
	 * partner ids for the request from WxPayConfig.
	 */
	public WxPay(Activity activity, String appId, String partnerId , PayCallback2 callback) {
		this.activity = activity;
		this.callback = callback;
		api = WxPayHelper.getWxApi(activity, appId);
		registerCallback(activity);
	}
	
	/**
	 * Hands the adapter a relay bound to this instance; the relay forwards every result to this
	 * object's onPay methods.
	 */
	public final void registerCallback(Activity activity) {
		final MingPanAdapter mpa = MingPanAdapter.get();
		mpa.setupWXPayCallBack(activity, new WxPayCallbackRelay(this));
	}
	
	/**
	 * 微信中转回调类
	 * 
	 */
	public class WxPayCallbackRelay implements PayCallback {
		public WxPay owner;
		
		public WxPayCallbackRelay(WxPay owner) {
			this.owner = owner;
		}

		@Override
		public void onPayCancel(String orderid) {
			owner.onPayCancel(orderid);
		}

		@Override
		public void onPayFailture(String orderid, String px) {
			owner.onPayFailture(orderid, px);
		}

		@Override
		public void onPaySuccessed(String orderid) {
			owner.onPaySuccessed(orderid);
			// Success clears the flag that buyAndPay set to true after sending the request.
			SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(activity);
			sp.edit().putBoolean("isNeedRecover", false).apply();
		}
		
		@Override
		public void onInitFinished() {}
	}
	
	/**
	 * 购买服务
	 * 
	 * @param activity
	 *            启动交易的活动Activity对象，必须不能为空
	 * @param orderid
	 *            发起微信支付的订单号
	 * @param orderinfo
	 *            发起微信支付的订单信息
	 * @param signLocally
	 *            是否在客户端自行进行签名
	 */
	@SuppressLint("NewApi")
	public void buyAndPay(final Activity activity, final String orderid, final String orderinfo, boolean signLocally) {
		// Overwrites any value left by an earlier call.
		this.signLocally = signLocally;
		
		// Fails early, reporting null order id and reason, when the installed app reports a
		// support level below the threshold in isSupportAPI.
		if (!isSupportAPI()) {
			Toast.makeText(activity, R.string.com_velviria_pay_order_wx_support_not, Toast.LENGTH_SHORT).show();
			onPayFailture(null, null);
			return;
		}
		
		try {
			// orderinfo must be JSON carrying retcode; any parse error or missing key below lands
			// in the catch and reports failure with null arguments.
			JSONObject json = new JSONObject(orderinfo);
			int retcode = json.getInt("retcode");
			if (retcode == 0) { // 获取订单成功
				PayReq req = new PayReq();
				// App and partner ids come from WxPayConfig, not from orderinfo.
				req.appId = WxPayConfig.getWXAppId(activity);
				req.partnerId = WxPayConfig.getWXPartnerId(activity);
				req.prepayId = json.getString("prepayid");
				req.nonceStr = json.getString("noncestr");
				req.timeStamp = json.getString("timestamp");
				req.packageValue = json.getString("package");
				
				if (this.signLocally) { // 自行生成签名
					// LinkedHashMap keeps insertion order, and the keys are inserted
					// alphabetically, so the sign string lists them in that order.
					Map<String, String> signParams = new LinkedHashMap<String, String>();
					signParams.put("appid", req.appId);
					signParams.put("noncestr", req.nonceStr);
					signParams.put("package", req.packageValue);
					signParams.put("partnerid", req.partnerId);
					signParams.put("prepayid", req.prepayId);
					signParams.put("timestamp", req.timeStamp);
					req.sign = signParams(signParams);
				} else { // 服务端签名
					req.sign = json.getString("sign");
				}
				
				// The flag is written only after sendReq returns without throwing.
				api.sendReq(req);
				SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(activity);
				sp.edit().putBoolean("isNeedRecover", true).apply();
			} else {
				LogUtil.e("WXPay", "[WXPay] 返回错误" + json.getString("retmsg"));
				// A non-zero retcode is logged with retmsg and reported as failure without an
				// order id.
				onPayFailture(null, null);
			}
		} catch (Exception e) {
			onPayFailture(null, null);
			LogUtil.e("WXPay", "[WXPay] json convert error", e);
		}
	}
	
	/**
	 * 签名算法为：
	 * 1.按参数顺序拼接，形如k1=v1&k2=v2&...&key=WXApiKey
	 * 2.对字符串进行MD5，按16进制生成结果
	 * 3.将结果中的字母转换为大写。
	 */
	public final String signParams(Map<String, String> params) {
		// Example: {appid=A, noncestr=N} with key K gives "appid=A&noncestr=N&key=K" before
		// digesting; a null value is appended as the text null.
		StringBuilder sb = new StringBuilder();
		for (String key : params.keySet()) {
			sb.append(key).append('=').append(params.get(key)).append('&');
		}
		sb.append("key=").append(WxPayConfig.getWXApiKey(activity));
		
		String signstr = sb.toString();
		// getBytes uses the platform default charset, and the hex result is uppercased before
		// returning.
		String signResult = MessageDigestUtil.getMessageDigest(signstr.getBytes()).toUpperCase();
		return signResult;
	}
	
	public boolean isSupportAPI() {
		int wxSdkVersion = api.getWXAppSupportAPI();
		// Any support level at or above this fixed value counts as supported.
		if (wxSdkVersion >= 0x22000001) {
			return true;
		}
		return false;
	}
	
	public void onDestroy() {
		MingPanAdapter mpa = MingPanAdapter.get();
		mpa.setupWXPayFinish();
	}

	/**
	 * Each forwarder checks for a null callback, so a WxPay built without one drops results.
	 */
	public void onPayCancel(String orderid) {
		if (callback != null) {
			callback.onPayCancel(orderid);
		}
	}

	public void onPayFailture(String orderid, String px) {
		if (callback != null) {
			callback.onPayFailture(orderid, px);
		}
	}

	public void onPaySuccessed(String orderid) {
		if (callback != null) {
			callback.onPaySuccessed(orderid);
		}
	}

	public void onInitFinished() {
		if (callback != null) {
			callback.onInitFinished();
		}
	}
	
}
