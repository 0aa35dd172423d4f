/*
 * Turns a View click into a ClickCallback call that also passes the position fixed at
 * construction, so one callback can tell apart the views it listens to.
 */
package app.callback2;

import android.view.View;

public final class ClickListener implements android.view.View.OnClickListener {
    public final ClickCallback callback;
    public final int position;

    public ClickListener(ClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        callback._internalCallbackOnClick(position, view);
    }

    public interface ClickCallback {
        public void _internalCallbackOnClick(int position, View view);
    }
}
