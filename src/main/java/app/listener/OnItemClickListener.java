/*
 * Callback given the clicked view, its typed item and its position.
 */
package app.listener;

import android.view.View;

/**
 * 点击监听
 */
public interface OnItemClickListener<T> {
    void onItemClick(View view, T o, int position);
}
