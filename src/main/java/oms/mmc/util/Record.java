package oms.mmc.util;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One auspicious day of the old almanac's day search: solar date, lunar date, do, avoid, the
 * fetus god's place and the clash.
 */
public class Record {
	private String gdate;
	private String ndate;
	private String yi;
	private String ji;
	private String taishen;
	private String cong;

	/** Parses the reply, a JSON array of day objects; returns null when it is not one. */
	public static List<Record> findElectSet(String json) {
		try {
			JSONArray array = new JSONArray(json);
			List<Record> list = new ArrayList<Record>();
			for (int i = 0; i < array.length(); i++) {
				JSONObject o = array.getJSONObject(i);
				Record r = new Record();
				r.gdate = o.optString("gdate");
				r.ndate = o.optString("ndate");
				r.yi = o.optString("yi");
				r.ji = o.optString("ji");
				r.taishen = o.optString("taishen");
				r.cong = o.optString("cong");
				list.add(r);
			}
			return list;
		} catch (Exception e) {
			return null;
		}
	}

	public String getGdate() { return gdate; }
	public String getNdate() { return ndate; }
	public String getYi() { return yi; }
	public String getJi() { return ji; }
	public String getTaishen() { return taishen; }
	public String getCong() { return cong; }
}
