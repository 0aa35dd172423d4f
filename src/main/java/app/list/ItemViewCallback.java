package app.list;

import android.view.LayoutInflater;
import android.view.View;

/**
 * Hooks CallbackListAdapter uses to create, bind and release item views.
 */
public interface ItemViewCallback<T> {

    /**
     * 创建列表项回调方法。
     *
     * @param inflater 布局填充器
     * @param position 列表项位置
     * @param item     数据项
     * @return 创建的列表项
     */
    View onCreateView(LayoutInflater inflater, int position, T item);

    /**
     * 更新列表项回调方法。
     *
     * @param view     列表项
     * @param position 列表项位置
     * @param item     数据项
     */
    void onUpdateView(View view, int position, T item);

    /**
     * 释放列表项回调方法。
     *
     * @param view 需要释放的列表项
     * @param item 对应位置的数据项
     */
    void onReleaseView(View view, T item);
}
