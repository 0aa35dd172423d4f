package ui.listener;

import android.view.View;

/**
 * Item click listener interface
 */
public interface ItemClickListener {
    /**
     * 点击事件
     *
     * @param parentView 父视图
     * @param itemView   点击的Item视图
     * @param position   索引
     */
    void onItemClick(View parentView, View itemView, int position);

    /**
     * 长按事件
     *
     * @param v        点击的Item视图
     * @param position 索引
     */
    void onItemLongClick(View v, int position);
}
