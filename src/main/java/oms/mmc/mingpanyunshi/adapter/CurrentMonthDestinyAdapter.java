/*
 * Supplies the current-month list with its template table. Key 0 is drawn by the polygon chart
 * delegate, key 1 by the label delegate, and the shared ad key from MingPanAdapter by the ad
 * delegate. BaseRvAdapter turns each entry into a delegate when it is constructed.
 */
package oms.mmc.mingpanyunshi.adapter;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oms.mmc.mingpanyunshi.adapter.base.BaseRvAdapter;
import oms.mmc.mingpanyunshi.model.base.Item;
import oms.mmc.mingpanyunshi.model.delegate.CurrentMonthLableAdapterDelegate;
import oms.mmc.mingpanyunshi.model.delegate.DestinyAnalyzePolygonChartAdapterDelegate;
import oms.mmc.mingpanyunshi.model.delegate.MingPanAdAdapterDelegate;

public class CurrentMonthDestinyAdapter extends BaseRvAdapter {
    
    /** 本月运势-多边形图表 */
    public static final int TPL_DESTINY_ANALYZE_POLYGON_CHART = 0;
    /** 本月运势-分割用标签*/
    public static final int TPL_LABLE = 1;
    
    public CurrentMonthDestinyAdapter(Context context) {
        super(context);
    }
    
    public CurrentMonthDestinyAdapter(Context context, List<Item> items) {
        super(context, items);
    }
    
    @Override
    public Map<Integer, Class> onGetTplClass() {
        Map<Integer, Class> map = new HashMap<>();
        map.put(TPL_DESTINY_ANALYZE_POLYGON_CHART, DestinyAnalyzePolygonChartAdapterDelegate.class);
        map.put(TPL_LABLE, CurrentMonthLableAdapterDelegate.class);
        // The ad key is 6, so it cannot collide with 0 or 1 here; a repeated key in this HashMap
        // would replace the earlier delegate class without any error.
        map.put(MingPanAdapter.TPL_MING_PAN_AD, MingPanAdAdapterDelegate.class);
        return map;
    }
}
