/*
 * Long-press callback given the pressed view, its typed item and its position.
 */
package app.listener;

import android.view.View;

/**
 * 长按监听
 */
public interface OnItemLongClickListener<T> {
    void onItemLongClick(View view, T o, int position);
}
