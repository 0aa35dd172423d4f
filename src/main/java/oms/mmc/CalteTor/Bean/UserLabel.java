/*
 * Converts a label of two names, a message and a nested JSON object to and from JSONObject under
 * four matching keys.
 */
package oms.mmc.CalteTor.Bean;

import java.io.Serializable;

import oms.mmc.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class UserLabel implements Serializable{
	private static final long serialVersionUID = -6640607331827615984L;
	public String userName;
	public String user2Name;
	public String message;
	public JSONObject otherMessage;

	/**
	 * Missing string keys become empty strings and a missing otherMessage becomes null; a null jo
	 * throws inside the try, is logged, and a label with all fields null is still returned.
	 */
	public static UserLabel toUserLabel(JSONObject jo){
		UserLabel ul = new UserLabel();
		try {
			ul.userName = jo.optString("userName");
			ul.user2Name = jo.optString("user2Name");
			ul.message = jo.optString("message");
			ul.otherMessage = jo.optJSONObject("otherMessage");
		}catch (Exception e){
			LogUtil.e("Json to UserLabel err!" );
		}
		return  ul;
	}

	/**
	 * A failing put is only logged, and the object built so far is still returned; a null field is
	 * left out, since put with a null value removes the key.
	 */
	public JSONObject toJson(){
		JSONObject jo = new JSONObject();
		try{
			jo.put("userName", userName);
			jo.put("user2Name", user2Name);
			jo.put("message", message);
			jo.put("otherMessage", otherMessage);
		}catch (JSONException e){
			LogUtil.e("UserLabel to Json err!" );
		}
		return  jo;
	}

	@Override
	public String toString() {
		return "UserLabel{" +
				"userName='" + userName + '\'' +
				", user2Name='" + user2Name + '\'' +
				", message='" + message + '\'' +
				", otherMessage='" + otherMessage + '\'' +
				'}';
	}
}
