/*
 * A list item model that carries a today-or-tomorrow flag as a string, starting as today. Both
 * setters return this, so a call can chain right after construction, e.g. new
 * DestinyAnalyzeScoreModel(t).setTomorrowType().
 */
package oms.mmc.mingpanyunshi.model.destiny;

import oms.mmc.mingpanyunshi.model.base.Item;
import oms.mmc.mingpanyunshi.model.wrapper.BaseDataWrapper;

public class DestinyAnalyzeScoreModel extends Item {

    public static final String TYPE_TODAY = "1";
    public static final String TYPE_TOMORROW = "2";

    /**
     * Only the initializer and the two setters write this field, so it always holds one of the two
     * constants and exactly one is-check returns true.
     */
    private String type = TYPE_TODAY;

    public DestinyAnalyzeScoreModel(int itemType) {
        super(itemType);
    }

    public DestinyAnalyzeScoreModel(int itemType, BaseDataWrapper dataWrapper) {
        super(itemType, dataWrapper);
    }

    public boolean isTodayType() {
        return type.equals(TYPE_TODAY);
    }

    public boolean isTomorrowType() {
        return type.equals(TYPE_TOMORROW);
    }

    public DestinyAnalyzeScoreModel setTodayType() {
        type = TYPE_TODAY;
        return this;
    }

    public DestinyAnalyzeScoreModel setTomorrowType() {
        type = TYPE_TOMORROW;
        return this;
    }
}
