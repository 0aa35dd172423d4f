package oms.mmc.mingpanyunshi.widget.recyclerview;

import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseArray;
import android.view.ViewGroup;

/**
 * Keeps the delegates of an adapter by view type and hands each adapter call to the delegate
 * that serves the item: the first delegate, by ascending view type, whose isForViewType accepts
 * it (so the fallback delegate, with the highest type, is asked last).
 */
public class AdapterDelegatesManager<T> {

    private final SparseArray<AdapterDelegate<T>> delegates = new SparseArray<>();

    /**
     * A delegate added later with the same view type replaces the earlier one.
     */
    public AdapterDelegatesManager<T> addDelegate(AdapterDelegate<T> delegate) {
        delegates.put(delegate.getItemViewType(), delegate);
        return this;
    }

    public int getItemViewType(T items, int position) {
        for (int i = 0; i < delegates.size(); i++) {
            AdapterDelegate<T> delegate = delegates.valueAt(i);
            if (delegate.isForViewType(items, position)) {
                return delegate.getItemViewType();
            }
        }
        throw new IllegalArgumentException("No delegate for the item at position " + position);
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterDelegate<T> delegate = delegates.get(viewType);
        if (delegate == null) {
            throw new IllegalArgumentException("No delegate for view type " + viewType);
        }
        return delegate.onCreateViewHolder(parent);
    }

    public void onBindViewHolder(T items, int position, RecyclerView.ViewHolder holder) {
        AdapterDelegate<T> delegate = delegates.get(holder.getItemViewType());
        if (delegate == null) {
            throw new IllegalArgumentException("No delegate for view type " + holder.getItemViewType());
        }
        delegate.onBindViewHolder(items, position, holder);
    }
}
