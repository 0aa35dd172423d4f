package app.fragment;

/**
 * A tab page told by its host screen when the screen itself is shown or hidden (onResume/onPause),
 * as a ViewPager page gets no such callback of its own.
 */
public interface VisibleFragment {
    void onVisible(boolean visible);
}
