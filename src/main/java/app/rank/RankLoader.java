/*
 * Loads one of four rank lists in the background, chosen by rankType, and appends a final row for
 * the current user marked with is_user 1. The user id sent is "0" when no user info is present. A
 * load is forced on start only while the cached ranks list is null or empty.
 */
package app.rank;

import android.content.Context;

import app.login.MsgHandler;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.util.StringUtils;
import oms.mmc.gongdebang.bean.BaseRank;
import oms.mmc.fortunetelling.pray.qifutai.util.JsonUtil;
import oms.mmc.gongdebang.util.RankRequester;
import oms.mmc.gongdebang.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

import router.facade.LittleMonkFacade;

public class RankLoader extends androidx.loader.content.AsyncTaskLoader<List<BaseRank>> {

    public int rankType;//1:用户日排行，2：用户总排行，3:神明日排行，4：神明总排行
    public int rankPeriod;
    public List<BaseRank> ranks;
    public Context context;

    public RankLoader(Context context, int rankType, int rankPeriod) {
        super(context);
        this.context = context;
        this.rankType = rankType;
        this.rankPeriod = rankPeriod;
    }

    @Override
    protected void onStartLoading() {
        if (ranks == null || ranks.size() == 0) {
            forceLoad();
        }
    }

    @Override
    public List<BaseRank> loadInBackground() {
        ranks = loadRanks();
        return ranks;
    }

    public final List<BaseRank> loadRanks() {

        // Every path appends the user row last, so the returned list always ends with it.
        List<BaseRank> ranks = new ArrayList<>();
        //当前用户的排名记录
        BaseRank rank = new BaseRank();
        rank.setIs_user(1);
        String result = null;
        // A rankType outside 1 to 4 sends no request. result then stays null, and the list holds
        // only the user row with zeros.
        if ((rankType == 1)) {
            result = RankRequester.getInstance().requestUserDayRank(MsgHandler
                    .getMsgHandler().getUserInFo() != null ? MsgHandler.getMsgHandler().getUserInFo().getUserId() : "0", 100);
        } else if (rankType == 2) {
            result = RankRequester.getInstance().requestUserTotalRank(MsgHandler.getMsgHandler().getUserInFo()
                    != null ? MsgHandler.getMsgHandler().getUserInFo().getUserId() : "0", 100);
        } else if (rankType == 3) {
            result = RankRequester.getInstance().requestGodDayRank(MsgHandler
                    .getMsgHandler().getUserInFo() != null ? MsgHandler.getMsgHandler().getUserInFo().getUserId() : "0", rankPeriod, 100);
        } else if (rankType == 4) {
            result = RankRequester.getInstance().requestGodTotalRank(MsgHandler
                    .getMsgHandler().getUserInFo() != null ? MsgHandler.getMsgHandler().getUserInFo().getUserId() : "0", rankPeriod, 100);
        }
        if (StringUtils.isEmpty(result)) {
            rank.setUser_num(0);
            rank.setUser_heart(0);
            ranks.add(rank);
            return ranks;
        }
        try {
            JSONObject jsonObject = new JSONObject(result);
            boolean success = ToastUtils.checkNetData(context, jsonObject);
            JSONObject object = jsonObject.optJSONObject("data");
            // The ranked list is parsed from the rank field of data only when checkNetData reports
            // success.
            if (success) {
                String ranksJson = object.getString("rank");
                ranks = JsonUtil.getInstance().jsonBaseRankToList(ranksJson);
            }
            // This runs even when success is false; a response without "data" or "user_rank"
            // leaves the user's row at ranking 0 and 0 fude.
            JSONObject userRank = object != null ? object.optJSONObject("user_rank") : null;
            Integer userRanking = userRank != null ? userRank.optInt("ranking") : 0;
            Integer userFudezi = userRank != null ? userRank.optInt("fude") : 0;
            rank.setUser_num(userRanking);
            rank.setUser_heart(userFudezi);
            ranks.add(rank);
            // Only the user total ranking with a user_rank object pushes the user's fude value to
            // LittleMonkFacade. When user_rank is missing, that value is left untouched.
            if (rankType == 2 && userRank != null) {
                LittleMonkFacade.setFuDeZhi(userFudezi);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // On a JSON error the zeroed user row is still appended, to the list as it stands at
            // that point.
            rank.setUser_num(0);
            rank.setUser_heart(0);
            ranks.add(rank);
        }


        return ranks;
    }

}
