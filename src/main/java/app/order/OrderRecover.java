/*
 * Restores paid service records for an order into the local online-user store, and builds
 * service-content JSON from a stored user. restoreOrder gets recovery data from PayOrderManager
 * and keeps only the contents whose import type is "online". It parses each kept content as JSON
 * and inserts the ContentValues built by sctoContentValues, unless the store already reports a
 * user for that JSON's order_id. generatedsc goes the other way and turns a UserModel into a
 * ServiceContent. recoverMain runs the restore on an AsyncTask that reports to a RecoverListener,
 * while recoverThread runs it on the calling thread.
 */
package app.order;

import android.content.ContentValues;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import analytics2.EventTracker;
import oms.mmc.pay.MMCPayController.ServiceContent;
import oms.mmc.pay.PayOrderManager;
import oms.mmc.pay.PayOrderManager.OrderContentData;
import oms.mmc.pay.PayOrderManager.OrderRecoverData;
import oms.mmc.util.LogUtil;
import oms.mmc.web.model.UserModel;
import channel.ChannelConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单恢复
 *
 */
public class OrderRecover {

	/**
	 * 恢复服务内容到线上
	 */
	public final static String IMPORT_TYPE = "online";

	/**
	 * 根据订单号，尝试恢复服务内容到线上(同步)
	 * @param context  上下文
	 * @param orderId  订单号
	 */
	public static boolean tryRestoreOrder(Context context, String orderId) {
		// Gives the same result as restoreOrder. RecoverTask calls it from doInBackground, so
		// there it runs off the main thread.
		return restoreOrder(context, orderId);
	}

	/**
	 * 根据订单号，恢复线上用户信息
	 * 没有可恢复的订单数据时返回false
	 */
	public static boolean restoreOrder(Context context, String orderId) {
		PayOrderManager om = PayOrderManager.getInstance(context);
		
		// The first two arguments are passed as null, and the unique id and channel go along with
		// the order id. A null result means there is nothing to recover, which gives false.
		OrderRecoverData ord = om.getOrderRecoverData(null, null, ChannelConfig.getUniqueId(context),orderId, EventTracker.getUmengChannel(context));
		if (ord == null) {
			return false;
		}
		
		List<OrderContentData> ocdList = ord.getOrderContentDatas();
		// Each content is handled on its own, so a skip or a parse failure in one does not stop
		// the rest.
		for (OrderContentData ocd : ocdList) {
			if (!ocd.getImportType().equals(IMPORT_TYPE)){
				continue;
			}

			ServiceContent sc = ocd.getServiceContent();
			if (sc == null) {
				continue;
			}
			if (LogUtil.Debug) {
				String message = "需要恢复的SC内容 : " + sc.getContent();
			}
			
			// 进行恢复操作
			try {
				// The content string must be a JSON object holding order_id. If it is not, the
				// JSONException ends work on this content only.
				JSONObject json = new JSONObject(sc.getContent());
				String orderId1 = json.getString("order_id");
				OnlineUserStore oos = OnlineUserStore.getInstance(context);
				// The duplicate check uses the order_id inside the content, not the orderId
				// argument. One call can therefore insert rows for several orders, and skips each
				// one the store already has.
				if (oos.getUserExitsByOrderId(orderId1)) {
					continue;
				}
			
				oos.insertUserData(sctoContentValues(json));
			} catch (JSONException e) {
				// 如果出现这种异常，则算成功
			}
		}
		
		// Returns true whenever recovery data existed, even if every content was skipped or failed
		// to parse.
		return true;
	}

	/**
	 * 生产服务内容
	 * @param context  上下文
	 * @param orderId  订单编号
	 */
	public static ServiceContent generateOnlinesc(Context context, String orderId) {
		// Returns null when the store has no user for this order id; otherwise that user is
		// serialized by generatedsc.
		OnlineUserStore oos = OnlineUserStore.getInstance(context);
		UserModel user = oos.getUserByOrderId(orderId);
		if (user == null) {
			return null;
		}
		return generatedsc(user);
	}

