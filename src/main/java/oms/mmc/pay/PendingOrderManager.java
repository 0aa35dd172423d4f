/*
 * Checks saved pending orders with the server. Entries come from the private preferences file read
 * in the constructor, keyed by order id with an encoded JSON value. check() starts a
 * CheckOrderTask only when the network is up and entries exist. The task queries each order on a
 * background thread and hands the ones the server confirms to OrderCheckCallback on the main
 * thread as PayIntentParams. It deletes entries that are empty, unreadable, failed or refused,
 * while confirmed ones are deleted later through remove().
 */
package oms.mmc.pay;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.velviria.base.http.HttpClient;

import com.velviria.base.http.HttpRequest;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import payment.EncodedUrlBuilder;
import payment.PayCodec;
import channel.ChannelConfig;

/**
 * 
 * 校验本地保存的微信支付订单
 * 
 */
public class PendingOrderManager {

	public static final String TAG = "e";

	/**
	 * 处理完成删除本地保存的订单
	 * @param order_id
	 */
	public void remove(String order_id) {
		new StringBuilder().append("处理完成删除本地订单信息 OrderID : ").append(order_id);
		// apply() writes to disk asynchronously, and removing an absent key changes nothing.
		prefs.edit().remove(order_id).apply();
	}

	public Activity activity;
	public Map<String, String> cachedOrders;

	public SharedPreferences prefs;
	public OrderCheckCallback callback;

	/**
	 * 构造函数
	 * @param activity
	 * @param callback
	 */
	public PendingOrderManager(Activity activity, OrderCheckCallback callback) {
		try {
			// 获取本地保存的订单信息
			SharedPreferences sp = activity.getSharedPreferences("oms.mmc.pay.wechat.save.new", Context.MODE_PRIVATE);
			// check() works on this map as read here; the cast assumes every stored value is a
			// String.
			cachedOrders = (Map<String, String>) sp.getAll();
			prefs = sp;

			this.callback = callback;
			this.activity = activity;
		} catch (Exception e) {
		}
	}

	/**
	 * 
	 * 校验订单
	 * 
	 * @param orders
	 * @param prefs
	 * @param callback
	 */
	public void asyncOrder(Map<String, String> orders, SharedPreferences prefs, OrderCheckCallback callback) {
		new CheckOrderTask(activity, orders, prefs, callback).execute();
	}

	/**
	 * With no network or no saved orders the callback is never invoked.
	 */
	public void check() {
		if (ChannelConfig.hasNetWork(activity)) {
			// 存在订单，在执行
			if (cachedOrders != null && cachedOrders.size() > 0) {
				asyncOrder(cachedOrders, prefs, callback);
			}
		}
	}

	public static class CheckOrderTask extends AsyncTask<Void, Void, List<PayIntentParams>> {

		public WeakReference<Context> contextRef;
		public Map<String, String> orders;
		public SharedPreferences prefs;
		public OrderCheckCallback callback;

		/**
		 * 构造函数
		 * @param context
		 * @param orders
		 * @param prefs
		 * @param callback
		 */
		public CheckOrderTask(Context context, Map<String, String> orders, SharedPreferences prefs, final OrderCheckCallback callback) {
			// Held weakly so the task does not keep the activity alive. Once it is collected, the
			// loop returns the orders confirmed so far and leaves the rest saved.
			contextRef = new WeakReference<>(context);
			this.orders = orders;
			this.prefs = prefs;
			this.callback = callback;
		}

		@Override
		public List<PayIntentParams> doInBackground(Void... params) {

			List<PayIntentParams> result = new ArrayList<>();

			boolean isPayV3;
			String orderId;

			for (String key : orders.keySet()) {

				String value = orders.get(key);
				if (TextUtils.isEmpty(value)) {

					prefs.edit().remove(key).apply();
					continue;
				}

				try {
					// Decoded with PayCodec and read as UTF-8 JSON; a missing productid, serverid,
					// pay_id or servicecontent throws, and the catch below deletes the entry. A
					// pay_id of "8" sets isPayV3, which picks the check URL.
					String temp = new String(PayCodec.decode(value), "UTF-8");
					JSONObject jo = new JSONObject(temp);
					final String productid = jo.getString("productid");
					String serverid = jo.getString("serverid");
					isPayV3 = jo.getString("pay_id").equals("8");
					MMCPayController.ServiceContent serContent = MMCPayController.ServiceContent.parseServiceContent(jo.getString("servicecontent"));

					String url = EncodedUrlBuilder.getCheckOrderUrl(isPayV3);
					getTag();
					new StringBuilder().append("[WXPay] [Check] 微信支付校验订单URL : ").append(url);

					HttpRequest req = new HttpRequest.Builder(url)
							.setRetryPolicy(7000, 2, 1.f)
							.setMethod(1)
							.addParam("appkey", EncodedUrlBuilder.getAppKey())
							.addParam("ordersn", key)
							.addParam("product_id", productid)
							.addParam("service_id", serverid)
							.build();

					orderId = key;
					getTag();
					new StringBuilder().append("[WXPay] [Check] 订单号 : ").append(orderId);

					Context ctx = contextRef.get();
					if (ctx == null) {
						return result;
					}

					String r = HttpClient.getInstance(ctx).syncRequest(req, null);
					// An empty response keeps the entry for a later check. Status 1 adds the order
					// to the result, and any other status, or none, deletes it.
					if (!TextUtils.isEmpty(r)) {

						JSONObject jsonObject = new JSONObject(r);
						if (jsonObject.getInt("status") == 1) {
							PayIntentParams params1 = new PayIntentParams();
							params1.orderId = orderId;
							params1.isWxPayV3 = isPayV3;
							params1.productid = productid;
							params1.serverid = serverid;
							params1.serviceContent = serContent;
							result.add(params1);
						} else {
							prefs.edit().remove(key).apply();
						}
					}

					continue;
				} catch (Exception e) {
					prefs.edit().remove(key).apply();
				}
			}

			return result;
		}

		@Override
		public void onPostExecute(List<PayIntentParams> params) {
			callback.onResult(params);
		}
	}

	public interface OrderCheckCallback {

		void onResult(List<PayIntentParams> params);
	}

	public static String getTag() {
		return TAG;
	}

}
