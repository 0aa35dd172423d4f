/*
 * Turns JSON strings from login-related responses into token, user-profile and verification
 * objects, and patches the locally stored profile JSON. Each converter parses its own input and
 * handles failures by printing the stack trace and returning null, false or 0, so none of them
 * throws to the caller. convertToTalvavanUser does the most work. It reads scalar fields with
 * defaults, builds the nested Extra and Third objects, picks the user id by comparing mAppId with
 * the current app id, and decides VIP status through isInTime. getAddTimeTokenStr stamps the
 * login_time key that convertToToken requires. The two modifiedLocalUser methods read the stored
 * profile through MsgHandler and write it back with LoginPrefs.
 */
package com.velviria.talvavan.login.http;

import android.content.Context;
import android.text.TextUtils;

import com.velviria.talvavan.login.http.TalvavanUserInFo.Extra;
import com.velviria.talvavan.login.http.TalvavanUserInFo.Third;

import app.login.MsgHandler;

import app.login2.LoginPrefs;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import util.NoticeEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginJsonConverter {
	/**
	 * Holds the app id for which convertToTalvavanUser takes userId from the "id" key rather than
	 * user_center_id.
	 */
	public static String mAppId = "2000";

	
	/**
	 * Returns the "state" flag of the response; a missing key or unparsable JSON yields false.
	 */
	public static boolean converToHasRegist(String json){
		try {
			JSONObject jsonObject = new JSONObject(json);
			return jsonObject.optBoolean("state", false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	};
	
	/**
	 *  json 转 token
	 * @param json
	 * @return
	 */
	public static TokenModel convertToToken(String json){
		
		// Empty or null input returns null before any parsing is tried.
		if(TextUtils.isEmpty(json)) return null;
		TokenModel mModel = null;
		try {
			mModel = new TokenModel();
			JSONObject jsonObject = new JSONObject(json);
			// access_token, expire_in, refresh_token and login_time are required: getString and
			// getLong throw when any is absent, and the catch turns that into a null result rather
			// than a half-filled model.
			mModel.setAccessToken(jsonObject.getString("access_token"));
			mModel.setExpireTime(jsonObject.getLong("expire_in"));
			mModel.setRefreshToken(jsonObject.getString("refresh_token"));
			// login_time is the key getAddTimeTokenStr adds, so JSON that has not passed through
			// it, or otherwise lacks the key, fails here.
			mModel.setLoginTime(jsonObject.getLong("login_time"));
			// old_token_overdue is optional and falls back to 0.
			mModel.setOldTokenOverdue(jsonObject.optInt("old_token_overdue",0));
			JSONArray jsonArray = jsonObject.optJSONArray("scope");
			// setScope is called only for a non-empty array; a missing or empty "scope" leaves the
			// model's scope untouched.
			if(jsonArray != null && jsonArray.length() > 0){
				List<String> mList = new ArrayList<String>();
				for(int i = 0; i < jsonArray.length(); i++){
					mList.add(jsonArray.getString(i).toString());
				}
				mModel.setScope(mList);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return mModel;
	}
    
	 /**
     * json 转 UUID
     * @param json
     * @return
     */
    public static String convertToUUID(String json){
    	// convertToUUID, convertToTokenX and convertToPhone follow one pattern: empty input gives
    	// null, and a missing key or bad JSON is caught, so the method also returns null.
    	if(TextUtils.isEmpty(json)) return null;
    	String uuid = null;
		try {
			JSONObject object = new JSONObject(json);
			uuid = object.getString("uuid");
		} catch (Exception e) {
			e.printStackTrace();
		}
    	return uuid;
    }
    
    /**
     * json 转 TokenX
     * @param json
     * @return
     */
    public static String convertToTokenX(String json){
    	if(TextUtils.isEmpty(json)) return null;
    	String token = null;
		try {
			JSONObject object = new JSONObject(json);
			token = object.getString("token");
		} catch (Exception e) {
			e.printStackTrace();
		}
    	return token;
    }
    
    /**
     * json 转 Phone
     * @param json
     * @return
     */
    public static String convertToPhone(String json){
    	if(TextUtils.isEmpty(json)) return null;
    	String uuid = null;
		try {
			JSONObject object = new JSONObject(json);
			uuid = object.getString("phone");
		} catch (Exception e) {
			e.printStackTrace();
		}
    	return uuid;
    }

	/**
	 * 判断当前时间是否在开始时间与结束时间之间
	 * @param createTime
	 *            开始时间
	 * @param validMonth
	 *            结束时间
	 * @return
	 */
	public static boolean isInTime(String createTime, String validMonth) {

		// 判断是否为空
		if (createTime.equals("") || validMonth.equals("")) {
			// An empty bound counts as outside the range.
			return false;
		}

		// 获取当前时间
		String nowDateTime = NoticeEntity.getGMTTime(
				new Date(System.currentTimeMillis()), new SimpleDateFormat(
						"yyyy-MM-dd HH:mm:ss"));
		// 开始时间
		Date begin = null;
		// 结束时间
		Date end = null;
		// 当前时间
		Date now = null;
		// All three strings must match yyyy-MM-dd HH:mm:ss. The current time is first formatted by
		// NoticeEntity.getGMTTime and then parsed back, so it is compared in the same textual form
		// as the stored bounds. A ParseException is only printed and leaves that Date null, which
		// the check below turns into false.
		try {
			now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(nowDateTime);
			begin = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(createTime);
			end = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(validMonth);
		} catch (ParseException e1) {
			e1.printStackTrace();
		}
		// 当前时间与开始时间的时间差
		long timeA = 0;
		// 结束时间与当期时间的时间差
		long timeB = 0;
		if (now != null && begin != null && end != null) {
			timeA = now.getTime() - begin.getTime();
			timeB = end.getTime() - now.getTime();
		} else {
			return false;
		}

		// Both differences must be strictly positive, so the range is exclusive: if now equals
		// begin exactly, timeA is 0 and the result is false, and the same holds at the end bound.
		if (timeA > 0 && timeB > 0) {
			return true;
		}
		return false;
	}
	
	/**
	 * 为json增加当前时间login_time
	 * @param json
	 * @return
	 */
	public static String getAddTimeTokenStr(String json){
		if(TextUtils.isEmpty(json)) return null;
		try {
			JSONObject jsonObject = new JSONObject(json);
			// Stores the current epoch milliseconds under login_time and overwrites any existing
			// value; convertToToken requires this key.
			jsonObject.put("login_time", System.currentTimeMillis());
			return jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	
	/**
	 * json 转 TalvavanUserInFo<br>
	 * @param json
	 * @return
	 */
	public static TalvavanUserInFo convertToTalvavanUser(String json) {

		
		TalvavanUserInFo mTalvavanUserInFo = null;
		try {
			JSONObject mJSONObject = new JSONObject(json);
			String mAvatar = mJSONObject.optString("avatar", "");
			String mNickname = mJSONObject.optString("nickname", "");
			long mBirthday = mJSONObject.optLong("birthday", 0);
			// Missing keys fall back to fixed defaults: birth_timezone 13, gender 2, job 0,
			// marriage 3 and birthday 0.
			int mTimezone = mJSONObject.optInt("birth_timezone", 13);

			int mGender = mJSONObject.optInt("gender", 2);
			int mWorkStatus = mJSONObject.optInt("job", 0);
			String workExtra = mJSONObject.optString("work_status");
			
			int mMarried = mJSONObject.optInt("marriage", 3);
			
			String mPhone = mJSONObject.optString("phone", "");
			// user_center_id is required: getString throws if it is absent, so the whole
			// conversion returns null.
			String mUserCenterId = mJSONObject.getString("user_center_id");
			String mUserId = mUserCenterId;
			int password_status = mJSONObject.optInt("password_status");
			
			
			// When the current app id equals mAppId, userId is replaced by the required "id" key;
			// otherwise it stays equal to user_center_id. Example: with mAppId "2000" and
			// getAppid() returning "2000", JSON with id "7" and user_center_id "u9" gives userId
			// "7", and any other app id gives "u9".
			if (mAppId.equals(MsgHandler.getMsgHandler().getMsgClick().getAppid())) {
				mUserId = mJSONObject.getString("id");
			} 
			Extra extra = null;
			JSONObject exstraJson = mJSONObject.optJSONObject("extra");
			// An Extra is created whenever an "extra" object exists, even an empty one. Its uuid
			// is set only if non-empty. Its third list is set whenever the array is non-empty, so
			// an array with no object entries yields an empty list.
			if (exstraJson != null) {
				extra = new Extra();
				String uuid = exstraJson.optString("uuid");
				if (!TextUtils.isEmpty(uuid)) {
					extra.setUuid(uuid);
				}
				JSONArray thirdArray = exstraJson.optJSONArray("third");
				List<Third> thirdList = null;
				if (thirdArray != null && thirdArray.length() > 0) {
					thirdList = new ArrayList<Third>();
					for (int i = 0; i < thirdArray.length(); i++) {
						JSONObject item = thirdArray.optJSONObject(i);
						// Array entries that are not JSON objects are skipped.
						if (item != null) {
							Third third = new Third();
							third.setPlatform(item.optString("bind_platform"));
							third.setUniqueid(item.optString("unique_id"));
							thirdList.add(third);
						}
					}
				}
				if (thirdList != null) {
					extra.setThird(thirdList);
				}
			}
			mTalvavanUserInFo = new TalvavanUserInFo(mAvatar, mNickname, mBirthday, mGender, mWorkStatus, mMarried,
						mPhone, mUserId);
			mTalvavanUserInFo.setWorkExtra(workExtra);
			
			
			if (extra != null) {
				mTalvavanUserInFo.setExtra(extra);
			}
			mTalvavanUserInFo.setUserCenterId(mJSONObject.optString("user_center_id"));
			mTalvavanUserInFo.setTimezone(mTimezone);
			// password_status falls back to 0 when absent.
			mTalvavanUserInFo.setPasswordState(password_status);
			
			
			
			String gold = mJSONObject.optString("gold");
			mTalvavanUserInFo.setGold(gold);
			
			String account = mJSONObject.optString("account");
			mTalvavanUserInFo.setAccount(account);
			
			int score = mJSONObject.optInt("score");
			mTalvavanUserInFo.setScore(score);
			
			int exp = mJSONObject.optInt("exp");
			mTalvavanUserInFo.setExp(exp);
			int level = mJSONObject.optInt("level");
			mTalvavanUserInFo.setLevel(level);
			
			
			int birth_hour_status = mJSONObject.optInt("birth_hour_status");
			mTalvavanUserInFo.setBirthHourStatus(birth_hour_status);

			String email = mJSONObject.optString("email");
			mTalvavanUserInFo.setEmail(email);
			
			String uuid = mJSONObject.optString("uuid");
			mTalvavanUserInFo.setUuid(uuid);
			
			
			String province = mJSONObject.optString("province");
			mTalvavanUserInFo.setProvince(province);
			String city = mJSONObject.optString("city");
			mTalvavanUserInFo.setCity(city);
			String area = mJSONObject.optString("area");
			mTalvavanUserInFo.setArea(area);
			
			
			String birth_province = mJSONObject.optString("birth_province");
			mTalvavanUserInFo.setBirthProvince(birth_province);
			String birth_city = mJSONObject.optString("birth_city");
			mTalvavanUserInFo.setBirthCity(birth_city);
			String birth_area = mJSONObject.optString("birth_area");
			mTalvavanUserInFo.setBirthArea(birth_area);
			
			
			long register_time = mJSONObject.optLong("register_time");
			mTalvavanUserInFo.setRegisterTime(register_time);
			
			String region = mJSONObject.optString("region");
			mTalvavanUserInFo.setRegion(region);
			
			//认证是否是vip
			JSONObject vip =null;
			String strVip =	mJSONObject.optString("vip");
			// A "vip" value that is "false", empty, or shorter than five characters (for example
			// "true" or "{}") means not VIP, and the VIP dates stay unset.
			if("false".equals(strVip) || TextUtils.isEmpty(strVip) || strVip.length() < 5) {
				mTalvavanUserInFo.setVip(false);
			} else {
				if (TextUtils.isEmpty(strVip)) {
					vip = mJSONObject.optJSONObject("vip");
				} else {
					// Longer values are parsed as a JSON object; a string that is not one throws,
					// and the catch returns null for the whole user.
					vip = new JSONObject(strVip);
				}
				
				if (vip != null) {					//认证是否是vip
					String startDate = vip.optString("startDate");
					String endDate = vip.optString("endDate");
	
					// VIP is true only when both dates are present and the current time lies
					// strictly between them according to isInTime.
					if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate) || !isInTime(startDate, endDate)) {
						mTalvavanUserInFo.setVip(false);
					} else {
						mTalvavanUserInFo.setVip(true);
					}
					
					// The dates are stored whenever both are present, even when the VIP period has
					// already ended.
					if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
						mTalvavanUserInFo.setVipStartDate(startDate);
						mTalvavanUserInFo.setVipEndDate(endDate);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return mTalvavanUserInFo;
	
	}
	
	/**
	 * json 转 VerifyModel<br>
	 * @param json
	 * @return
	 */
	public static VerifyModel convertToVerifyModel(String json) {
		try {
			JSONObject mJSONObject = new JSONObject(json);
			String task_id = mJSONObject.optString("task_id");
			String phone = mJSONObject.optString("phone");
			boolean status = mJSONObject.optBoolean("status");
			String msg = mJSONObject.optString("msg");
			String code = mJSONObject.optString("code");
			// Missing fields become empty strings or false, and only unparsable JSON returns null;
			// the constructor takes code before msg.
			return new VerifyModel(task_id, phone, status, code, msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	
	/**
	 * 直接修改个人信息中的头像 
	 * @param context
	 * @param url
	 * 
	 */
	public static void modifiedLocalUserAvatar(Context context,String url)  {
		// The profile string comes from MsgHandler; if it is empty, nothing is written.
		String uStr = MsgHandler.getMsgHandler().getUserString(context);
		if (!TextUtils.isEmpty(uStr)) {
			try {
				JSONObject mJSONObject = new JSONObject(uStr);
				if (mJSONObject.has("avatar")) {
					mJSONObject.remove("avatar");
					mJSONObject.put("avatar", url); 
				} else {
					mJSONObject.put("avatar", url);
				}
				// The whole profile JSON is written back with only avatar changed; a JSONException
				// skips the save and leaves the stored profile as it was.
				LoginPrefs.saveUserProfile(context, mJSONObject.toString());
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
	}
	
	/**
	 * 直接修改个人信息中的绑定手机号 
	 * @param context
	 * @param phone
	 */
	public static void modifiedLocalUserPhone(Context context, String phone) {
		// Uses the same read-modify-write steps as modifiedLocalUserAvatar, applied to the phone
		// key.
		String uStr = MsgHandler.getMsgHandler().getUserString(context);
		if (!TextUtils.isEmpty(uStr)) {
			try {
				JSONObject mJSONObject = new JSONObject(uStr);
				if (mJSONObject.has("phone")) {
					mJSONObject.remove("phone");
					mJSONObject.put("phone", phone);
				} else {
					mJSONObject.put("phone", phone);
				}
				LoginPrefs.saveUserProfile(context, mJSONObject.toString());
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
	}
	
	
	public static int converToForgot(String json){
		int result = 0;
		try {
			JSONObject mJSONObject = new JSONObject(json);
			// Returns the "status" int, or 0 when the key is absent or the JSON cannot be parsed.
			result = mJSONObject.optInt("status");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	};
}
