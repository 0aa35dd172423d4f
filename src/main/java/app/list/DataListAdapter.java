/*
 * Base adapter holding a nullable item list and an ItemViewCallback for subclasses; it adopts the
 * list by reference, and none of its methods call notifyDataSetChanged.
 */
package app.list;

import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 数据列表适配器，提供便捷的 View。
 */
public abstract class DataListAdapter<T> extends BaseAdapter {

    public LayoutInflater inflater;
    public ItemViewCallback<T> callback;

    /**
     * Stays null until data is supplied; getCount and getItem treat null as an empty list.
     */
    public List<T> items = null;

    public DataListAdapter(LayoutInflater inflater, ItemViewCallback<T> callback) {
        this.inflater = inflater;
        this.callback = callback;
    }

    public void addData(List<T> data) {
        if (data == null || data.size() == 0) return;
        if (items == null) {
            // The first non-empty batch becomes the backing list itself, so later addAll calls
            // change the caller's list.
            updateData(data);
        } else {
            items.addAll(data);
        }
    }

    public void updateData(List<T> data) {
        this.items = data;
    }

    public List<T> getDataSet() {
        return this.items;
    }

    public void clearData() {
        if (items != null) {
            items.clear();
        }
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void removeData(int position) {
        if (items != null) {
            items.remove(position);
        }
    }

}
