/*
 * Loads a LiFo rank list in the background for the current user and the loader's immortal type,
 * and keeps the last result in ranks. A load is forced on start only while that cached list is
 * null or empty. Later starts therefore reuse a non-empty result without fetching again.
 */
package app.rank;

import android.content.Context;

import app.login.MsgHandler;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.util.StringUtils;
import oms.mmc.gongdebang.bean.LiFoRank;
import oms.mmc.gongdebang.rankuser.LiFoRankFragment;
import oms.mmc.fortunetelling.pray.qifutai.util.JsonUtil;
import oms.mmc.gongdebang.util.LiFoRankBuilder;
import oms.mmc.gongdebang.util.RankRequester;

/**
 * @Description LiFo排行loader
 */
public class LiFoRankLoader extends androidx.loader.content.AsyncTaskLoader<List<LiFoRank>> {

    public List<LiFoRank> ranks;
    public Context context;
    public LiFoRankFragment.ImmortalType immortalType;

    public LiFoRankLoader(Context context, LiFoRankFragment.ImmortalType immortalType) {
        super(context);
        this.context = context;
        this.immortalType = immortalType;
    }

    @Override
    protected void onStartLoading() {
        if (ranks == null || ranks.size() == 0) {
            forceLoad();
        }
    }

    @Override
    public List<LiFoRank> loadInBackground() {
        ranks = loadRanks();
        return ranks;
    }

    private List<LiFoRank> loadRanks() {

        List<LiFoRank> ranks = new ArrayList<>();

        int type = immortalType.getIntType();

        String result =
                RankRequester.getInstance().requestLiFoRank(MsgHandler.getMsgHandler().getUserId(), type, 10, 3);

        // A null or empty response yields an empty list. Otherwise the parsed entries are passed,
        // with the same type, to the builder, and its list is returned as it is.
        if (StringUtils.isEmpty(result)) {
            return ranks;
        }

        List<LiFoRank> liFoRankBuilders = LiFoRankBuilder.generateLiFoRanksForUnPray(
                JsonUtil.getInstance().jsonLiFoRankPersonToList(result), type);

        return liFoRankBuilders;
    }
}