	/**
	 * 根据用户信息生成服务内容
	 */
	public static ServiceContent generatedsc(UserModel user) {
		// Any exception while filling json is swallowed, so a partly built object is still
		// serialized. The ServiceContent is always created with 1 as its first argument.
		JSONObject json = new JSONObject();
		try {
			int userType = user.getUserType();
			String name = user.getName();
			String familyName = user.getFamilyName();
			long birthday = user.getBirthday();
			int gender = user.getGender();
			String email = user.getEmail();
			String orderId = user.getOrderId();
			String calravioName = user.getCalravioName();
			String maleName = user.getMaleName();
			long maleBirth = user.getMaleBirthday();
			String femaleName = user.getFemaleName();
			long femaleBirth = user.getFemaleBirthday();
			int isUnHour = user.getIsUnHour();
			int maleUnHour = user.getMaleIsUnHour();
			int femaleUnHour = user.getFemaleIsUnHour();
			String calravioType = user.getCalravioType();
			
			json.put("userType", userType);
			// Type 0 writes username and type 2 writes familyName; type 3 adds calravioType only
			// when it is non-empty. Other types get userType plus the shared keys below. Any
			// non-zero unknown-hour flag becomes true, so a maleUnHour of 2 gives maleIsWeiZhi
			// true.
			if (user.getUserType() == 0) {
				if (!TextUtils.isEmpty(name)) {
					json.put("username", name);
				}
				json.put("gender", gender);
				json.put("birthday", birthday);
				json.put("isWeiZhi", isUnHour != 0);
			} else if (user.getUserType() == 1) {
				json.put("man_name", maleName);
				json.put("woman_name", femaleName);
				json.put("man_bir", maleBirth);
				json.put("woman_bir", femaleBirth);
				json.put("maleIsWeiZhi", maleUnHour != 0);
				json.put("femaleIsWeiZhi", femaleUnHour != 0);
			} else if (user.getUserType() == 2) {
				if (!TextUtils.isEmpty(familyName)) {
					json.put("familyName", familyName);
				}
				json.put("gender", gender);
				json.put("birthday", birthday);
				json.put("isWeiZhi", isUnHour != 0);
			} else if (user.getUserType() == 3 && !TextUtils.isEmpty(calravioType)) {
				json.put("calravioType", calravioType);
			}
			if (!TextUtils.isEmpty(email)) {
				json.put("email", email);
			}
			// order_id and pay_point are written for every type. With a null value, JSONObject.put
			// removes the key instead of storing it.
			json.put("order_id", orderId);
			json.put("pay_point", calravioName);
		} catch (Exception e) {
		}
		return new ServiceContent(1, json.toString());
	}
	
	public static void recoverMain(Context context, String orderId,RecoverListener rl) {
		// AsyncTask.execute is called here, so this belongs on the main thread, and onPostExecute
		// later calls the listener on that thread.
		new RecoverTask(context, orderId,rl).execute();
	}
	
	public static void recoverThread(Context context, String orderId) {
		// Blocks the calling thread and discards the boolean result.
		restoreOrder(context, orderId);
	}
	
	public interface RecoverListener {
		
		public void onFinish(boolean success);
	}
	
	public static class RecoverTask extends AsyncTask<Void, Void, Boolean> {

		/**
		 * Held weakly so the task does not keep the context alive. Once it is cleared,
		 * doInBackground returns false and the listener is skipped.
		 */
		public WeakReference<Context> contextRef;
		public String orderId;
		public RecoverListener rl;
		public RecoverTask(Context context, String orderId,RecoverListener rl) {
			super();
			this.contextRef = new WeakReference<Context>(context);
			this.orderId = orderId;
			this.rl = rl;
		}

		@Override
		public Boolean doInBackground(Void... params) {
			if (contextRef.get() == null) {
				return false;
			}
			return OrderRecover.tryRestoreOrder(contextRef.get(), orderId);
		}
		
		@Override
		public void onPostExecute(Boolean result) {
			if (rl != null) {
				// The listener is not called if the context was collected, so a caller may get no
				// callback at all.
				if (contextRef.get() != null) {
					rl.onFinish(result);
				}
			}
		}
	}
	
