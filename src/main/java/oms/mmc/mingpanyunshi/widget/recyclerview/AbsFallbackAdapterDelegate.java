/*
 * Delegate that claims every position, under the fixed view type Integer.MAX_VALUE - 1.
 */
package oms.mmc.mingpanyunshi.widget.recyclerview;

public abstract class AbsFallbackAdapterDelegate<T> extends AbsAdapterDelegate<T> {
    public AbsFallbackAdapterDelegate() {
        super(Integer.MAX_VALUE - 1);
    }

    @Override
    public boolean isForViewType(T items, int position) {
        return true;
    }
}
