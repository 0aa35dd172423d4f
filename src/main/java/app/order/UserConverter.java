/*
 * Converts user records between UserModel, ContentValues, JSON and database cursor rows, using the
 * same keys throughout, such as userType, name, familyName, birthday, orderId and calravioName.
 * The fields used depend on userType: 0 and 2 hold single-person fields, 1 holds male and female
 * pairs, and 3 holds calravioType. email, orderId and calravioName are shared by all types.
 * cursorToJson writes JSON in the shape that getContentValuesFromJson and strToUser read.
 * cusorToUser and cursorToJson both rely on the same fixed cursor column positions, 1 to 16.
 */
package app.order;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import oms.mmc.web.model.UserModel;

import org.json.JSONObject;

/**
 * 转换器：
 * UserModel -> ContentValues
 * Json -> UserModel ,ContentValues
 * Cursor -> Json ,UserModel
 *
 */
public class UserConverter {
	/**
	 * Does not check userType: every non-empty string and every positive birthday is copied.
	 * gender and the three unknown-hour flags are always written, even when they are 0.
	 */
	public static ContentValues getContentValuesFromData(UserModel user) {
		ContentValues cv = new ContentValues();
		cv.put("userType", user.getUserType());
		if (!TextUtils.isEmpty(user.getName())) {
			cv.put("name", user.getName());
		}
		if (!TextUtils.isEmpty(user.getFamilyName())) {
			cv.put("familyName", user.getFamilyName());
		}
		if (user.getBirthday() > 0) {
			cv.put("birthday", user.getBirthday());
		}
		cv.put("gender", user.getGender());
		if (!TextUtils.isEmpty(user.getEmail())) {
			cv.put("email", user.getEmail());
		}
		if (!TextUtils.isEmpty(user.getOrderId())) {
			cv.put("orderId", user.getOrderId());
		}
		if (!TextUtils.isEmpty(user.getCalravioName())) {
			cv.put("calravioName", user.getCalravioName());
		}
		if (!TextUtils.isEmpty(user.getMaleName())) {
			cv.put("maleName", user.getMaleName());
		}
		if (user.getMaleBirthday() > 0) {
			cv.put("maleBirthday", user.getMaleBirthday());
		}
		if (!TextUtils.isEmpty(user.getFemaleName())) {
			cv.put("femaleName", user.getFemaleName());
		}
		if (user.getFemaleBirthday() > 0) {
			cv.put("femaleBirthday", user.getFemaleBirthday());
		}
		cv.put("isUnHour", user.getIsUnHour());
		cv.put("maleIsUnHour", user.getMaleIsUnHour());
		cv.put("femaleIsUnHour", user.getFemaleIsUnHour());
		if (!TextUtils.isEmpty(user.getCalravioType())) {
			cv.put("calravioType", user.getCalravioType());
		}
		return cv;
	}
	