	/**
	 * Tries the current format, keyed by userType, first. If a required key is missing, it falls
	 * back to the older format keyed by type. Both attempts share cv, so keys set before the first
	 * failure stay, and the fallback overwrites or adds to them. cv is returned in every case and
	 * may hold partial data if both attempts fail.
	 */
	public static ContentValues sctoContentValues(JSONObject jsonObject) {
        ContentValues cv = new ContentValues();
        try {
        	int userType = jsonObject.getInt("userType");
        	cv.put("userType", userType);
        	// An unknown userType writes no type-specific keys, but order_id and pay_point below
        	// are still required.
        	switch (userType) {
			case 1:
				String maleName = jsonObject.getString("man_name");
				long maleBirth = jsonObject.getLong("man_bir");
				boolean isMaleUnHour = jsonObject.optBoolean("maleIsWeiZhi");
				
				String femaleName = jsonObject.getString("woman_name");
				long femaleBirth = jsonObject.getLong("woman_bir");
				boolean isFemaleUnHour = jsonObject.optBoolean("femaleIsWeiZhi");
				
				cv.put("maleName", maleName);
				cv.put("maleBirthday", maleBirth);
				cv.put("femaleName", femaleName);
				cv.put("femaleBirthday", femaleBirth);
				
				cv.put("maleIsUnHour", isMaleUnHour ? 1 : 0);
				cv.put("femaleIsUnHour", isFemaleUnHour ? 1 : 0);
				break;
			case 2:
				String familyName = jsonObject.getString("username");
				int gender1 = jsonObject.getInt("gender");
				long birthday1 = jsonObject.getLong("birthday");
				boolean isUnHour1 = jsonObject.optBoolean("isWeiZhi");
				
				if (!TextUtils.isEmpty(familyName)) {
					cv.put("familyName", familyName);
				}
				// A birthday of zero or less is left out of cv rather than stored.
				if (birthday1 > 0) {
					cv.put("birthday", birthday1);
				}
				cv.put("gender", gender1);
				cv.put("isUnHour", isUnHour1 ? 1 : 0);
				break;
			case 3:
				String calravioType = jsonObject.optString("calravioType");
				if (!TextUtils.isEmpty(calravioType)) {
					cv.put("calravioType", calravioType);
				}
				break;
			case 0:
				String name = jsonObject.getString("username");
				int gender = jsonObject.getInt("gender");
				long birthday = jsonObject.getLong("birthday");
				boolean isUnHour = jsonObject.optBoolean("isWeiZhi");
				
				if (!TextUtils.isEmpty(name)) {
					cv.put("name", name);
				}
				if (birthday > 0) {
					cv.put("birthday", birthday);
				}
				cv.put("gender", gender);
				cv.put("isUnHour", isUnHour ? 1 : 0);
				break;
			}
        	
        	String email = jsonObject.optString("email");
        	// order_id and pay_point are required here, and a missing one sends control to the
        	// fallback. Email is optional and dropped when empty.
        	String orderId = jsonObject.getString("order_id");
    		String calravioName = jsonObject.getString("pay_point");
    		if (!TextUtils.isEmpty(email)) {
    			cv.put("email", email);
    		}
    		cv.put("orderId", orderId);
    		cv.put("calravioName", calravioName);
    		return cv;
        } catch (JSONException e) {
        	// 新格式解析失败，按以前的sc格式继续解析
        }
        
		try { // 用来兼容以前的sc
			int type = jsonObject.getInt("type");
			String orderId = jsonObject.getString("order_id");
			String pay_point = jsonObject.optString("pay_point");
			
			// Legacy type 6 maps to userType 1 with couple fields; every other legacy type becomes
			// userType 0.
			if (type == 6) { // 合婚
				cv.put("userType", 1);
				
				String maleName = jsonObject.getString("man_name");
				long maleBirth = jsonObject.getLong("man_bir");
				boolean isMaleUnHour = jsonObject.optBoolean("maleIsWeiZhi");
				
				String femaleName = jsonObject.getString("woman_name");
				long femaleBirth = jsonObject.getLong("woman_bir");
				boolean isFemaleUnHour = jsonObject.optBoolean("femaleIsWeiZhi");
				
				cv.put("maleName", maleName);
				// Legacy birthdays are divided by 1000 before storing, so 1500000000000 becomes
				// 1500000000, and a non-positive value stores 0.
				cv.put("maleBirthday", maleBirth>0?maleBirth/1000:0);
				cv.put("femaleName", femaleName);
				cv.put("femaleBirthday", femaleBirth>0?femaleBirth/1000:0);
				
				cv.put("maleIsUnHour", isMaleUnHour ? 1 : 0);
				cv.put("femaleIsUnHour", isFemaleUnHour ? 1 : 0);
			} else {
				cv.put("userType", 0);
				String userName = jsonObject.getString("username");
				int gender = jsonObject.getInt("gender");
				long birthday = jsonObject.getLong("birthday");
				boolean isUnHour = jsonObject.optBoolean("isWeiZhi");
				
				if (!TextUtils.isEmpty(userName)) {
					cv.put("name", userName);
				}
				// For a single person, a non-positive legacy birthday is omitted instead of being
				// stored as 0.
				if (birthday > 0) {
					cv.put("birthday", birthday/1000);
				}
				cv.put("gender", gender);
				cv.put("isUnHour", isUnHour ? 1 : 0);
			}
			cv.put("orderId", orderId);
			cv.put("calravioName", pay_point);
		} catch (JSONException e) {
		}
		
		return cv;
	}
}
