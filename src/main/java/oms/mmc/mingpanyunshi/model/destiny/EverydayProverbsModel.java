/*
 * A list item model that stores a today-or-tomorrow flag as a string, defaulting to today. Its
 * setters return this, so a caller can write new EverydayProverbsModel(t).setTomorrowType().
 */
package oms.mmc.mingpanyunshi.model.destiny;

import oms.mmc.mingpanyunshi.model.base.Item;
import oms.mmc.mingpanyunshi.model.wrapper.BaseDataWrapper;

/**
 * 命理-分析->每日谚语
 */
public class EverydayProverbsModel extends Item {

    public static final String TYPE_TODAY = "1";
    public static final String TYPE_TOMORROW = "2";

    /**
     * Only the initializer and the two setters assign this, so it always equals one constant and
     * exactly one is-check returns true.
     */
    private String type = TYPE_TODAY;

    public EverydayProverbsModel(int itemType) {
        super(itemType);
    }

    public EverydayProverbsModel(int itemType, BaseDataWrapper dataWrapper) {
        super(itemType, dataWrapper);
    }

    public boolean isTodayType() {
        return type.equals(TYPE_TODAY);
    }

    public boolean isTomorrowType() {
        return type.equals(TYPE_TOMORROW);
    }

    public EverydayProverbsModel setTodayType() {
        type = TYPE_TODAY;
        return this;
    }

    public EverydayProverbsModel setTomorrowType() {
        type = TYPE_TOMORROW;
        return this;
    }
}
