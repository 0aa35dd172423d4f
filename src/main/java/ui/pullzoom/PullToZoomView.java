/*
 * Contract for a pull-to-zoom layout: it exposes header, zoom and root views and mode flags, and
 * applies styled attributes from a TypedArray.
 */
package ui.pullzoom;

import android.content.res.TypedArray;
import android.view.View;

public interface PullToZoomView<T extends View> {
    View getHeaderView();

    T getPullRootView();

    View getZoomView();

    boolean isPullToZoomEnabled();

    boolean isHideHeader();

    boolean isParallax();

    boolean isZooming();

    void handleStyledAttributes(TypedArray typedArray);
}