	/**
	 * Any missing required key or parse error is caught, printed and turned into a null return
	 * rather than a partial result.
	 */
	public static ContentValues getContentValuesFromJson(JSONObject json) { 
		try {
			ContentValues cv = new ContentValues();
			// A missing userType makes the method return null. An unknown value writes only
			// userType and the shared fields.
			int userType = json.getInt("userType");
			
			cv.put("userType", userType);
			switch (userType) {
			// Type 0 reads every field leniently with opt*, so missing ones become empty or 0.
			// Type 1 uses get* and needs every couple field.
			case 0:
				String name = json.optString("name");
				long birthday0 = json.optLong("birthday");
				int gender0 = json.optInt("gender");
				int isUnHour0 = json.optInt("isUnHour");
				
				if (!TextUtils.isEmpty(name)) {
					cv.put("name", name);
				}
				if (birthday0 > 0) {
					cv.put("birthday", birthday0);
				}
				cv.put("gender", gender0);
				cv.put("isUnHour", isUnHour0);
				break;
			case 1:
				String maleName = json.getString("maleName");
				long maleBirth = json.getLong("maleBirthday");
				String femaleName = json.getString("femaleName");
				long femaleBirth = json.getLong("femaleBirthday");
				int maleUnHour = json.getInt("maleIsUnHour");
				int femaleUnHour = json.getInt("femaleIsUnHour");
				
				cv.put("maleName", maleName);
				cv.put("maleBirthday", maleBirth);
				cv.put("femaleName", femaleName);
				cv.put("femaleBirthday", femaleBirth);
				
				cv.put("maleIsUnHour", maleUnHour );
				cv.put("femaleIsUnHour", femaleUnHour);
				break;
			case 2:
				// The familyName key must exist for type 2, though an empty value is accepted and
				// then omitted.
				String familyName = json.getString("familyName");
				long fbirth = json.optLong("birthday");
				int gender = json.optInt("gender");
				int isUnHour = json.optInt("isUnHour");
				if (!TextUtils.isEmpty(familyName)) {
					cv.put("familyName", familyName);
				}
				if (fbirth > 0) {
					cv.put("birthday", fbirth);
				}
				cv.put("gender", gender);
				cv.put("isUnHour", isUnHour);
				break;
			case 3:
				String calravioType = json.optString("calravioType");
				if (!TextUtils.isEmpty(calravioType)) {
					cv.put("calravioType", calravioType);
				}
				break;
			}
			
			String email = json.optString("email");
			// The order id and calravio name are required for every type; without them the whole
			// conversion returns null.
			String orderId = json.getString("orderId");
			String calravioName = json.getString("calravioName");
	
			if (!TextUtils.isEmpty(email)) {
				cv.put("email", email);
			}
			cv.put("orderId", orderId);
			cv.put("calravioName", calravioName);
			return cv;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Reads by column index, not by name: the cursor must already be on a row, with userType at
	 * index 1 through calravioType at index 16. Column 0 is not read. Returns null only for a null
	 * cursor.
	 */
	public static UserModel cusorToUser(Cursor c) {
		if (c != null) {
			UserModel user = new UserModel();
			
			user.setUserType(c.getInt(1));
			
			user.setName(c.getString(2));
			user.setFamilyName(c.getString(3));
			user.setBirthday(c.getLong(4));
			user.setGender(c.getInt(5));
			user.setEmail(c.getString(6));
			user.setOrderId(c.getString(7));
			user.setCalravioName(c.getString(8));
	
			user.setMaleName(c.getString(9));
			user.setMaleBirthday(c.getLong(10));
			user.setFemaleName(c.getString(11));
			user.setFemaleBirthday(c.getLong(12));
			
			user.setIsUnHour(c.getInt(13));
			user.setMaleIsUnHour(c.getInt(14));
			user.setFemaleIsUnHour(c.getInt(15));
	
			user.setCalravioType(c.getString(16));
	
			return user;
		}
		return null;
	}
	
	/**
	 * Reads JSON in the shape cursorToJson writes. Returns null for a null or empty string,
	 * malformed JSON, or a missing userType, orderId or calravioName. For type 1 it also returns
	 * null when a couple name or birthday is missing.
	 */
	public static UserModel strToUser(String str) {
		if (TextUtils.isEmpty(str)) {
			return null;
		}
		try {
			JSONObject json = new JSONObject(str);
			UserModel user = new UserModel();
			
			int userType = json.getInt("userType");
			user.setUserType(userType);
			switch (userType) {
			case 0:
				String name = json.optString("name");
				long birthday = json.optLong("birthday");
				int gender = json.optInt("gender");
				int isUnHour = json.optInt("isUnHour");
				// Unlike the ContentValues converters, this sets name and birthday even when they
				// are empty or 0.
				user.setName(name);
				user.setBirthday(birthday);
				user.setGender(gender);
				user.setIsUnHour(isUnHour);
				break;
			case 1:
				String maleName = json.getString("maleName");
				long maleBirth = json.getLong("maleBirthday");
				String femaleName = json.getString("femaleName");
				long femaleBirth = json.getLong("femaleBirthday");
				// Unlike getContentValuesFromJson, the unknown-hour flags are optional here and
				// default to 0.
				int maleUnHour = json.optInt("maleIsUnHour");
				int femaleUnHour = json.optInt("femaleIsUnHour");
				
				user.setMaleName(maleName);
				user.setMaleBirthday(maleBirth);
				user.setFemaleName(femaleName);
				user.setFemaleBirthday(femaleBirth);
				
				user.setMaleIsUnHour(maleUnHour);
				user.setFemaleIsUnHour(femaleUnHour);
				break;
			case 2:
				String familyName = json.optString("familyName");
				long fbirth = json.optLong("birthday");
				int gender1 = json.optInt("gender");
				int isUnHour1 = json.optInt("isUnHour");
				// Type 2 puts the family name into the familyName field.
				user.setFamilyName(familyName);
				user.setBirthday(fbirth);
				user.setGender(gender1);
				user.setIsUnHour(isUnHour1);
				break;
			case 3:
				String calravioType = json.optString("calravioType");
				if (!TextUtils.isEmpty(calravioType)) {
					user.setCalravioType(calravioType);
				}
				break;
			}
			String email = json.optString("email");
			String orderId = json.getString("orderId");
			String calravioName = json.getString("calravioName");
	
			if (!TextUtils.isEmpty(email)) {
				user.setEmail(email);
			}
			user.setOrderId(orderId);
			user.setCalravioName(calravioName);
	
			return user;
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	/**
	 * Reads the same column positions as cusorToUser. Returns null for a userType outside 0 to 3,
	 * for an empty orderId or calravioName, and for type 1 with an empty male or female name. It
	 * also returns null when reading the cursor throws, for example when c is null.
	 */
	public static JSONObject cursorToJson(Cursor c) {
		try {
			int userType = c.getInt(1);
			String name = c.getString(2);
			String familyName = c.getString(3);
			
			long birthday = c.getLong(4);
			int gender = c.getInt(5);
			String email = c.getString(6);
			String orderId = c.getString(7);
			String calravioName = c.getString(8);
			String maleName = c.getString(9);
			long maleBirth = c.getLong(10);
			String femaleName = c.getString(11);
			long femaleBirth = c.getLong(12);
			int isUnHour = c.getInt(13);
			int maleUnHour = c.getInt(14);
			int femaleUnHour = c.getInt(15);
			String calravioType = c.getString(16);
			
			// For a type-0 row with name "A", birthday 0 and a null email, the result has name "A"
			// and an email of "" but no birthday key.
			if (userType == 0) {
				JSONObject jsonObj = new JSONObject();
				jsonObj.put("userType", 0);
				if (!TextUtils.isEmpty(name)) {
					jsonObj.put("name", name);
				}
				if (birthday > 0) {
					jsonObj.put("birthday", birthday);
				}
				jsonObj.put("gender", gender);
				if (!TextUtils.isEmpty(email)) {
					jsonObj.put("email", email);
				} else {
					// Email is always present, as an empty string when unset. The order id and
					// calravio name are mandatory, and if either is empty the row gives null.
					jsonObj.put("email", "");
				}
				if (!TextUtils.isEmpty(orderId)) {
					jsonObj.put("orderId", orderId);
				} else {
					return null;
				}
				if (!TextUtils.isEmpty(calravioName)) {
					jsonObj.put("calravioName", calravioName);
				} else {
					return null;
				}
				jsonObj.put("isUnHour", isUnHour);
				return jsonObj;
			} else if (userType == 1) {
				
				JSONObject jsonObj = new JSONObject();
				jsonObj.put("userType", 1);
				if (!TextUtils.isEmpty(maleName)) {
					jsonObj.put("maleName", maleName);
				} else {
					return null;
				}
				// Couple birthdays are written as they are, including 0 or negative values, unlike
				// the single-person birthday, which is written only when positive.
				jsonObj.put("maleBirthday", maleBirth);
				
				if (!TextUtils.isEmpty(femaleName)) {
					jsonObj.put("femaleName", femaleName);
				} else {
					return null;
				}
				
				jsonObj.put("femaleBirthday", femaleBirth);
				if (!TextUtils.isEmpty(email)) {
					jsonObj.put("email", email);
				} else {
					jsonObj.put("email", "");
				}
				if (!TextUtils.isEmpty(orderId)) {
					jsonObj.put("orderId", orderId);
				} else {
					return null;
				}
				if (!TextUtils.isEmpty(calravioName)) {
					jsonObj.put("calravioName", calravioName);
				} else {
					return null;
				}
				jsonObj.put("maleIsUnHour", maleUnHour);
				jsonObj.put("femaleIsUnHour", femaleUnHour);
				return jsonObj;
				
			} else if (userType == 2) {
				JSONObject jsonObj = new JSONObject();
				jsonObj.put("userType", 2);
				if (!TextUtils.isEmpty(familyName)) {
					jsonObj.put("familyName", familyName);
				}
				jsonObj.put("gender", gender);
				if (birthday > 0) {
					jsonObj.put("birthday", birthday);
				}
				if (!TextUtils.isEmpty(email)) {
					jsonObj.put("email", email);
				} else {
					jsonObj.put("email", "");
				}
				if (!TextUtils.isEmpty(orderId)) {
					jsonObj.put("orderId", orderId);
				} else {
					return null;
				}
				if (!TextUtils.isEmpty(calravioName)) {
					jsonObj.put("calravioName", calravioName);
				} else {
					return null;
				}
				jsonObj.put("isUnHour", isUnHour);
				return jsonObj;
				
			} else if (userType == 3) {
				// This object carries the "userType" key, so getContentValuesFromJson and strToUser
				// can read it back.
				JSONObject jsonObj = new JSONObject();
				jsonObj.put("userType", 3);
				if (!TextUtils.isEmpty(email)) {
					jsonObj.put("email", email);
				} else {
					jsonObj.put("email", "");
				}
				// calravioType is optional for type 3, so a row without it still yields JSON as
				// long as orderId and calravioName are present.
				if (!TextUtils.isEmpty(calravioType)) {
					jsonObj.put("calravioType", calravioType);
				}
				if (!TextUtils.isEmpty(orderId)) {
					jsonObj.put("orderId", orderId);
				} else {
					return null;
				}
				if (!TextUtils.isEmpty(calravioName)) {
					jsonObj.put("calravioName", calravioName);
				} else {
					return null;
				}
				return jsonObj;
			}
		} catch(Exception e) {
		}
		return null;
	}
}
