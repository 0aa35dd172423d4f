/*
 * Forwards RecyclerView adapter callbacks to delegatesManager together with the held items, so
 * registered delegates decide view type, ViewHolder creation and binding; subclasses still supply
 * getItemCount.
 */
package oms.mmc.mingpanyunshi.widget.recyclerview;

import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;

public abstract class AbsDelegationAdapter<T> extends RecyclerView.Adapter {

    protected AdapterDelegatesManager<T> delegatesManager = new AdapterDelegatesManager<T>();
    /**
     * Passed whole to every delegate; setItems swaps the reference without notifying the
     * RecyclerView.
     */
    protected T items;

    @Override
    public int getItemViewType(int position) {
        return delegatesManager.getItemViewType(items, position);
    }

    public T getItems() {
        return items;
    }

    public void setItems(T items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        delegatesManager.onBindViewHolder(items, position, holder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegatesManager.onCreateViewHolder(parent, viewType);
    }
}
