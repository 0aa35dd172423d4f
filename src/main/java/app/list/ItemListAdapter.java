/*
 * Base adapter that copies the given items into its own ArrayList and builds each row through
 * PropertyStore.get with a fixed layout id, then lets the subclass fill the row in convert. Every
 * mutator changes that list and calls notifyDataSetChanged, so the view refreshes after each call.
 */
package app.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemListAdapter<T> extends BaseAdapter {

    public Context context;
    public LayoutInflater inflater;

    public List<T> items;

    public int layoutId;

    public ItemListAdapter(Context context, int layoutId){
        this(context, null, layoutId);
    }

    public ItemListAdapter(Context context, List<T> data, int layoutId){
        this.context = context;
        this.inflater = LayoutInflater.from(context);

        if(data == null) {
            this.items = new ArrayList<T>();
        }else{
            // Because the list is copied, later changes to the caller's list do not affect the
            // adapter.
            this.items = new ArrayList<T>(data);
        }

        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public T getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // PropertyStore.get receives the recycled view, the parent, the layout id and the
        // position, and supplies the row view returned below.
        PropertyStore store = PropertyStore.get(this.context, convertView, parent, this.layoutId, position);

        this.convert(store, getItem(position));
        return store.getConvertView();
    }

    public abstract void convert(PropertyStore store, T item);

    /**
     * 设置新的数据列表
     */
    public void setData(List<T> data){
        // Clears before adding, so passing getCurData() itself would leave the list empty.
        this.items.clear();
        this.items.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * 获取数据列表
     */
    public List<T> getCurData(){
        return this.items;
    }

    /**
     * 刷新数据
     */
    public void refreshData(){
        notifyDataSetChanged();
    }

    /**
     * 追加新的数据
     * @param data 新的数据
     */
    public void addData(List<T> data){
        this.items.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * 添加新数据
     * @param item 要添加的数据
     * @param index 插入位置
     */
    public void addItem(T item, int index){
        // The index must lie between 0 and the current size inclusive, or ArrayList throws.
        this.items.add(index, item);
        notifyDataSetChanged();
    }

    public void delItem(int index){
        this.items.remove(index);
        notifyDataSetChanged();
    }

}
