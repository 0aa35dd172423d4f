/*
 * Parses JSON object text into a two-field daily record, taking myTips from key zhpg and
 * myShengxiao from key shengxiao.
 */
package oms.mmc.util;

import org.json.JSONObject;

public class GetJsonUserDayData{
	private String myShengxiao;//生肖
	private String myTips;
	public void setMyTips(String myTips) {
		this.myTips = myTips;
	}
	public String getMyTips() {
		return myTips;
	}
	public void setMyShengxiao(String myShengxiao) {
		this.myShengxiao = myShengxiao;
	}
	public String getMyShengxiao() {
		return myShengxiao;
	}
	
	public static GetJsonUserDayData findElectSet(String path) {
		GetJsonUserDayData electset = new GetJsonUserDayData();
		try {
			JSONObject jsonObject = new JSONObject(path);
			// If zhpg is missing, both fields stay null; if only shengxiao is missing, the tips
			// are kept.
			electset.setMyTips(jsonObject.getString("zhpg"));
			electset.setMyShengxiao(jsonObject.getString("shengxiao"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return electset;
	}
}
