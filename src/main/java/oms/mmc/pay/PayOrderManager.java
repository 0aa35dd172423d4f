/*
 * Places orders, sends Google purchase results, fetches prizes and recovers past orders against
 * the payment backend, turning every reply into a BaseData of status and content. Each request
 * body is a JSON string that getRequest encodes with PayCodec and signs, then sends with the app
 * key. Replies are read by getBaseData, and transport errors become STATUS_ERROR with the
 * empty-error message. A shared instance from getInstance holds the application context and an
 * OrderTaskManager queue: when a Google result is not accepted, it is queued as an OrderTask and
 * SaveOrderService is started. Order recovery runs a blocking request inside an AsyncTask, then
 * verifies and decodes the reply and records the outcome in mErrorCode.
 */
package oms.mmc.pay;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;

import com.velviria.base.http.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.http.SimpleResponseListener;
import com.velviria.base.http.HttpClient;
import net.sydalor.ApiResult;
import oms.mmc.R;
import oms.mmc.pay.gmpay.GooglePayExtra;
import oms.mmc.pay.service.SaveOrderService;
import oms.mmc.util.LogUtil;
import oms.mmc.util.MmkvStore;
import payment.EncodedUrlBuilder;
import payment.PayCodec;
import payment.PayStatistics;
import payment.PropertyStore;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 控制缓存队列和异步读取，以及后台请求任务
 */
public class PayOrderManager {
	public static final String TAG = "b";
	
	/**
	 * Outcome codes that orderRecover writes to mErrorCode: 0 for a verified reply, and a distinct
	 * negative value for each kind of failure.
	 */
	public static final int ERROR_SUCCESS = 0;
	public static final int ERROR_NETWORK = -1;
	public static final int ERROR_VERIFY = -2;
	public static final int ERROR_ILLEGALSTATE = -3;
	public static final int ERROR_EMPTY = -4;
	
	/**
	 * Holds the outcome of the latest orderRecover on this instance; read it with getErrorCode
	 * after a recovery call returns null.
	 */
	public int mErrorCode = ERROR_SUCCESS;
	
	public static volatile PayOrderManager instance;
	public Context mContext;
	public OrderTaskManager mTaskQueue;
	/**
	 * Keeps only the application context, so the instance can outlive the activity that created
	 * it; the task queue is built on the same context.
	 */
	public PayOrderManager(Context context){
		mContext = context.getApplicationContext();
		mTaskQueue = new OrderTaskManager(mContext);
	}
	
	
	public void setErrorCode(final int code){
		mErrorCode = code;
	}
	public int getErrorCode(){
		return mErrorCode;
	}
	
	public boolean addOrderUploadFile(String orderId,String url,String key,String filepath,List<Object> delFilePaths){
		return true;
	}
	
	/**
	 * Double-checked locking on the volatile field creates the instance once; the first caller's
	 * context is used, and later contexts are ignored.
	 */
	public static PayOrderManager getInstance(Context context){
		if(instance == null){
			synchronized (PayOrderManager.class) {
				if(instance == null){
					instance = new PayOrderManager(context);
				}
			}
		}
		return instance;
	}
	
	
	/**
	 * Starts SaveOrderService; the Google-send failure path does the same right after it queues a
	 * task.
	 */
	public void startAsync(){
		SaveOrderService.start(mContext);
	}
	
	/**
	 * 获取本地保存的最后一个订单号
	 */
	public static String getLastOrderId(Context context) {
		final String LOAST_ORDER_SAVE_PRE = "last_order_id";
		// Returns the empty string when nothing is saved under last_order_id.
		String loastOrderId = (String) MmkvStore.get(context, LOAST_ORDER_SAVE_PRE, "");
		return loastOrderId;
	}

	public static String getDeviceInfo(){
		// Joins five build fields with '#'. For example, manufacturer M, model X1, device x1, SDK
		// 30 and release 11 give M#X1#x1#30#11.
		StringBuilder sb = new StringBuilder();
		sb.append(Build.MANUFACTURER).append("#");
		sb.append(Build.MODEL).append("#");
		sb.append(Build.DEVICE).append("#");
		sb.append(Build.VERSION.SDK_INT).append("#");
		sb.append(Build.VERSION.RELEASE);
		return sb.toString();
	}
	
