package oms.mmc.mingpanyunshi.adapter;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oms.mmc.mingpanyunshi.adapter.base.BaseRvAdapter;
import oms.mmc.mingpanyunshi.model.base.Item;
import oms.mmc.mingpanyunshi.model.delegate.DestinyAnalyzeScoreAdapterDelegate;
import oms.mmc.mingpanyunshi.model.delegate.DestinyShortEvaluateAdapterDelegate;
import oms.mmc.mingpanyunshi.model.delegate.EverydayProverbsAdapterDelegate;
import oms.mmc.mingpanyunshi.model.delegate.MingPanAdAdapterDelegate;
import oms.mmc.mingpanyunshi.model.delegate.OpenLuckNotifyAdapterDelegate;

public class TomorrowDestinyAdapter extends BaseRvAdapter {
    
    /** 每日运势-每日分数 */
    public static final int TPL_DESTINY_ANALYZE_SCORE = 0;
    /** 每日运势-每日知命 */
    public static final int TPL_EVERYDAY_PROVERBS = 1;
    /** 每日运势-分析视图 */
    public static final int TPL_DESTINY_SHORT_EVALUATE = 2;
    /** 每日运势-知命通知 */
    public static final int TPL_OPEN_LUCK_NOTIFY = 3;
    
    /**
     * Starts from an empty list that the base class creates, so items can be appended later with
     * addDataAndNotify.
     */
    public TomorrowDestinyAdapter(Context context) {
        super(context);
    }
    
    public TomorrowDestinyAdapter(Context context, List<Item> items) {
        super(context, items);
    }
    
    @Override
    public Map<Integer, Class> onGetTplClass() {
        Map<Integer, Class> map = new HashMap<>();
        map.put(TPL_DESTINY_ANALYZE_SCORE, DestinyAnalyzeScoreAdapterDelegate.class);
        map.put(TPL_EVERYDAY_PROVERBS, EverydayProverbsAdapterDelegate.class);
        map.put(TPL_DESTINY_SHORT_EVALUATE, DestinyShortEvaluateAdapterDelegate.class);
        map.put(TPL_OPEN_LUCK_NOTIFY, OpenLuckNotifyAdapterDelegate.class);
        // Keys 0 to 3 and 6 are distinct, so all five entries stay in the map.
        map.put(MingPanAdapter.TPL_MING_PAN_AD, MingPanAdAdapterDelegate.class);
        return map;
    }
    
}
