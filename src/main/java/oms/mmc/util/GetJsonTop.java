package oms.mmc.util;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One row of the score ranking (URLManage request 54, "scoreTop"): the JSON array of users that
 * RankingActivity also reads, here only the user id and the score.
 */
public class GetJsonTop {
    private String userId;
    private String score;

    public String getUserId() {
        return userId;
    }

    public String getScore() {
        return score;
    }

    /**
     * The rows of the answer in order; null when the answer is not such an array (the caller
     * then keeps its waiting text).
     */
    public static ArrayList<GetJsonTop> findElectSet(String json) {
        try {
            JSONArray array = new JSONArray(json);
            ArrayList<GetJsonTop> list = new ArrayList<GetJsonTop>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                GetJsonTop top = new GetJsonTop();
                top.userId = item.optString("userId");
                top.score = item.optString("score");
                list.add(top);
            }
            return list;
        } catch (Exception e) {
            return null;
        }
    }
}
