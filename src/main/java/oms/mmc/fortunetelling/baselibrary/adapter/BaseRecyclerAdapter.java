package oms.mmc.fortunetelling.baselibrary.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over one list of items; subclasses make and bind their own rows
 * (isCustomBinding, isOptionEnabled are their switches) and read the items from dataList.
 */
public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected List<T> dataList = new ArrayList<>();

    public boolean isCustomBinding() {
        return false;
    }

    public boolean isOptionEnabled() {
        return false;
    }

    public T getItem(int position) {
        return position >= 0 && position < dataList.size() ? dataList.get(position) : null;
    }

    public List<T> getData() {
        return dataList;
    }

    public void insertLast(T item) {
        dataList.add(item);
        notifyItemInserted(dataList.size() - 1);
    }

    public void removeData(int position) {
        if (position < 0 || position >= dataList.size()) {
            return;
        }
        dataList.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
