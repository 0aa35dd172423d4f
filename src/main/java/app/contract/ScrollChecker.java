/*
 * Decides whether a given view can still scroll up.
 */
package app.contract;

import android.view.View;

public interface ScrollChecker {
    boolean checkCanScrollUp(View view);
}
