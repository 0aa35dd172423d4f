/*
 * Turns a JSON response into entity state in two stages. parse reads the top-level object and
 * stores its version through parseBase, then hands the nested "info" object to parseInfo, which
 * does nothing here and is there for subclasses to override. The String overloads turn the text
 * into a JSONObject first; on malformed text the stack trace is printed and a null object is
 * passed on.
 */
package oms.mmc.meirixiuxing.bean;

import java.io.Serializable;

import oms.mmc.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseEntity implements Serializable {
	private static final long serialVersionUID = -8012502203630619296L;
	protected static final boolean DEBUG = true;

	private int version;
	protected String cacheKey;

	public int getVersion() {
		return version;
	}

	/**
	 * A null object returns at once, so version keeps its previous value and parseInfo is not
	 * called.
	 */
	public void parse(JSONObject dataObject) {
		if (dataObject == null) {
			return;
		}

		parseBase(dataObject);

		JSONObject infoObject;
		if ((infoObject = dataObject.optJSONObject("info")) != null) {
			parseInfo(infoObject);
		} else {
			LogUtil.w("[http] error json format");
		}
	}

	public void parseBase(JSONObject jsonObject) {
		setVersion(jsonObject.optInt("version"));
	}

	public void parseInfo(JSONObject jsonObject) {
		return;
	}

	public void parseUserInfo(String info) {
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject(info);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		parseInfo(jsonObject);
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public interface Creator<T> {
		public T parse(String json);
	}

	@Override
	public String toString() {
		return "BaseEntity [cacheKey=" + cacheKey + ", version=" + version
				+ "]";
	}

	public void parse(String data) {
		JSONObject dataJson = null;
		try {
			dataJson = new JSONObject(data);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		parse(dataJson);
	}
}
