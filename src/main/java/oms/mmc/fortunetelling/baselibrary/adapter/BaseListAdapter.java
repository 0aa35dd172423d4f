/*
 * Base ListView adapter that keeps its own list of items and lets subclasses fill each row through
 * convert. getView asks PropertyStore for a holder built from layoutId, passing convertView so a
 * row can be reused. It then calls convert with that position's item and returns the holder's
 * view. The add, insert, delete and replace methods change the list and then call
 * notifyDataSetChanged so the list redraws.
 */
package oms.mmc.fortunetelling.baselibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import app.list.PropertyStore;

public abstract class BaseListAdapter<T> extends BaseAdapter {
    public List<T> data;
    public Context context;
    public LayoutInflater inflater;
    public int layoutId;

    public BaseListAdapter(Context context) {
        // Starts with no items and layout id 0, which getView passes unchanged to
        // PropertyStore.get.
        this(context, null, 0);
    }

    public BaseListAdapter(Context context, int layoutId) {
        this(context, null, layoutId);
    }

    public void addData(List<T> dataList) {
        data.addAll(dataList);
        notifyDataSetChanged();
    }

    /**
     * 添加一项到列表中
     *
     * @param itemData item数据
     */
    public void addItem(T itemData, int pos) {
        // pos must lie in 0..size, or ArrayList.add throws IndexOutOfBoundsException.
        data.add(pos, itemData);
        notifyDataSetChanged();
    }

    /**
     * 删除一项
     *
     * @param position item位置
     */
    public void delItem(int position) {
        // Because position is an int, this removes by index. An index outside the list throws.
        data.remove(position);
        notifyDataSetChanged();
    }

    public BaseListAdapter(Context context, List<T> data, int layoutId) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        if (data == null) {
            this.data = new ArrayList<T>();
        } else {
            // Copies the caller's list, so later changes to that list do not reach the adapter. A
            // null list starts an empty one.
            this.data = new ArrayList<T>(data);
        }
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    public List<T> getCurData() {
        // Returns the live list, not a copy. Edits made through it are not shown until refreshData
        // or another mutator calls notifyDataSetChanged.
        return data;
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when items are inserted or deleted before it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PropertyStore baseViewHolder = PropertyStore.get(context, convertView, parent, layoutId, position);
        convert(baseViewHolder, getItem(position));
        return baseViewHolder.getConvertView();
    }

    public void refreshData() {
        notifyDataSetChanged();
    }

    public void setData(List<T> list) {
        if (data != null) {
            data.clear();
            // The list is cleared before the add. Passing getCurData() itself therefore leaves the
            // adapter empty, and a null list throws after the clear.
            data.addAll(list);
            notifyDataSetChanged();
        }
    }


    /**
     * 子类实现
     *
     * @param helper   PropertyStore
     * @param itemData data
     */
    public abstract void convert(PropertyStore helper, T itemData);
}
