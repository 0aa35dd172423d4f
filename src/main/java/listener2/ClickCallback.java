package listener2;

import android.view.View;

/**
 * Forwards a click to a {@link Listener} together with the stored position.
 */
public final class ClickCallback implements android.view.View.OnClickListener {

    public final Listener callback;
    public final int position;

    public ClickCallback(Listener callback, int position){
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Reports the position fixed at construction, not the view's current position.
        callback._internalCallbackOnClick(position, v);
    }

    public static interface Listener{

        void _internalCallbackOnClick(int position, android.view.View v);
    }
}