	public static JSONObject getOrderContentJsonObject(String terminaltype, String productid, 
			String serverid,String productcontent, String channel, String userId, String username,
			String devicesn,String countryCode, String prizeid, String onlineId, int order_platform_id){
		// userId is sent under pay_id and productcontent under servicecontent; is_new is always
		// "1".
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("terminaltype", terminaltype);
			jsonObject.put("productid", productid);
			jsonObject.put("serverid", serverid);
			jsonObject.put("channel", channel);
			jsonObject.put("pay_id", userId);
			jsonObject.put("username", username);
			jsonObject.put("servicecontent", productcontent);
			jsonObject.put("devicesn", devicesn);
			jsonObject.put("countrycode", countryCode);
			jsonObject.put("system", getDeviceInfo());
			jsonObject.put("is_new", "1");
			if(!TextUtils.isEmpty(prizeid)){
				jsonObject.put("prizeid", prizeid);
			}
			// online_id and order_platform_id are added together, and only when onlineId is
			// non-empty, so order_platform_id is dropped otherwise. If a put fails, the error is
			// logged and the partly filled object is still returned.
			if(!TextUtils.isEmpty(onlineId)){
				jsonObject.put("online_id", onlineId);
				jsonObject.put("order_platform_id", order_platform_id);
			}
		}catch(Exception e){
			LogUtil.e(TAG, "getOrderContentJsonObject方法执行出错", e);
		}
		return jsonObject;
	}
	
	
	public static HttpRequest getRequest(String content, String url) {
		// Defaults to a 12000 ms timeout with no retries; the async calls below pass 7000 ms
		// instead.
		return getRequest(content, url, 12000, 0);
	}
	
	public static HttpRequest getRequest(String content,String url, int timeout, int retry) {
		
		new StringBuilder().append("[Pay] [Req] 请求POST内容 : ").append(content);
		String appkey = EncodedUrlBuilder.getAppKey();
		// The body is encoded with PayCodec, and the encoded text, not the raw JSON, is what gets
		// signed; appkey, content and sign go out as three parameters.
		String cont = PayCodec.encode(content.getBytes());
		String sign = EncodedUrlBuilder.sign(cont);
		
		new StringBuilder().append("[Pay] [Req] 请求URL : ").append(url);
		HttpRequest httpRequest = new HttpRequest.Builder(url)
				.setRetryPolicy(timeout, retry, 1.0F)
				.setMethod(1)
				.addParam("appkey", appkey)
				.addParam("content", cont)
				.addParam("sign", sign)
				.build();
		
		if(LogUtil.Debug){
			new StringBuilder().append("[Pay] [Req] 请求参数 appkey : ").append(appkey);
			new StringBuilder().append("[Pay] [Req] 请求参数 content : ").append(cont);
			new StringBuilder().append("[Pay] [Req] 请求参数 sign : ").append(sign);
		}
		
		return httpRequest;
	}
	
	/**
	 * 异步向后台发送Google支付的验证数据
	 * 
	 * @param orderId 订单号
	 * @param content 请求内容
	 * @param googleplayUrl 请求地址
	 * @param callback 回调
	 */
	public void asyncGoogleVerifyData(String orderId, String content, String googleplayUrl, 
			final Callback2<BaseData> callback) {
		HttpRequest httpRequest = getRequest(content, googleplayUrl, 7000, 0);
		// order_id is added after build, through the request's parameter map, next to the signed
		// fields.
		httpRequest.getParams().put("order_id", orderId);
		
		// The callback is called from onFinish with the BaseData that onSuccess or onError stored.
		HttpClient.getInstance(mContext).request(httpRequest, new SimpleResponseListener<String>() {
			public BaseData baseData;

			@Override
			public void onError(ApiResult errorCode) {
				baseData = getErrorData();
			}

			@Override
			public void onFinish() {
				callback.onCallBack(baseData);			}

			@Override
			public void onSuccess(String response) {
				baseData = getBaseData(response);
			}
		});
	}
	
	/**
	 * 异步下单
	 */
	public void asyncRequestOrderId(final Activity activity, String content,
			final MMCPayController.OrderCallback callback) {
		
			// Counts the order request before any network work; the reply handler below records
			// whether it failed or succeeded.
			PayStatistics.reqOrder(activity);
			
			final ProgressDialog pD = new ProgressDialog(activity);
			pD.setMessage(activity.getString(R.string.com_velviria_pay_order_request));
			// The non-cancelable progress dialog holds the activity until the reply arrives, and
			// it is dismissed before any statistics or callback.
			pD.setCancelable(false);
			pD.show();
			
			asyncRequestBaseData(content, EncodedUrlBuilder.getAddOrderUrl(), new Callback2<BaseData>() {
				public void onCallBack(BaseData result) {
					pD.dismiss();
					
					int status = result.getStatus();
					String returnContent = result.getContent();
					String orderId = null;
					// Only STATUS_SUCCESS (1) and STATUS_FREE (2) yield an order id, taken from
					// the reply content; any other status passes null.
					if(status == BaseData.STATUS_SUCCESS || status == BaseData.STATUS_FREE) orderId = returnContent;
					
					// Only STATUS_ERROR counts as a failed request; every other status, including
					// unknown ones, is counted as a success.
					if(status == BaseData.STATUS_ERROR){
						PayStatistics.reqOrderFail(activity);
					}else {
						PayStatistics.reqOrderSucc(activity);
					}
					
					// The callback gets the raw status, so it can tell a paid order from a free
					// one; a null callback is skipped.
					if(callback != null) callback.callback(orderId, result.getStatus());
				}
			});
	}

	
	/**
	 * 异步请求下单 返回BaseData
	 */
	public void asyncRequestBaseData(String content, String url,
			final Callback2<BaseData> callback) {
		// Same flow as asyncGoogleVerifyData without the order_id parameter, with a 7000 ms
		// timeout and no retries.
		HttpRequest httpRequest = getRequest(content, url, 7000, 0);
		HttpClient.getInstance(mContext).request(httpRequest, new SimpleResponseListener<String>() {
			public BaseData baseData;

			@Override
			public void onError(ApiResult errorCode) {
				baseData = getErrorData();
			}

			@Override
			public void onFinish() {
				callback.onCallBack(baseData);		
			}

			@Override
			public void onSuccess(String response) {
				baseData = getBaseData(response);
			}
		});
	}
	
	/**
	 * 异步下载奖品
	 * 
	 * @param userId
	 * @param productId
	 * @param prizekey
	 * @param page
	 * @param channel
	 * @param appId
	 * @param callback
	 */
	public void asyncRequestPrize(final String userId, final String productId,
			final String prizekey, final int page, final String channel,
			final String appId, final MMCPayController.OrderCallback callback) {
		// Unlike the other requests, these parameters go out as plain fields and are not encoded
		// and signed through getRequest. page is sent as text, so 2 becomes "2".
		HttpRequest httpRequest = new HttpRequest.Builder(EncodedUrlBuilder.getPrizeInfoUrl())
		.setMethod(1)
		.addParam("appkey", EncodedUrlBuilder.getAppKey())
		.addParam("userid", userId)
		.addParam("productid", productId)
		.addParam("prizeruleid", prizekey)
		.addParam("apptype", "1")
		.addParam("page", ""+page)
		.addParam("channel", channel)
		.addParam("appid", appId).build();
		HttpClient.getInstance(mContext).request(httpRequest, new SimpleResponseListener<String>() {
			public BaseData baseData;

			@Override
			public void onError(ApiResult errorCode) {
				baseData = getErrorData();
			}

			@Override
			public void onFinish() {
				// The callback receives the reply content in the order-id slot and the BaseData
				// status as the result code.
				callback.callback(baseData.getContent(), baseData.getStatus());
			}

			@Override
			public void onSuccess(String response) {
				baseData = getBaseData(response);
			}
		});
	}
	
	/**
	 * 把Google支付的收据发送到后台，失败时加入缓存队列
	 * 
	 * @param orderId
	 * @param responseStatus
	 * @param receipt
	 * @param signature
	 * @param promocode
	 * @param callback
	 */
	public void asyncSendGooglePayResult(final String orderId, int responseStatus,
			String receipt, String signature,  String promocode, final SendResultListener callback){
		
		
		final StringBuilder log = new StringBuilder();
		log.append("支付成功，开始发送Google订单到后台===>");
		String payloadOrderId;
		// If developerPayload parses as a GooglePayExtra, it is replaced by that extra's order id
		// and the receipt text is rebuilt; otherwise, or on a JSON error here, the receipt is sent
		// unchanged.
		try {
			JSONObject json = new JSONObject(receipt);
			String payload = json.getString("developerPayload");
			GooglePayExtra extra = GooglePayExtra.parseData(payload);
			if(extra != null){
				json.put("developerPayload", extra.getOrderId());
				receipt = json.toString();
			}
			
			payloadOrderId = json.getString("developerPayload");
			log.append("===>订单号:"+payloadOrderId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		new StringBuilder().append("GooglePay async send data to server:").append(receipt);
		
		// The receipt is encoded with PayCodec before it goes into the body, and promocode is
		// included only when non-empty.
		JSONObject json = new JSONObject();
		try {
			
			String iapd = PayCodec.encode(receipt.getBytes());
			
			json.put("INAPP_PURCHASE_DATA", iapd);
			json.put("INAPP_DATA_SIGNATURE", signature);
			json.put("RESPONSE_CODE", responseStatus);
			if(!TextUtils.isEmpty(promocode)){
				json.put("promocode", promocode);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		final String content = json.toString();
		asyncGoogleVerifyData(orderId, content, EncodedUrlBuilder.getGooglePlayUrl(), new Callback2<BaseData>() {
			@Override
			public void onCallBack(BaseData callbackResult) {
				
				// Only STATUS_SUCCESS counts here; any other status, including the error data from
				// a failed request, takes the backup branch.
				if(callbackResult.isSuccess()){
					log.append("===>改变订单状态成功");
					PayStatistics.googlePlaySendOrder(mContext, log.toString());
					
					if(callback != null){
						callback.sendResultSuccess(true);
					}
					
				}else{
					log.append("===>改变订单状态失败");
					PayStatistics.googlePlaySendOrder(mContext, log.toString());
					
					if(callback != null){
						callback.sendResultSuccess(false);
					}
					
					//备份订单，稍后由服务重新发送
					Map<String, String> params = new HashMap<String, String>();
					// The params hold the same fields as the request just made (appkey, encoded
					// content, its sign and order_id), so the queued task carries that request.
					params.put("appkey", EncodedUrlBuilder.getAppKey());
					String cont = PayCodec.encode(content.getBytes());
					String sign = EncodedUrlBuilder.sign(cont);
					params.put("content", cont);
					params.put("sign", sign);
					params.put("order_id", orderId);
					
					OrderTask task = new OrderTask(EncodedUrlBuilder.getGooglePlayUrl(),"post", params);
					// The task is queued first, then SaveOrderService is started with the
					// application context.
					mTaskQueue.addTask(task);
					
					SaveOrderService.start(mContext);
				}
			}
		});
	}
	

	/**
	 * @param userId 对应参数“username”，可为空
	 * @param orderId 对应参数“password”，可为空
	 * @param gameId 对应参数“devicesn”
	 * @param productId 对应参数“productid”
	 * @param channel 对应参数“channel”
	 * @param callback 回调
	 */
	public void asyncOrderRecoverData(final String userId, final String orderId, final String gameId,
			final String productId, final String channel, final Callback2<OrderRecoverData> callback) {
		// A null callback returns before any request, so no recovery runs without a listener.
		if(callback == null){
			return;
		}
		new AsyncTask<Void, Void, OrderRecoverData>() {
			@Override
			public OrderRecoverData doInBackground(Void... params) {
				// orderRecover makes a blocking syncRequest, so it runs in doInBackground;
				// onPostExecute then delivers the result on the main thread.
				return getOrderRecoverData(userId, orderId, gameId,productId,channel);
			}
			
			@Override
			public void onPostExecute(OrderRecoverData result) {
				callback.onCallBack(result);
			}
		}.execute();
	}
	
	/**
	 * @param userId 对应参数“username”，可为空
	 * @param orderId 对应参数“password”，可为空
	 * @param gameId 对应参数“devicesn”
	 * @param productId 对应参数“productid”
	 * @param madeChannel 对应参数“channel”
	 * @param callback 回调
	 */
	public void asyncOrderRecover(final String userId, final String orderId, final String gameId, 
			final String productId, final String madeChannel, final Callback2<String> callback) {
		if(callback == null){
			return;
		}
		new AsyncTask<Void, Void, String>() {
			@Override
			public String doInBackground(Void... params) {
				return orderRecover(userId, orderId, gameId,productId,madeChannel);
			}

			@Override
			public void onPostExecute(String result) {
				callback.onCallBack(result);
			}

		}.execute();
	}
	
	public OrderRecoverData getOrderRecoverData(String userId, String orderId, String gameId, 
			String productId, String channel){
		String result = orderRecover(userId, orderId, gameId,productId,channel);
		// Null or empty recovery text, which covers every failure recorded in mErrorCode, returns
		// null.
		if(TextUtils.isEmpty(result)){
			return null;
		}
		OrderRecoverData data = new OrderRecoverData();
		// The MD5 is taken over the whole decoded reply text before parsing, so identical replies
		// give identical values.
		data.dataMD5 = PropertyStore.getMD5Str(result);
		
		try {
			JSONObject json = new JSONObject(result);
			data.devicesn = json.optString("devicesn");
			data.productid = json.optString("productid");
			data.username = json.optString("username");
			
			// If servicecontents is missing, the list stays empty; a JSONException midway keeps
			// the entries already added, and the data is still returned.
			JSONArray jsonarray = json.optJSONArray("servicecontents");
			if(jsonarray != null) {
				int length = jsonarray.length();
				for(int i = 0; i < length; i++) {
					 JSONObject oc = jsonarray.getJSONObject(i);
					 OrderContentData ocd = new OrderContentData();
					 ocd.id = oc.optString("id");
					 ocd.serverid = oc.optString("serverid");
					 ocd.serviceType = oc.optString("servicetype");
					 ocd.importType = oc.optString("importtype");
					 // ordertime is multiplied by 1000, so 1500 becomes 1500000; a missing value
					 // gives 0.
					 ocd.orderTime = oc.optLong("ordertime") * 1000L; 
					 ocd.ordersn = oc.optString("ordersn");
					 ocd.productname = oc.optString("productname");
					 ocd.productcontent = oc.optString("productcontent");
					 ocd.serviceContent = MMCPayController.ServiceContent.parseServiceContent(oc.optString("servicecontent"));
					 
					 data.orderContentDatas.add(ocd);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return data;
	}
	
	public String orderRecover(String userId, String orderId, String gameId, String productId,
			String channel){
		JSONObject jsonObject = new JSONObject();
		try {
			// username and password are sent only when non-empty, with the order id going under
			// password; terminaltype is fixed at "1".
			if (!TextUtils.isEmpty(userId)) {
				jsonObject.put("username", userId);
			}
			if (!TextUtils.isEmpty(orderId)) {
				jsonObject.put("password", orderId);
			}
			jsonObject.put("devicesn", gameId);
			jsonObject.put("productid", productId);
			jsonObject.put("terminaltype", "1");
			jsonObject.put("channel", channel);
		} catch (JSONException e) {
			e.printStackTrace();
		}
				
		PayStatistics.recoverOrder(mContext);
		
		String content = jsonObject.toString();
		HttpRequest httpRequest = getRequest(content, EncodedUrlBuilder.getOrderBackUrl());
				
		// This is a blocking call; the async wrappers above invoke it from doInBackground.
		String response = HttpClient.getInstance(mContext).syncRequest(httpRequest, null);
		
		BaseData res;
		// An empty response becomes the error data, whose content is the empty-error message that
		// is checked below to choose ERROR_NETWORK.
		if (TextUtils.isEmpty(response)) {
			res = getErrorData();
		} else {
			res = getBaseData(response);
		}
		
		if (res.isSuccess()) {
			PayStatistics.recoverOrderSucc(mContext);
			
			try {
				// On success, the reply content is itself JSON holding content and sign, and it is
				// verified and decoded the same way as in PayHelper.
				JSONObject json = new JSONObject(res.getContent());
				String cont = json.getString("content");
				String sign = json.getString("sign");
				
				//验证
				boolean checkSign = EncodedUrlBuilder.verify(cont, sign);
				if(!checkSign){
					LogUtil.e(TAG, "[Pay] verify error!" + res.getContent());
					setErrorCode(ERROR_VERIFY);
					return null;
				}
				String orderContent = new String(PayCodec.decode(cont), "UTF-8");
				
				new StringBuilder().append("[OrderRecover] 订单内容 ===> ").append(orderContent);
				
				setErrorCode(ERROR_SUCCESS);
				return orderContent;
				
			} catch (Exception e) {
				LogUtil.e(TAG,"解析服务器返回的订单信息失败", e);
				setErrorCode(ERROR_ILLEGALSTATE);
				return null;
			}
		} else {
			PayStatistics.recoverOrderFail(mContext);
			// Content equal to the empty-error message (an empty response or a transport error)
			// maps to ERROR_NETWORK; any other non-success reply, including non-JSON text, maps to
			// ERROR_EMPTY.
			if ("Empty Error!".equals(res.getContent())) {
				setErrorCode(ERROR_NETWORK);
			} else {
				setErrorCode(ERROR_EMPTY);
			}
			return null;
		}
	}
	
	public static BaseData getBaseData(String response) {
		if(TextUtils.isEmpty(response)){
			LogUtil.e(TAG, "服务器返回内容为空");
			return getErrorData();
		}
		
		try {
			JSONObject json = new JSONObject(response);
			new StringBuilder().append("服务器返回内容:").append(json.toString());
			BaseData baseData = new BaseData();
			// Both status and content are required; if either is missing, the JSONException branch
			// returns STATUS_ERROR with the raw response as the content.
			baseData.setStatus(json.getInt("status"));
			baseData.setContent(json.getString("content"));
			return baseData;
		} catch (JSONException e) {
			LogUtil.e(TAG, "服务器返回的内容不能转换成Json失败", e);
			BaseData baseData = new BaseData();
			baseData.setStatus(BaseData.STATUS_ERROR);
			baseData.setContent(response);
			return baseData;
		}
	}
	
	/**
	 * Marks a missing reply with status 0 and the empty-error message, which is the text
	 * orderRecover checks for.
	 */
	public static BaseData getErrorData(){
		BaseData data = new BaseData();
		data.setStatus(BaseData.STATUS_ERROR);
		data.setContent(BaseData.ERROR_MESSAGE_EMPTY);
		return data;
	}
	
	
	/**
	 * Status and content of a server reply. isSuccess is true only for STATUS_SUCCESS, so
	 * STATUS_FREE reads as false there.
	 */
	public static class BaseData{
		
		public static final String CONTENT = "content";
		public static final String STATUS = "status";
		public static final String ERROR_MESSAGE_EMPTY = "Empty Error!";
		
		public static final int STATUS_ERROR = 0;
		public static final int STATUS_SUCCESS = 1;
		public static final int STATUS_FREE = 2;
		
		public int status;
		public String content;
		
		public BaseData(){
			
		}
		
		/**
		 * A null source gives the same values as getErrorData: status 0 and the empty-error
		 * message.
		 */
		public BaseData(BaseData other) {
			if(other == null){
				status = 0;
				content = BaseData.ERROR_MESSAGE_EMPTY;
				return;
			}
			
			status = other.status;
			content = other.content;
		}
		
		public String getContent() {
			return content;
		}
		public int getStatus() {
			return status;
		}
		public boolean isSuccess(){
			return status == STATUS_SUCCESS;
		}
		public void setContent(String content) {
			this.content = content;
		}
		public void setStatus(int status) {
			this.status = status;
		}


		@Override
		public String toString() {
			return "BaseData [status=" + status + ", content=" + content + "]";
		}
		
		
		
	}
	
	/**********订单内容实体*************/
	public static final class OrderRecoverData{
		/**
		 * MD5 of the decoded recovery text, set by getOrderRecoverData.
		 */
		public String dataMD5;
		public String devicesn;
		public String productid;
		public String username;
		/**
		 * Starts empty and is filled from servicecontents, in the order the server lists them.
		 */
		public List<OrderContentData> orderContentDatas = new ArrayList<OrderContentData>();
		public String getDataMD5() {
			return dataMD5;
		}
		public String getDevicesn() {
			return devicesn;
		}
		public List<OrderContentData> getOrderContentDatas() {
			return orderContentDatas;
		}
		public String getProductid() {
			return productid;
		}
		public String getUsername() {
			return username;
		}
		
		

		@Override
		public String toString() {
			// Each entry is wrapped in braces and followed by a comma, so two entries give
			// {a},{b},].
			StringBuilder sBuilder = new StringBuilder().append("OrderRecoverData [dataMD5=")
						.append(dataMD5)
						.append(", productid=")
						.append(productid)
						.append(", username=")
						.append(username)
						.append(", devicesn=")
						.append(devicesn)
						.append(", orderContentDatas=");
			for(OrderContentData cData : orderContentDatas){
				sBuilder.append("{").append(cData.toString()).append("},");
			}
			
			return sBuilder.append("]").toString();
		}
		
		
	}
	
	/**
	 * One entry of servicecontents from a recovery reply; string fields missing from the JSON are
	 * empty strings, and a missing orderTime is 0.
	 */
	public static final class OrderContentData {
	
		public String id;
		public String importType;
		public String serverid;
		public String serviceType;//servicetype
		/**
		 * The ordertime value times 1000; see getOrderRecoverData.
		 */
		public long orderTime;//ordertime
		public String ordersn;
		public String productname;
		public String productcontent;
		public MMCPayController.ServiceContent serviceContent;
		

		public String getId() {
			return id;
		}

		public String getImportType() {
			return importType;
		}

		public long getOrderTime() {
			return orderTime;
		}

		public String getOrdersn() {
			return ordersn;
		}

		public String getProductcontent() {
			return productcontent;
		}

		public String getProductname() {
			return productname;
		}

		public String getServerid() {
			return serverid;
		}

		public MMCPayController.ServiceContent getServiceContent() {
			return serviceContent;
		}

		public String getServiceType() {
			return serviceType;
		}


		@Override
		public String toString() {
			return "OrderContentData [id=" + id
					+ ", ordersn=" + ordersn
					+ ", serverid=" + serverid
					+ ", serviceType=" + serviceType
					+ ", importType=" + importType
					+ ", orderTime=" + orderTime
					+ ", serviceContent=" + serviceContent + "]";
		}

		
		
		
	}
	
	/**
	 * Single-method callback, used here for BaseData, OrderRecoverData and String results.
	 */
	public interface Callback2<T> {
		public void onCallBack(T result);
	}
	/**
	 * Told whether the Google result was accepted; false also means a retry task was queued.
	 */
	public interface SendResultListener{
		/**
		 * 是否上传成功
		 * @param isScuess
		 */
		public void sendResultSuccess(boolean isScuess);
	}
	
}
