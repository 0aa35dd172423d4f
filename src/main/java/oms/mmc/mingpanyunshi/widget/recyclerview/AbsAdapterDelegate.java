package oms.mmc.mingpanyunshi.widget.recyclerview;

/**
 * Base delegate that handles the one view type given to its constructor.
 */
public abstract class AbsAdapterDelegate<T> implements AdapterDelegate<T> {
    protected int viewType;

    public AbsAdapterDelegate(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public int getItemViewType() {
        return viewType;
    }
}
