package oms.mmc.util;

import org.json.JSONObject;

/**
 * The login reply of the old account server: {"login":"Success","id":..,"email":..,"score":..,
 * "addScore":"yes"|"no"}.
 */
public class GetJsonLogin {
	private String login;
	private String id;
	private String email;
	private String score;
	private String addScore;

	/** Parses the reply; returns null when it is not a JSON object. */
	public static GetJsonLogin findElectSet(String json) {
		try {
			JSONObject o = new JSONObject(json);
			GetJsonLogin r = new GetJsonLogin();
			r.login = o.optString("login", null);
			r.id = o.optString("id", "");
			r.email = o.optString("email", "");
			r.score = o.optString("score", "0");
			r.addScore = o.optString("addScore", "no");
			return r;
		} catch (Exception e) {
			return null;
		}
	}

	public String getLogin() { return login; }
	public String getId() { return id; }
	public String getEmail() { return email; }
	public String getScore() { return score; }
	public String getAddScore() { return addScore; }
}
