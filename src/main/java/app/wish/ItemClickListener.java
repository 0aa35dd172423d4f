/*
 * Callback for a tap or long press on a child view at a list position.
 */
package app.wish;

import android.view.View;

public interface ItemClickListener {

    void onItemClick(View view, View childView, int position);

    void onItemLongClick(View childView, int position);
}
