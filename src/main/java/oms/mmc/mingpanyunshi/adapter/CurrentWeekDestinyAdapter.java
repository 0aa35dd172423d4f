package oms.mmc.mingpanyunshi.adapter;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oms.mmc.mingpanyunshi.adapter.base.BaseRvAdapter;
import oms.mmc.mingpanyunshi.model.base.Item;
import oms.mmc.mingpanyunshi.model.delegate.CurrentWeekAssessmentAdapterDelegate;
import oms.mmc.mingpanyunshi.model.delegate.DestinyAnalyScoreBrokenLineAdapterDelegate;
import oms.mmc.mingpanyunshi.model.delegate.DestinyAnalyzeWeekEveryDayZhenYanAdapterDelegate;
import oms.mmc.mingpanyunshi.model.delegate.DestinyShortEvaluateAdapterDelegate;
import oms.mmc.mingpanyunshi.model.delegate.MingPanAdAdapterDelegate;

public class CurrentWeekDestinyAdapter extends BaseRvAdapter {
    /** 命盘-每周运势分析得分折线图表 */
    public static final int TPL_DESTINY_SCORE_BROKEN_LINE_CHART = 0;
    /** 每日运势-分析视图 */
    public static final int TPL_DESTINY_SHORT_EVALUATE = 1;
    /** 每周运势-每天整体运势 */
    public static final int TPL_WEEK_EVERY_DAY_ZHEN_YAN = 2;
    /** 每周运势-评估视图 */
    public static final int TPL_ASSESSMENT = 3;
    
    public CurrentWeekDestinyAdapter(Context context) {
        super(context);
    }
    
    public CurrentWeekDestinyAdapter(Context context, List<Item> items) {
        super(context, items);
    }
    
    /**
     * Runs inside the BaseRvAdapter constructor, so it can rely on static constants like these but
     * not on instance fields of this subclass, which are not yet assigned at that point.
     */
    @Override
    public Map<Integer, Class> onGetTplClass() {
        Map<Integer, Class> map = new HashMap<>();
        map.put(TPL_DESTINY_SCORE_BROKEN_LINE_CHART, DestinyAnalyScoreBrokenLineAdapterDelegate.class);
        // The short evaluation delegate is keyed 1 here but 2 in the daily adapters; its key comes
        // from this map, not from the delegate class.
        map.put(TPL_DESTINY_SHORT_EVALUATE, DestinyShortEvaluateAdapterDelegate.class);
        map.put(TPL_WEEK_EVERY_DAY_ZHEN_YAN, DestinyAnalyzeWeekEveryDayZhenYanAdapterDelegate.class);
        map.put(TPL_ASSESSMENT, CurrentWeekAssessmentAdapterDelegate.class);
        map.put(MingPanAdapter.TPL_MING_PAN_AD, MingPanAdAdapterDelegate.class);
        return map;
    }
}
