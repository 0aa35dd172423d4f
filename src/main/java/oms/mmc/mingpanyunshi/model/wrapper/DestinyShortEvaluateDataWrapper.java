/*
 * Adds typed flags on top of the map-backed wrapper. A period type is kept as the string "1", "2"
 * or "3" under one key, and a show-yi-ji boolean is kept under another. Setters write to the map
 * and return this so they can be chained. Getters read the values back and report false when
 * nothing was stored.
 */
package oms.mmc.mingpanyunshi.model.wrapper;

public class DestinyShortEvaluateDataWrapper extends BaseDataWrapper {
    private static final String KEY_IS_SHOW_YI_JI = "key_is_show_yi_ji";
    private static final String KEY_TYPE = "key_type";
    public static final String TYPE_CURRENT_WEEK = "3";
    public static final String TYPE_TODAY = "1";
    public static final String TYPE_TOMORROW = "2";

    public DestinyShortEvaluateDataWrapper() {
    }

    /**
     * All three type setters write the same key, so the last one called wins and at most one of
     * the three checks is true.
     */
    public boolean isCurrentWeekType() {
        Object type = this.getData("key_type");
        return type == null ? false : "3".equals(type);
    }

    public boolean isShowYiji() {
        // setIsShowYiJi stores this flag autoboxed, and an absent key reads as false.
        Boolean isShowYiJi = (Boolean)this.getData("key_is_show_yi_ji");
        return isShowYiJi == null ? false : isShowYiJi;
    }

    public boolean isTodayType() {
        Object type = this.getData("key_type");
        return type == null ? false : "1".equals(type);
    }

    public boolean isTomorrowType() {
        Object type = this.getData("key_type");
        return type == null ? false : "2".equals(type);
    }

    public DestinyShortEvaluateDataWrapper setCurrentWeekType() {
        this.putData("key_type", "3");
        return this;
    }

    public DestinyShortEvaluateDataWrapper setIsShowYiJi(boolean isShow) {
        this.putData("key_is_show_yi_ji", isShow);
        return this;
    }

    public DestinyShortEvaluateDataWrapper setTodayType() {
        this.putData("key_type", "1");
        return this;
    }

    public DestinyShortEvaluateDataWrapper setTomorrowType() {
        this.putData("key_type", "2");
        return this;
    }
}
