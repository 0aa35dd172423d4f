package oms.mmc.mingpanyunshi.adapter;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oms.mmc.mingpanyunshi.adapter.base.BaseRvAdapter;
import oms.mmc.mingpanyunshi.model.base.Item;
import oms.mmc.mingpanyunshi.model.delegate.MingPanAdAdapterDelegate;
import oms.mmc.mingpanyunshi.model.delegate.MingPanDividerAdapterDelegate;
import oms.mmc.mingpanyunshi.model.delegate.MingPanUserProfileAdapterDelegate;
import oms.mmc.mingpanyunshi.model.delegate.XianTianAiQingAdapterDelegate;
import oms.mmc.mingpanyunshi.model.delegate.XianTianCaiYunAdapterDelegate;
import oms.mmc.mingpanyunshi.model.delegate.XianTianShiYeAdapterDelegate;
import oms.mmc.mingpanyunshi.model.delegate.XianTianZongYunAdapterDelegate;

public class MingPanAdapter extends BaseRvAdapter {
    
    /** 分割线用空视图 */
    public static final int TPL_DIVIDER = 0;
    /** 用户信息视图 */
    public static final int TPL_USER_INFO_PROFILE = 1;
    /** 现天-总运*/
    public static final int TPL_XIAN_TIAN_ZONG_YUN = 2;
    /** 现天-财运*/
    public static final int TPL_XIAN_TIAN_CAI_YUN = 3;
    /** 现天-爱情*/
    public static final int TPL_XIAN_TIAN_AI_QING = 4;
    /** 现天-事业*/
    public static final int TPL_XIAN_TIAN_SHI_YE = 5;
    /** 命盘广告视图 */
    public static final int TPL_MING_PAN_AD = 6;

    public MingPanAdapter(Context context) {
        super(context);
    }
    
    public MingPanAdapter(Context context, List<Item> items) {
        super(context, items);
    }
    
    /**
     * Each value class must declare a constructor taking (Context, int), because the base class
     * builds it reflectively. An entry that fails stops registration of the entries that follow it
     * in HashMap iteration order.
     */
    @Override
    public Map<Integer, Class> onGetTplClass() {
        Map<Integer, Class> map = new HashMap<>();
        map.put(TPL_DIVIDER, MingPanDividerAdapterDelegate.class);
        map.put(TPL_USER_INFO_PROFILE, MingPanUserProfileAdapterDelegate.class);
        map.put(TPL_XIAN_TIAN_ZONG_YUN, XianTianZongYunAdapterDelegate.class);
        map.put(TPL_XIAN_TIAN_CAI_YUN, XianTianCaiYunAdapterDelegate.class);
        map.put(TPL_XIAN_TIAN_AI_QING, XianTianAiQingAdapterDelegate.class);
        map.put(TPL_XIAN_TIAN_SHI_YE, XianTianShiYeAdapterDelegate.class);
        // The other adapters repeat this pairing of key 6 with the ad delegate by referencing this
        // constant.
        map.put(TPL_MING_PAN_AD, MingPanAdAdapterDelegate.class);
        return map;
    }
    
}
