/*
 * Builds a fragment's view lazily according to its visibility hint. onCreateView returns one
 * container, with the theme's background colour, holding either the real root view or a lighter
 * placeholder content view. When the fragment is visible at view creation, the root is inflated at
 * once; otherwise the placeholder is shown and lazyLoad swaps in the root once the fragment
 * becomes visible. The container is kept across view re-creations and dropped in onDestroyView
 * only when isKeepView returns true.
 */
package oms.mmc.fortunetelling.baselibrary.ui.fragment;

import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.viewmodel.CreationExtras;

public abstract class BaseLoadFragment extends BaseDramevexFragmentExtend {
    /**
     * useRootView mirrors the last visibility hint. hasLoaded says onCreateView has built the
     * container, and rootInflated says the real root view is in it.
     */
    public boolean useRootView = false;
    
    public boolean hasLoaded = false;
    public boolean rootInflated = false;
    
    public View rootView;
    public View contentView;
    public FrameLayout container;
    public ViewGroup.LayoutParams containerParams;
    public LayoutInflater layoutInflater;
    public Activity activity;
    
    public final FrameLayout createContainer() {
        // activity must already be set, so the container can only be built after onCreate.
        FrameLayout frameLayout = new FrameLayout(activity);
        frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // 获取主题中定义的背景色
        TypedArray a = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.colorBackground});
        int defaultColor = Color.WHITE;  // 如果主题中没有定义backgroundColor属性时的默认颜色
        // The theme attribute is read as a colour; if it is missing, the fallback is plain white.
        int backgroundColor = a.getInt(0, defaultColor);
        a.recycle();
        
        // 设置frameLayout的背景色
        frameLayout.setBackgroundColor(backgroundColor);
        return frameLayout;
    }
    
    public View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return null;
    }
    
    public void onContentCreated() {
    }
    
    public void onContentViewCreated(View view) {
    }
    
    public boolean isKeepView() {
        return false;
    }
    
    public void onDestroyCache() {
    
    }
    
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
    }
    
    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // On the first build, useRootView is false unless setUserVisibleHint(true) came before
        // this call, which picks between the root and the placeholder.
        if ((this.container == null)) {
            layoutInflater = inflater;
            this.container = createContainer();
            containerParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            if (useRootView) {
                rootView = onInflaterRootView(layoutInflater, this.container, savedInstanceState);
                if (rootView == null) {
                    throw new NullPointerException("the root view should not be null");
                }
                // In addView(view, index, params), MATCH_PARENT is -1 and works as the index,
                // meaning append at the end; containerParams makes the child fill the container.
                this.container.addView(rootView, ViewGroup.LayoutParams.MATCH_PARENT, containerParams);
                initViews(rootView);
                initData3();
                hasLoaded = true;
                rootInflated = true;
            } else {
                // hasLoaded becomes true even if no content view was returned, so lazyLoad can
                // still inflate the root later into an empty container.
                contentView = onCreateContentView(layoutInflater, this.container, savedInstanceState);
                if (contentView != null) {
                    this.container.addView(contentView, ViewGroup.LayoutParams.MATCH_PARENT, containerParams);
                    onContentViewCreated(contentView);
                    onContentCreated();
                }
                hasLoaded = true;
                rootInflated = false;
            }
        } else {
            // Re-creation reuses the container, which still belongs to the previous parent. It has
            // to be detached first, or the framework refuses to add it to a new parent.
            ViewGroup parent = (ViewGroup) this.container.getParent();
            if (parent != null) {
                parent.removeView(this.container);
            }
            // If the placeholder was showing, the root is inflated now when the fragment has since
            // become visible; otherwise the placeholder stays and onContentCreated runs again.
            if (!rootInflated) {
                if (useRootView) {
                    rootView = onInflaterRootView(inflater, this.container, savedInstanceState);
                    if (rootView == null) {
                        throw new NullPointerException("the root view should not be null");
                    }
                    this.container.removeAllViews();
                    this.container.addView(rootView, ViewGroup.LayoutParams.MATCH_PARENT, containerParams);
                    initViews(rootView);
                    initData3();
                    rootInflated = true;
                } else {
                    onContentCreated();
                }
            }
        }
        return this.container;
    }
    
    public void onVisible() {
    }
    
    public void onInvisible() {
    }
    
    public final void lazyLoad() {
        // Before onCreateView this does nothing, since the view will then be built with
        // useRootView true. Once the root is in place it does nothing either, so repeated calls
        // inflate the root only once.
        if (!hasLoaded) return;
        if (!rootInflated) {
            rootView = onInflaterRootView(this.layoutInflater, this.container, null);
            if (rootView == null) {
                throw new NullPointerException("the root view should not be null");
            }
            this.container.removeAllViews();
            this.container.addView(rootView, ViewGroup.LayoutParams.MATCH_PARENT, containerParams);
            initViews(rootView);
            initData3();
            rootInflated = true;
        }
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // When isKeepView returns true, everything cached is dropped so the next onCreateView
        // builds a fresh container. Otherwise the container and its children survive for reuse.
        if (isKeepView()) {
            onDestroyCache();
            rootView = null;
            contentView = null;
            container = null;
            containerParams = null;
            useRootView = false;
            hasLoaded = false;
            rootInflated = false;
        }
    }
    
    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Example: a fragment built off screen with hint false gets the placeholder. A later call
        // with true sets useRootView, and lazyLoad then replaces the placeholder with the root.
        useRootView = isVisibleToUser;
        if (getUserVisibleHint()) {
            lazyLoad();
            onVisible();
        } else {
            onInvisible();
        }
    }
}
