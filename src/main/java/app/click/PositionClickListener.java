/*
 * Turns a per-row callback into a view click listener: each instance keeps the position it was
 * built with and passes it, with the clicked view, to the callback on every click.
 */
package app.click;

import android.view.View;

public final class PositionClickListener
        implements View.OnClickListener {

    public interface ItemClickCallback {

        void _internalCallbackOnClick(int i, View view);
    }

    public final ItemClickCallback callback;
    public final int position;

    public PositionClickListener(ItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        callback._internalCallbackOnClick(position, view);
    }
}
