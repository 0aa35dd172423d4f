/*
 * Base holder that keeps one item of type T beside its itemView. Bind through initData: it stores
 * the item before calling the subclass's setData, so getData already returns the new item inside
 * setData.
 */
package app.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 持有一条数据的 RecyclerView ViewHolder
 */
public abstract class DataViewHolder<T> extends RecyclerView.ViewHolder {

    public T data;

    public DataViewHolder(View itemView) {
        super(itemView);
    }

    public <V extends View> V findViewById(int id) {
        return itemView.findViewById(id);
    }

    public Context getContext() {
        return itemView.getContext();
    }

    public T getData() {
        return data;
    }

    public final void initData(T data) {
        this.data = data;
        setData(data);
    }

    public abstract void setData(T data);
}
