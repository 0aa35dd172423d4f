package app.listener;

import android.view.View;

/**
 * The type value lets a single callback tell different click sources apart.
 */
public interface ItemCallback {
    /**
     * item点击
     * @param type
     * @param view
     * @param data
     */
    void call(int type, View view, Object data);
}
