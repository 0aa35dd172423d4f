/*
 * Abstract list item that pairs a view type with an optional BaseDataWrapper. Both constructors
 * set the view type, and the one-argument constructor leaves the wrapper null.
 */
package oms.mmc.mingpanyunshi.model.base;

import oms.mmc.mingpanyunshi.model.wrapper.BaseDataWrapper;

public abstract class Item {
    /**
     * The -100 initializer never survives construction, because both constructors overwrite
     * viewType.
     */
    private int viewType = -100;
    private BaseDataWrapper dataWrapper;

    public Item(int viewType) {
        this.viewType = viewType;
    }

    public Item(int viewType, BaseDataWrapper dataWrapper) {
        this.viewType = viewType;
        this.dataWrapper = dataWrapper;
    }

    public BaseDataWrapper getDataWrapper() {
        return dataWrapper;
    }

    public int getViewType() {
        return viewType;
    }
}
