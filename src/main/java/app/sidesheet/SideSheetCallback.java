/*
 * Listener told of side sheet state changes and slide progress.
 */
package app.sidesheet;

import android.view.View;

public interface SideSheetCallback {
    void onStateChanged(View child, int state);

    void onSlide(View child, float slideOffset);
}
