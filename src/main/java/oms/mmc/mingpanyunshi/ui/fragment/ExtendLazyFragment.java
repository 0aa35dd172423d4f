package oms.mmc.mingpanyunshi.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseDramevexFragment;

/**
 * A fragment that builds its content lazily: the root view is inflated and its views found when
 * the view is created, but the content is bound (onBindContent, then onLazyViewCreated) only
 * once the page is first resumed and visible to the user, as a pager page that comes on screen.
 */
public abstract class ExtendLazyFragment extends BaseDramevexFragment {

    private View lazyRootView;
    private Bundle lazySavedState;
    private boolean lazyLoaded;

    public abstract View onInflaterRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void onFindViews(View rootView);

    public abstract void onBindContent();

    /** Called once per view, when the page is first shown. */
    protected void onLazyViewCreated(View view, Bundle savedInstanceState) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        lazyRootView = onInflaterRootView(inflater, container, savedInstanceState);
        return lazyRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lazySavedState = savedInstanceState;
        onFindViews(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadWhenVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        loadWhenVisible();
    }

    /** Whether the content has been bound for the current view. */
    public boolean isLazyLoaded() {
        return lazyLoaded;
    }

    private void loadWhenVisible() {
        if (!lazyLoaded && lazyRootView != null && isResumed() && getUserVisibleHint()) {
            lazyLoaded = true;
            onBindContent();
            onLazyViewCreated(lazyRootView, lazySavedState);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        lazyRootView = null;
        lazyLoaded = false;
    }
}
