package oms.mmc.fortunetelling.baselibrary.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over a replaceable list of items: loadData swaps the items and redraws, getItem
 * reads one row. isLoadMoreEnabled tells whether the list offers paging.
 */
public abstract class BaseLoadMoreAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public final List<T> items = new ArrayList<>();

    public void loadData(List<T> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    public boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
