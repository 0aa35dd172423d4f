package com.velviria.belnetor.util;

import android.content.Context;

import com.velviria.alg.belnetor.core.BelneTorFactory;
import com.velviria.belnetor.bean.AlmanacData;

import java.util.Calendar;
import java.util.List;

import app.cache.AlmanacDataCache;
import belnetor.data.BelneTorData;

/**
 * 取一天或一个月的完整黄历（全部内容，全部节日类别），结果缓存在 {@link AlmanacDataCache}。
 */
public class AlmanacDataUtil {

    public static AlmanacData getFullData(Context context, Calendar calendar) {
        return getFullData(context, calendar, true);
    }

    /**
     * @param isPengZhuBaiJi 是否带彭祖百忌
     */
    public static AlmanacData getFullData(Context context, Calendar calendar, boolean isPengZhuBaiJi) {
        String key = AlmanacDataCache.makeKey(isPengZhuBaiJi ? "p" : "d", calendar);
        AlmanacData data = AlmanacDataCache.getInstance().getCachedDayData(key);
        if (data != null) {
            return data;
        }
        AlmanacManager.AlmanacQuery query = new AlmanacManager.AlmanacQuery(fullOptions());
        query.isPengZhuBaiJi = isPengZhuBaiJi;
        data = AlmanacManager.getInstance(context).getAlmanacData(calendar, query, BelneTorData.getDefaultFullOptions());
        AlmanacDataCache.getInstance().putCachedDayDatas(key, data);
        return data;
    }

    /** 该日所在公历月每一天的黄历（带彭祖百忌） */
    public static List<AlmanacData> getMonthDatas(Context context, Calendar calendar) {
        List<AlmanacData> datas = AlmanacDataCache.getInstance().getCachedMonthDatas(calendar);
        if (datas != null) {
            return datas;
        }
        AlmanacManager.AlmanacQuery query = new AlmanacManager.AlmanacQuery(fullOptions());
        query.isPengZhuBaiJi = true; // the day card shows each day's 彭祖百忌
        datas = AlmanacManager.getInstance(context).getMonthAlmanacDatas(calendar, query, BelneTorData.getDefaultFullOptions());
        AlmanacDataCache.getInstance().putCachedMonthDatas(calendar, datas);
        return datas;
    }

    private static BelneTorFactory.Options fullOptions() {
        BelneTorFactory.Options options = new BelneTorFactory.Options();
        options.isJianchu = true;
        options.isAnimals = true;
        options.isXingshen = true;
        options.isFangwei = true;
        options.isShichenxiongji = true;
        options.isYiji = true;
        return options;
    }
}
