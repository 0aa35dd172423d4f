package oms.mmc.model;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;

import oms.mmc.util.GetData;
import oms.mmc.util.HttpURLConnections;
import oms.mmc.util.Print;
import oms.mmc.util.URLManage;
import oms.mmc.util.UtilsTools;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificationModel {

	private static NotificationModel instance;
	private static String TAG = "NotificationModel:";
	Context mContext;
	private int cacheNotificationCount = -1;

	private NotificationModel() {

	}

	public static NotificationModel getInstance() {
		if (instance == null) {
			instance = new NotificationModel();
		}
		return instance;
	}

	/**
	 * 取得一页消息
	 * 
	 * 
	 * @param userId
	 * @param pageNum
	 * @throws JSONException 
	 * @throws IOException 
	 */
	public ArrayList<NotificationInfo> getNofiticationInfos(Context context,
			String userId, int pageNum) throws IOException, JSONException {
		this.mContext = context;
		String url = null;
		URLManage urlManage = new URLManage(context);
		url = urlManage.getURL(84)
				+ UtilsTools.encode((userId + "#" + pageNum).getBytes());
		String resultString = HttpURLConnections.loadData2String(url);
		// Setting the cache to 0 makes getUnReadNotificationCount return 0 until the cache is
		// reset to -1, and nothing in this class resets it.
		cacheNotificationCount = 0;
		Print.log(3, TAG + "url:", url);
		JSONArray JSONNotifications = new JSONArray(resultString);
		ArrayList<NotificationInfo> notificationInfos = new ArrayList<NotificationInfo>();
		for (int i = 0; i < JSONNotifications.length(); i++) {
			// The cast throws ClassCastException if an array element is not a JSON object.
			JSONObject JSONNotification = (JSONObject) JSONNotifications.get(i);
			int id = JSONNotification.getInt("id");
			long createAt = JSONNotification.getLong("createAt");
			int isReaded = JSONNotification.getInt("isReaded");
			int type = JSONNotification.getInt("type");
			String text = JSONNotification.getString("text");
			text = replaceString(text);
			String data = JSONNotification.getString("data");
			NotificationInfo notificationInfo = new NotificationInfo(id, userId, createAt, text, isReaded, data, type);
			notificationInfos.add(notificationInfo);
		}
		return notificationInfos;
	}
	
	String replaceString(String text){
		// Only text containing "QQ_" or "weibo_" is rewritten. The prefix before the first of
		// "回复", "给你" or "评论", tried in that order, is treated as a user id and replaced by its
		// display name.
		if (text.contains("QQ_")||
			text.contains("weibo_")) {
			int index = text.indexOf("回复");
			if (index == -1) {
				index = text.indexOf("给你");
			}
			if (index == -1) {
				index = text.indexOf("评论");
			}
			if (index != -1) {
				String userId = text.substring(0, index);
				userId = getName(userId);
				text = userId.concat(text.substring(index));
			}

		}
		return text;
	}
	
	String getName(String userId){
		// The name stays "unknown" when the response is not valid JSON or has no name field.
		String name = "unknown";		
		// mContext is set only in getNofiticationInfos, so calling this earlier passes a null
		// context.
		GetData gd = new GetData(mContext);
		String result = gd.doGetData(userId+"#"+userId, 71, 0);
		try {
			JSONObject jsonObject = new JSONObject(result);
			name = jsonObject.getString("name");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return name;
	}

	public int getUnReadNotificationCount(Context context, String userId)
			throws IOException, JSONException {
		String url = null;
		URLManage urlManage = new URLManage(context);
		url = urlManage.getURL(85)
				+ UtilsTools.encode(userId.getBytes());
		Print.log(3, "NotificationURL:", url);
		int count = 0;
		
		// -1 means no cached value, so the network is queried only on the first call.
		if (cacheNotificationCount == -1) {
			String resultString = HttpURLConnections.loadData2String(url);
			JSONObject jsonObject = new JSONObject(resultString);
			count = jsonObject.getInt("count");
			cacheNotificationCount = count;
		}else{
			count = cacheNotificationCount;
		}
		
		return count;
	}
}
