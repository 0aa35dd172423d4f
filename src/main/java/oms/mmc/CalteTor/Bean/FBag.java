/*
 * Holds one bag purchase as plain public fields and uses default Java serialization, so it can
 * travel in an Intent extra; toJsonObject copies every field into a JSONObject under key names
 * defined by FortunePayFragment.
 */
package oms.mmc.CalteTor.Bean;

import java.io.Serializable;

import oms.mmc.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

import app.dramevex.FortunePayFragment;

public class FBag implements Serializable{
	private static final long serialVersionUID = 8441266107063008709L;
	public int bagID;
	public int bagType;
	public int 			payType;
	public long payID;
	public long payTime;
	public long updatePayTime;

	/**
	 * Returns null rather than a partial object if any put fails, so callers must check the result
	 * before use.
	 */
	public JSONObject toJsonObject(){
		JSONObject jo = new JSONObject();
		try{
			jo.put(FortunePayFragment.FBAG_ID,bagID);
			jo.put(FortunePayFragment.FBAG_TYPE,bagType);
			jo.put(FortunePayFragment.FBAG_PAYTYPE,payType);
			jo.put(FortunePayFragment.FBAG_PAY_ID, payID);
			jo.put(FortunePayFragment.FBAG_PAY_TIME,payTime);
			jo.put(FortunePayFragment.FBAG_UPDATE_PAY_TIME,updatePayTime);
			return jo;
		}catch(JSONException e){
			LogUtil.e("FBag to Json err!");
			return  null;
		}
	}
	@Override
	public String toString() {
		return "FBag{" +
				"bagID=" + bagID +
				", bagType=" + bagType +
				", payType=" + payType +
				", payID='" + payID + '\'' +
				", payTime='" + payTime + '\'' +
				", updatePayTime='" + updatePayTime + '\'' +
				'}';
	}
}
